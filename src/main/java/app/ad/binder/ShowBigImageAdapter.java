/*
 * Binds ImageParamEntity items to large preview rows. The main image loads from the item's URL
 * with rounded corners. The model image loads from the item's model URL, or from one of two
 * bundled drawables chosen by the model type when that URL is empty.
 */
package app.ad.binder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drakeet.multitype.ItemViewBinder;
import com.photo.editor.bgchange.R;
import com.mc.cpyr.lib_camera.entity.ImageParamEntity;
import ui.common.DimensionKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShowBigImageAdapter extends ItemViewBinder<ImageParamEntity, BigImageViewHolder> {
    @Override
    public BigImageViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the list attaches the row view itself.
        View view = inflater.inflate(R.layout.change_bg_item_show_big_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(\n      …      false\n            )");
        return new BigImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BigImageViewHolder holder, ImageParamEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        RequestManager requestManager = Glide.with(holder.getBigImage());
        // The corner radius is whatever DimensionKt.pxToDp returns for 12.
        RoundedCorners cornerTransform = new RoundedCorners(DimensionKt.pxToDp(12.0f));
        requestManager.load(item.getUrl()).apply(RequestOptions.bitmapTransform(cornerTransform)).into(holder.getBigImage());
        RequestBuilder<Drawable> requestBuilder;
        // A non-empty model URL always wins, whatever the model type is.
        if (item.getModelUrl().length() > 0) {
            requestBuilder = Glide.with(holder.getModelImage()).load(item.getModelUrl());
        } else if (Intrinsics.areEqual(item.getModelType(), "6")) {
            // model type "6" falls back to the male placeholder, anything else to the female one
            requestBuilder = Glide.with(holder.getModelImage()).load(R.drawable.change_bg_model_man);
        } else {
            requestBuilder = Glide.with(holder.getModelImage()).load(R.drawable.change_bg_model_woman);
        }
        // Exactly one of the three branches sets the builder, so it is never unset here.
        requestBuilder.into(holder.getModelImage());
    }
}
