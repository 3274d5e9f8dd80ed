/*
 * Holds the seven views of one background card so that binds do not search the view tree again.
 * The constructor looks each view up by id once. The getters are how BgItemAdapter fills the card
 * and how ImageLoadListener reaches the loading label. That label is shared state: the adapter
 * shows it on bind and the listener hides it when the image is ready.
 */
package app.ad.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.bgchange.R;

import kotlin.jvm.internal.Intrinsics;

public final class BgItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView imageText;
    public final ImageView modelView;
    public final TextView loadingText;
    public final TextView userCount;
    public final TextView zanText;

    /**
     * Every lookup is checked for null right away, so the inflated layout must contain all seven
     * ids. If one is missing, construction throws here and not later during a bind. Each cast also
     * requires that id to be of the matching widget type, otherwise a ClassCastException follows.
     */
    public BgItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The card receives the click action in BgItemAdapter.
        View findViewById = itemView.findViewById(R.id.item_card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item_card_view)");
        this.cardView = (CardView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.item_image);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.item_image)");
        this.imageView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.item_model);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.item_model)");
        this.modelView = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.item_tv_image_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.item_tv_image_text)");
        this.imageText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.item_tv_user_count);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.item_tv_user_count)");
        this.userCount = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.item_tv_zan);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.item_tv_zan)");
        this.zanText = (TextView) findViewById6;
        // BgItemAdapter makes this visible and ImageLoadListener sets it to GONE.
        View findViewById7 = itemView.findViewById(R.id.item_tv_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.item_tv_loading)");
        this.loadingText = (TextView) findViewById7;
    }

    public final CardView getCardView() {
        return this.cardView;
    }

    public final TextView getImageText() {
        return this.imageText;
    }

    public final TextView getUserCount() {
        return this.userCount;
    }

    public final TextView getZanText() {
        return this.zanText;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final ImageView getModelView() {
        return this.modelView;
    }

    public final TextView getLoadingText() {
        return this.loadingText;
    }
}
