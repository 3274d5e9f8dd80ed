/*
 * Checks two native ad renderers against a NativeAdData whose click callback records clicks and
 * whose register callback records the views handed over as clickable. The tip renderer must hand
 * its views over only once its root is attached, and the banner renderer at once when its host is
 * already attached.
 */
package ads.nativead.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;
import cn.bweandroidhvc.ldctspower.R;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NativeRenderersTest {
    private final List<View> clickable = new ArrayList<>();
    private final List<View> clicks = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private NativeAdData ad() {
        // Each call builds a new ad over the same two lists, so the counts would add up if a test
        // built it twice.
        return new NativeAdData(new View(activity), "Ad title", "Ad text", null, null,
                clicks::add, views -> { clickable.addAll(views); return Unit.INSTANCE; });
    }

    @Test
    public void tipWhiteHandsItsClickableViewsOverOnFirstAttachAndForwardsClicks() {
        FrameLayout parent = new FrameLayout(activity);

        View root = new TipWhiteNativeRenderer().createView(activity, parent, ad());
        // Nothing may be handed over before the parent is attached to the activity.
        assertEquals(0, clickable.size());
        activity.setContentView(parent);

        TextView title = root.findViewById(R.id.ad_title_tv);
        assertEquals("Ad title", title.getText().toString());
        // Order matters: the logo first, then the title.
        assertEquals(List.<View>of(root.findViewById(R.id.ad_logo_iv), title), clickable);
        root.findViewById(R.id.ad_click_area).performClick();
        assertEquals(1, clicks.size());
    }

    @Test
    public void bannerInAnAttachedHostHandsItsClickableViewsOverAtOnce() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        NativeAdData ad = ad();

        View root = new BannerNativeRenderer(true).createView(activity, parent, ad);

        assertEquals(3, clickable.size());
        // Identity check: the ad's own view must sit in the container.
        assertTrue(((FrameLayout) root.findViewById(R.id.container_layout)).getChildAt(0) == ad.getAdView());
        assertEquals("Ad text", ((TextView) root.findViewById(R.id.ad_desc_tv)).getText().toString());
    }
}
