/*
 * Glide request listener used by BgItemAdapter. Its only effect is to hide a holder's loading
 * label once the image is ready.
 */
package app.ad.binder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final BgItemViewHolder holder;

    public ImageLoadListener(BgItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, and the loading label stays visible.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false below lets Glide still set the drawable on the target.
        this.holder.getLoadingText().setVisibility(View.GONE);
        return false;
    }
}
