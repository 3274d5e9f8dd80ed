package app.image.request;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestsTest {

    @Test
    public void requestChainKeepsTheAppTypes() {
        Context context = RuntimeEnvironment.getApplication();
        ImageRequestManager manager = ImageRequests.getRequestManager(context);
        ImageRequestBuilder<Drawable> request = manager.load("http://127.0.0.1/a.png");
        Object chained = request
                .transition(DrawableTransitionOptions.withCrossFade(CrossFadeOptions.getCrossFadeFactory()))
                .placeholder(new ColorDrawable(0xFFF2F2F2));
        assertTrue(chained instanceof ImageRequestBuilder);
    }
}
