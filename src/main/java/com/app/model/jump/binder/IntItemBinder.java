/*
 * Binds an Integer row of a MultiType list to the jump banner layout, taking the Integer as a
 * drawable resource id. The holder finds the banner's ImageView once at creation, so each bind
 * only sets its visibility and image.
 */
package com.app.model.jump.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.module.wifi.R;
import com.drakeet.multitype.ItemViewBinder;

/**
 * The jump banner: the Integer is the banner's drawable; 0 hides the row.
 */
public final class IntItemBinder extends ItemViewBinder<Integer, IntItemBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.wifi_item_jump, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, Integer item) {
        int drawable = item;
        // Visibility is set on every bind, not only for 0, because a recycled holder may still be
        // GONE from an earlier row.
        holder.bannerView.setVisibility(drawable == 0 ? View.GONE : View.VISIBLE);
        if (drawable != 0) {
            holder.bannerView.setImageResource(drawable);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView bannerView;

        public Holder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.jump_banner_iv);
        }
    }
}
