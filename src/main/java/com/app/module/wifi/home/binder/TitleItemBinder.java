/*
 * Binds TitleItem rows to the menu title layout. Each bind sets the title, and when the item has a
 * renderer it asks AdController to load the item's ad slot into the holder's frame. The activity
 * given at construction hosts the ad.
 */
package com.app.module.wifi.home.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.item.TitleItem;
import com.app.module.wifi.R;
import com.drakeet.multitype.ItemViewBinder;

import app.main.core.ui.ad.AdController;
import kotlin.Unit;

/**
 * A full-width title row, with the native ad its item names drawn below the title by the item's
 * renderer; the activity is the ad's host.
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
        // Items without a renderer leave the frame as it is; its children are neither cleared nor
        // loaded.
        if (item.renderer != null) {
            // Clears whatever an earlier bind of this recycled holder left in the frame before the
            // new load starts.
            holder.adView.removeAllViews();
            // The result callback ignores the action it receives and returns Unit.
            AdController.INSTANCE.loadNativeAd(item.adSlot, holder.adView, activity, item.renderer, action -> Unit.INSTANCE);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final FrameLayout adView;

        public Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.menu_title_tv);
            adView = itemView.findViewById(R.id.menu_title_ad);
        }
    }
}
