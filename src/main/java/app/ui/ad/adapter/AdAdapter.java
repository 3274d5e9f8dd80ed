/*
 * Binds AdItem rows in a RecyclerView, each showing the item's title above a frame that hosts an
 * ad container. On the first bind of an item, the AdManagerHolder singleton builds a dialog from
 * the item's ad type and tag, the holder's container and the adapter's lifecycle owner, and the
 * dialog is stored on the item; later binds call show on that stored dialog instead. Dialog
 * results go to the optional listener.
 */
package app.ui.ad.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.mvvm.BaseBindingAdapter;
import app.wifi.databinding.WifiFrameBaseBinding;
import app.wifi.home.ui.LayoutIds;
import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.result.AdDialogResult;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.wifi.ad.sdk.core.dialog.AdDialog;
import com.ads.core.sdk.api.target.AdTargetFactory;
import com.app.api.ad.container.base.IAdContainer;
import app.wifi.common.model.AdItem;

import androidx.lifecycle.LifecycleOwner;

public final class AdAdapter extends BaseBindingAdapter<AdItem> {

    public final LifecycleOwner lifecycleOwner;
    public final AdResultConsumer<AdDialogResult<AdDialogPayload>> listener;

    public AdAdapter(LifecycleOwner lifecycleOwner, AdResultConsumer<AdDialogResult<AdDialogPayload>> listener) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    /**
     * This is a Kotlin default-argument bridge: when bit 2 of i is set, for example i = 2, the
     * given consumer is ignored and the listener becomes null, so results are dropped.
     */
    public AdAdapter(LifecycleOwner lifecycleOwner, AdResultConsumer adResultConsumer, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(lifecycleOwner, (i & 2) != 0 ? null : adResultConsumer);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to
        // parent.
        View itemView = inflater.inflate(LayoutIds.wifi_item_menu_title, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou…enu_title, parent, false)");
        return new AdViewHolder(itemView);
    }

    public final class AdViewHolder extends BindingViewHolder<AdItem, WifiFrameBaseBinding> {

        public final IAdContainer adView;

        public AdViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            // The frame layout is wrapped once per holder, and that container is what this holder
            // passes to createDialog or show for every item it binds.
            final FrameLayout frameLayout = getBinding().frameLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.itemAdLayout");
            adView = AdTargetFactory.create(frameLayout);
        }

        @Override
        public void bindData(AdItem item) {
            Intrinsics.checkNotNullParameter(item, "t");

            TextView textView = getBinding().titleView;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.itemTv");
            textView.setText(item.getTitle());

            // The dialog is cached on the item, not on the holder, so an item rebound after
            // scrolling reuses its dialog, even in a different holder.
            AdDialog dialog = item.getDialog();
            if (dialog == null) {
                dialog = AdManagerHolder.Companion.getInstance().createDialog(
                        item.getAdType(),
                        adView,
                        lifecycleOwner,
                        item.getTag(),
                        new AdResultConsumer<AdDialogResult<AdDialogPayload>>() {
                            @Override public void accept(AdDialogResult<AdDialogPayload> it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                final AdResultConsumer<AdDialogResult<AdDialogPayload>> lis = listener;
                                // When no listener was given, the result is dropped.
                                if (null != lis) {
                                    lis.accept(it);
                                }
                            }
                        }
                );
                item.setDialog(dialog);
            } else {
                dialog.show(adView, item.getTag());
            }
        }
    }
}
