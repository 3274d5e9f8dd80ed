/*
 * Fetches an image by URL with Glide as a bitmap and reports either the bitmap or a failure to a
 * listener, through one shared instance.
 */
package ad.sdk.base.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads an ad's pictures as bitmaps (through Glide). */
public final class AdLoaderHolder {
    public interface AdLoadListener {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String desc);
    }

    private static final AdLoaderHolder INSTANCE = new AdLoaderHolder();

    public static AdLoaderHolder getInstance() {
        return INSTANCE;
    }

    public void loadBitmap(Context context, final String url, final AdLoadListener listener) {
        // Glide.with(context) ties the request to that context's lifecycle. Both outcomes pass the
        // url back, so a listener can tell its requests apart.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.onLoadSuccess(url, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Failure gives the fixed text "load failed" and no cause from Glide.
                listener.onLoadFail(url, "load failed");
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
