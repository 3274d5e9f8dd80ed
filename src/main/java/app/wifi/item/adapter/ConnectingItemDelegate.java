/*
 * Inflates the connecting-row layout for ConnectingItem entries and binds each item to it through
 * data binding. createViewHolder inflates R.layout.wifi_item_connecting without attaching it and
 * wraps it in a ConnectingViewHolder. bindData then hands the item to the binding and writes the
 * holder's adapter position back onto the item, so the item knows which row it fills.
 */
package app.wifi.item.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.core.wifi.connect.R;
import app.core.wifi.connect.model.ConnectingItem;
import app.wifi.ui.databinding.WifiListItemBinding;
import app.ui.mvvm.BaseBindingAdapter;

public final class ConnectingItemDelegate extends BaseBindingAdapter<ConnectingItem> {

    public final class ConnectingViewHolder extends BaseBindingAdapter<ConnectingItem>.BindingViewHolder<ConnectingItem, WifiListItemBinding> {
        public ConnectingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        @Override
        public void bindData(ConnectingItem connectingItem) {
            Intrinsics.checkNotNullParameter(connectingItem, "t");
            ((WifiListItemBinding) getBinding()).setViewModel(connectingItem);
            // Written after the binding receives the item, the reverse of the order in
            // DetailItemDelegate; the item keeps whatever position it had until this line runs.
            connectingItem.setPosition(getAdapterPosition());
        }
    }

    @Override
    public ConnectingViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false, so the inflater does not add the row to the parent.
        View inflate = layoutInflater.inflate(R.layout.wifi_item_connecting, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(\n      \u2026      false\n            )");
        return new ConnectingViewHolder(inflate);
    }
}
