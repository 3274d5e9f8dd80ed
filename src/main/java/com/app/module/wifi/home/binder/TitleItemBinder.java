package com.app.module.wifi.home.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.item.TitleItem;
import com.app.module.wifi.R;
import com.drakeet.multitype.ItemViewBinder;

/**
 * A full-width title row. The activity is the host of the native ad the row may carry, which the ad
 * layer fills.
 */
public final class TitleItemBinder extends ItemViewBinder<TitleItem, TitleItemBinder.Holder> {
    public final FragmentActivity activity;

    public TitleItemBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.wifi_item_menu_title, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, TitleItem item) {
        holder.titleView.setText(item.getTitle());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.menu_title_tv);
        }
    }
}
