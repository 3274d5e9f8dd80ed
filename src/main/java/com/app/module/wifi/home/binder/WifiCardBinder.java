/*
 * Binds WifiCardViewModel rows to the home card layout through data binding. The holder binds the
 * inflated view once. Each bind sets the item as the binding's viewModel and sets a click listener
 * that passes the view, the current adapter position and the item to the constructor's listener.
 */
package com.app.module.wifi.home.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.item.WifiCardViewModel;
import com.app.module.wifi.R;
import com.drakeet.multitype.ItemViewBinder;

import app.ui.base3.BaseAdapter2;
import app.wifi.databinding.ItemMenuHomeBinding;

/**
 * A Wi-Fi card of the home grid: icon and label through its binding; a tap goes to the listener.
 */
public final class WifiCardBinder extends ItemViewBinder<WifiCardViewModel, WifiCardBinder.Holder> {
    public final BaseAdapter2.OnItemClickListener<WifiCardViewModel> listener;

    public WifiCardBinder(BaseAdapter2.OnItemClickListener<WifiCardViewModel> listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.wifi_item_menu_home, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final WifiCardViewModel item) {
        holder.binding.setViewModel(item);
        // Applies the new item now instead of on the next frame, so a recycled view is never drawn
        // with the previous card's icon and label.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getBindingAdapterPosition(), item);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemMenuHomeBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
