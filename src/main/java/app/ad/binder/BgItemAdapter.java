/*
 * Binds BgItem rows for a MultiType list. onCreateViewHolder inflates the card layout into a
 * BgItemViewHolder. onBindViewHolder fills the texts, sizes the image view to the item, starts a
 * Glide load and attaches a click action that forwards to the listener passed to the constructor.
 * The loading label is shown on each bind and hidden by ImageLoadListener once the image arrives.
 */
package app.ad.binder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drakeet.multitype.ItemViewBinder;
import com.photo.editor.bgchange.R;
import com.mc.cpyr.lib_camera.util.BgLog;
import com.photo.editor.bgchange.model.BgItem;
import app.base.ui.view.binding.image.ImageBindingAdapter;
import app.sdk.prepare.ViewClickKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BgItemAdapter extends ItemViewBinder<BgItem, BgItemViewHolder> {
    /**
     * One listener serves every row; the constructor rejects null, so the click path never checks
     * it.
     */
    public final ItemClickListener listener;

    public BgItemAdapter(ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final ItemClickListener getListener() {
        return this.listener;
    }

    @Override
    public BgItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the list attaches the row view itself.
        View view = inflater.inflate(R.layout.change_bg_item_show_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…how_image, parent, false)");
        return new BgItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BgItemViewHolder holder, BgItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A new action is set on each bind, so a recycled card carries the item it currently
        // shows.
        ViewClickKt.setOnceClickAction(holder.getCardView(), it -> {
            // Read at click time rather than bind time, so moves since binding are reflected; an
            // unbound holder gives a negative value, which the check below drops.
            int position = holder.getBindingAdapterPosition();
            BgLog.get().log("holder position = " + position);
            // only report clicks on bound items that have an image
            if (position >= 0 && item.getImageUrl().length() > 0) {
                getListener().onItemClick(it, position, item.getImageText());
            }
            return Unit.INSTANCE;
        });
        holder.getImageText().setText(item.getImageText());
        holder.getUserCount().setText(item.getUserCount());
        holder.getZanText().setText(item.getZanCount());
        // Only a successful load hides this, so after a failure the label stays visible.
        holder.getLoadingText().setVisibility(View.VISIBLE);
        // The same width and height go to override below, so a 300x400 item decodes to 300x400 and
        // centerCrop fills the resized view exactly.
        ViewGroup.LayoutParams layoutParams = holder.getImageView().getLayoutParams();
        layoutParams.width = item.getImageWidth();
        layoutParams.height = item.getImageHeight();
        holder.getImageView().setLayoutParams(layoutParams);
        RequestBuilder<Drawable> requestBuilder = Glide.with(holder.getImageView()).load(item.getImageUrl()).override(item.getImageWidth(), item.getImageHeight()).centerCrop();
        // A fresh listener on each bind ties the loading label to this holder.
        requestBuilder.listener(new ImageLoadListener(holder)).into(holder.getImageView());
        ImageBindingAdapter.loadImage(holder.getModelView(), item.getModelUrl(), null, null);
    }

    /**
     * Gets the clicked view, the position at click time and the item's image text.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, String text);
    }
}
