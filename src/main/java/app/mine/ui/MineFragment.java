/*
 * Shows the mine tab's menu in a RecyclerView fed by MineViewModel. The menu list LiveData
 * replaces the adapter's items, the clicked position redraws just that row, and each online config
 * emission asks the view model to rebuild the menu. MineMenuItem and ApkMenuItem entries are drawn
 * as menu rows and opened through the view model. Any other item is drawn as a section row with no
 * click action. All observers use the view lifecycle, so they stop with the view.
 */
package app.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.mine.viewmodel.MineViewModel;
import app.mine.viewmodel.MineViewModelFactory;
import app.onlineconfig.OnlineConfig;
import cn.bweandroidhvc.ldctspower.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.feature.main.model.ApkMenuItem;
import com.app.feature.main.model.MineMenuItem;

/** The mine tab: the menu list of MineViewModel; a tap opens the row's item. */
@Route(path = "/mine/fragment/home")
public final class MineFragment extends Fragment {

    private MineViewModel viewModel;
    /**
     * A field created with the fragment, so it outlives the view; each onViewCreated attaches it
     * to the new list.
     */
    private final MenuAdapter adapter = new MenuAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the fragment, so the same MineViewModel is returned when the
        // view is created again.
        viewModel = new ViewModelProvider(this, new MineViewModelFactory()).get(MineViewModel.class);
        RecyclerView list = view.findViewById(R.id.mine_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        viewModel.getMenuList().observe(getViewLifecycleOwner(), items -> {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        });
        viewModel.getClickedPosition().observe(getViewLifecycleOwner(), adapter::notifyItemChanged);
        // the config decides which game items show
        OnlineConfig.INSTANCE.getOnlineCfgLiveData().observe(getViewLifecycleOwner(), date -> viewModel.refreshMenuItems(requireActivity()));
        // Refreshes once right away instead of waiting for the config LiveData; if that LiveData
        // already holds a value, its observer triggers another refresh.
        viewModel.refreshMenuItems(requireActivity());
    }

    public MineViewModel getViewModel() {
        return viewModel;
    }

    private final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Object> items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            // Type 0 is a clickable menu row and type 1 a section row; onCreateViewHolder picks
            // the layout from it.
            return item instanceof MineMenuItem || item instanceof ApkMenuItem ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.mine_item_menu : R.layout.mine_item_section;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            // Both row layouts are looked up through mine_item_title; section rows get no text or
            // click listener here.
            TextView title = holder.itemView.findViewById(R.id.mine_item_title);
            if (item instanceof MineMenuItem) {
                MineMenuItem menuItem = (MineMenuItem) item;
                title.setText(menuItem.getTitle());
                // The position is read at tap time, so a row that moved since it was bound still
                // reports its current index.
                holder.itemView.setOnClickListener(v -> viewModel.openItem(requireActivity(), v, holder.getBindingAdapterPosition(), menuItem));
            } else if (item instanceof ApkMenuItem) {
                ApkMenuItem apkItem = (ApkMenuItem) item;
                title.setText(apkItem.getTitle());
                holder.itemView.setOnClickListener(v -> viewModel.openApkItem(v, holder.getBindingAdapterPosition(), apkItem));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
