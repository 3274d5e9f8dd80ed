/*
 * Holds the two image views of a large preview row, found once by id, for ShowBigImageAdapter to
 * load into.
 */
package app.ad.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.bgchange.R;

import kotlin.jvm.internal.Intrinsics;

public final class BigImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bigImage;
    public final ImageView modelImage;

    /**
     * Both lookups are null-checked, so the big-image layout must contain both ids or construction
     * throws. The casts require both to be ImageViews.
     */
    public BigImageViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.item_image_big);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item_image_big)");
        this.bigImage = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.item_image_model);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.item_image_model)");
        this.modelImage = (ImageView) findViewById2;
    }

    public final ImageView getBigImage() {
        return this.bigImage;
    }

    public final ImageView getModelImage() {
        return this.modelImage;
    }
}
