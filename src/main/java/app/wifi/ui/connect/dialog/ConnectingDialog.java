/*
 * Runs one connection attempt and shows its progress. onCreateView binds a DialogViewModel to the
 * network, lists the view model's steps, and hides the progress bar once the attempt has finished.
 * It then forwards new network state events to the view model and, last of all, starts the
 * connection. The network and the password come from the fields that newInstance fills, so they
 * must be set before the dialog is shown.
 */
package app.wifi.ui.connect.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.wifi.connect.model.ConnectingItem;
import app.wifi.core.data.model.WifiInfo;
import app.wifi.item.adapter.ConnectingItemDelegate;
import app.wifi.model.factory.DialogViewModel;
import app.wifi.model.factory.DialogViewModelFactory;
import app.wifi.ui.databinding.ConnectingDialogBinding;
import oOooo0.ooooOo0O.oOooo0.network.NetworkData;
import oOooo0.ooooOo0O.oOooo0.network.NetworkStateEvent;

/**
 * Shows the steps of connecting to a network until it is connected or the attempt fails; the
 * progress bar turns while the attempt runs.
 */
public class ConnectingDialog extends DialogFragment {
    public WifiInfo wifiInfo;
    public String password;
    public ConnectingDialogBinding binding;
    public DialogViewModel viewModel;

    public static ConnectingDialog newInstance(WifiInfo wifiInfo, String password) {
        ConnectingDialog dialog = new ConnectingDialog();
        dialog.wifiInfo = wifiInfo;
        dialog.password = password;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConnectingDialogBinding.inflate(inflater, container, false);
        // The view model is scoped to this dialog and built by DialogViewModelFactory. Its network
        // has to be set before connect, because connect returns at once when none is set.
        viewModel = new ViewModelProvider(this, new DialogViewModelFactory()).get(DialogViewModel.class);
        viewModel.getWifiInfo().set(wifiInfo);
        binding.setViewModel(viewModel);
        ConnectingItemDelegate adapter = new ConnectingItemDelegate();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Each update carries the whole step list, so the adapter's list is replaced rather than
        // appended to.
        viewModel.getSteps().observe(getViewLifecycleOwner(), steps -> {
            adapter.dataSource.list.clear();
            adapter.dataSource.list.addAll(steps);
            adapter.notifyDataSetChanged();
        });
        viewModel.getFinished().observe(getViewLifecycleOwner(),
                finished -> binding.progressBar.setVisibility(finished ? View.GONE : View.VISIBLE));
        // The last outcome stays in the live value; only one posted after this attempt began counts.
        final NetworkStateEvent before = NetworkData.Companion.getInstance().get_networkState().getValue();
        NetworkData.Companion.getInstance().get_networkState().observe(getViewLifecycleOwner(), event -> {
            // The comparison is by identity: the event held before observing, which LiveData
            // delivers again on subscription, is skipped, and so is null. The view model itself
            // ignores any event that arrives after the attempt has finished.
            if (event != null && event != before) {
                viewModel.onNetworkState(event);
            }
        });
        // Started only after the prior state was captured, so any event this attempt posts differs
        // from before and gets through.
        viewModel.connect(requireContext(), password);
        return binding.getRoot();
    }
}
