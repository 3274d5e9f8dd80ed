/*
 * Binds BizItem rows of a MultiType list to the recommended-menu layout. The holder finds the icon
 * and title views once. Each bind fills them from the item and sets a click listener that passes
 * the view, the holder's current adapter position and the item to the listener given at
 * construction.
 */
package com.app.module.wifi.home.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.item.BizItem;
import com.app.module.wifi.R;
import com.drakeet.multitype.ItemViewBinder;

import app.ui.base3.BaseAdapter2;
import app.wifi.databinding.WifiMenuBaseBinding;

/**
 * A recommended function: icon and title; a tap goes to the listener.
 */
public final class BizItemBinder extends ItemViewBinder<BizItem, BizItemBinder.Holder> {
    public final BaseAdapter2.OnItemClickListener<BizItem> listener;

    public BizItemBinder(BaseAdapter2.OnItemClickListener<BizItem> listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.wifi_item_menu_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final BizItem item) {
        holder.iconView.setImageResource(item.getIcon());
        holder.titleView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so a row that moved after
                // binding reports where it is now. It is RecyclerView.NO_POSITION (-1) once the
                // holder is detached from its adapter.
                listener.onItemClick(v, holder.getBindingAdapterPosition(), item);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final WifiMenuBaseBinding binding;
        public final ImageView iconView;
        public final TextView titleView;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            iconView = itemView.findViewById(R.id.item_iv);
            titleView = itemView.findViewById(R.id.item_name_tv);
        }
    }
}
