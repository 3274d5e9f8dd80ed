/*
 * A Wi-Fi home page whose header slot holds a HeaderFragment. loadHeaderAd puts a new
 * HeaderFragment into the given container through the child fragment manager. That fragment stacks
 * the red-envelope gold header above the Wi-Fi status header and titles the toolbar with the app
 * name. It also shows the current connection's label and makes the smart button open the Wi-Fi
 * list.
 */
package com.vellafen.vest.green7wifi.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.module.wifi.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.process.util.FragmentSwitcher;
import app.sdk.prepare.FragmentNavigationKt;
import app.wifi.databinding.WifiGoldBaseBinding;
import app.wifi.databinding.WifiStatusBaseBinding;
import app.wifi.home.ui.LayoutIds;
import cn.bweandroidhvc.ldctspower.R;

/**
 * The Wi-Fi home with the red-envelope header (WifiTab's page): the header slot holds the gold and
 * lottery views and the Wi-Fi status (the connection's name; the smart button opens the list).
 */
@Route(path = "/v_wi/fragment/home_red_envelope")
public class RedEnvelopeHomeFragment extends HomeFragment {
    @Override
    public void loadHeaderAd(int containerId, Function1<? super Integer, Unit> block) {
        FragmentSwitcher.INSTANCE.replaceFragment(getChildFragmentManager(), HeaderFragment::new, containerId, null);
    }

    /**
     * Both bindings are set in onCreateView and are null until it runs.
     */
    public static class HeaderFragment extends Fragment {
        public WifiGoldBaseBinding goldBinding;
        public WifiStatusBaseBinding statusBinding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            // Inflating with attach set to true appends to the vertical layout in call order,
            // which puts the gold header above the status header.
            goldBinding = DataBindingUtil.inflate(inflater, LayoutIds.wifi_include_red_envelope_header, layout, true);
            goldBinding.headerBinding.headerToolbar.setTitle(R.string.app_name);
            statusBinding = DataBindingUtil.inflate(inflater, LayoutIds.wifi_fragment_wifi_header, layout, true);
            Context context = inflater.getContext();
            // The label is read once, when the view is built, and does not change when the
            // connection changes.
            statusBinding.nameView.setText(HomeViewModel.connectionLabel((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE),
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)));
            statusBinding.smartButton.setText("WiFi列表");
            // requireActivity is called when the button is clicked, so the fragment must still be
            // attached at that moment.
            statusBinding.smartButton.setOnClickListener(v -> FragmentNavigationKt.startFragment(requireActivity(), HomeViewModel.WIFI_LIST_ROUTE));
            return layout;
        }
    }
}
