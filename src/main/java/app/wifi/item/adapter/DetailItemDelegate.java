/*
 * Inflates the detail-row layout for DetailItem entries and binds each item to it through data
 * binding. createViewHolder inflates R.layout.wifi_item_detail without attaching it and wraps it
 * in a DetailViewHolder. bindData records the holder's adapter position on the item and then gives
 * the item to the binding.
 */
package app.wifi.item.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.core.wifi.connect.R;
import app.core.wifi.connect.model.DetailItem;
import app.core.wifi.connect.databinding.WifiDetailItemBinding;
import app.ui.mvvm.BaseBindingAdapter;

public final class DetailItemDelegate extends BaseBindingAdapter<DetailItem> {

    public final class DetailViewHolder extends BaseBindingAdapter<DetailItem>.BindingViewHolder<DetailItem, WifiDetailItemBinding> {
        public DetailViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        @Override
        public void bindData(DetailItem detailItem) {
            Intrinsics.checkNotNullParameter(detailItem, "t");
            // Stored before setViewModel, so the item already holds its current row position when
            // the binding receives it.
            detailItem.setPosition(getAdapterPosition());
            ((WifiDetailItemBinding) getBinding()).setViewModel(detailItem);
        }
    }

    @Override
    public DetailViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.wifi_item_detail, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026em_detail, parent, false)");
        return new DetailViewHolder(inflate);
    }
}
