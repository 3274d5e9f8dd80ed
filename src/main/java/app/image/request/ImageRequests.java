/*
 * Static helpers that get Glide's request manager for a Context or a View, cast to
 * ImageRequestManager so callers receive the subclass builders.
 */
package app.image.request;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class ImageRequests {

    public static ImageRequestManager getRequestManager(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    public static ImageRequestManager getRequestManager(View view) {
        return (ImageRequestManager) Glide.with(view);
    }
}
