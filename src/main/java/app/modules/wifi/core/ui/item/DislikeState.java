package app.modules.wifi.core.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.list.WarningListAdapter;
import app.wifi.core.data.model.WifiInfo;
import app.wifi.ui.databinding.WifiInfoItemBinding;

/**
 * The rows of the Wi-Fi list's networks: name, connected/secured state and signal; a tap on the row
 * or on its "more" button goes to the item click listener with the tapped view.
 */
public class DislikeState extends WarningListAdapter.ItemAdapter<WifiInfo, DislikeState.Holder> {

    @Override
    public Holder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(WifiInfoItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void bindItem(final Holder holder, final int position, final WifiInfo item) {
        holder.binding.setViewModel(item);
        holder.binding.executePendingBindings();
        // The signal icon fades with the signal: 100 is fully opaque.
        holder.binding.wifiIcon.setImageAlpha(55 + item.getSignal() * 2);
        View.OnClickListener click = v -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(v, position, item);
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.binding.moreIcon.setOnClickListener(click);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final WifiInfoItemBinding binding;

        public Holder(WifiInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
