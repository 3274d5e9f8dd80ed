/*
 * Checks that an image load through the app's request manager, with a cross-fade transition and a
 * solid colour placeholder, puts the placeholder on the view during into(). The assertion runs
 * right after into(), with no looper idle and nothing serving the URL, so only the placeholder can
 * be on the view.
 */
package app.image.request;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestsTest {

    @Test
    public void theViewShowsThePlaceholderWhileTheImageLoads() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        ImageRequestManager manager = ImageRequests.getRequestManager(context);
        ImageRequestBuilder<Drawable> request = manager.load("http://127.0.0.1/a.png");
        request.transition(DrawableTransitionOptions.withCrossFade(CrossFadeOptions.getCrossFadeFactory()))
                .placeholder(new ColorDrawable(0xFFF2F2F2))
                .into(view);
        // The placeholder colour is compared as an ARGB int, the same value given to
        // ColorDrawable.
        assertEquals(0xFFF2F2F2, ((ColorDrawable) view.getDrawable()).getColor());
    }
}
