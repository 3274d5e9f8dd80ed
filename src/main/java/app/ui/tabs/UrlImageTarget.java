/*
 * Loads the image at a stored URL into a view through the app's image request wrappers around
 * Glide. The image cross-fades in over a solid placeholder colour. Views that are not ImageViews
 * are ignored.
 */
package app.ui.tabs;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.image.request.CrossFadeOptions;
import app.image.request.ImageRequestBuilder;
import app.image.request.ImageRequestManager;
import app.image.request.ImageRequests;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class UrlImageTarget extends ImageTarget {
    public String url;

    public UrlImageTarget(String url) {
        this.url = url;
    }

    @Override
    public void loadInto(View view) {
        // Any other view type becomes null, so the load is skipped without an error.
        ImageView targetView = view instanceof ImageView ? (ImageView) view : null;

        if (targetView != null) {

            ImageRequestManager image = ImageRequests.getRequestManager(targetView);
            ImageRequestBuilder<Drawable> target = image.load(url);
            // The placeholder is an opaque ColorDrawable shown until the image arrives. The
            // cross-fade uses the shared factory from CrossFadeOptions.
            target.transition(DrawableTransitionOptions.withCrossFade(CrossFadeOptions.getCrossFadeFactory())).placeholder(new ColorDrawable(0xFFF2F2F2)).into(targetView);
        }
    }
}
