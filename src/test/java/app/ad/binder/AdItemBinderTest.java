/*
 * Opens the model carousel route through the app's fragment navigation with one image item and one
 * ImageSize item. It then starts ContainerActivity from the intent that navigation produced and
 * checks that the second page is bound as an ad page and that the page's use button is hidden.
 */
package app.ad.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mc.cpyr.lib_camera.entity.ImageParamEntity;
import com.photo.editor.bgchange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.sdk.prepare.ContainerActivity;
import app.sdk.prepare.FragmentNavigationKt;
import kotlin.Unit;

/** The model carousel at "/change/background/model/show" shows its ImageSize items as ad pages. */
@RunWith(RobolectricTestRunner.class)
public class AdItemBinderTest {

    @Test
    public void imageSizeItemIsAnAdPageAndHidesTheModelControls() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Parcelable> items = new ArrayList<>();
        // An ordinary image entry, so the ImageSize item sits at index 1 of the pager.
        items.add(new ImageParamEntity("海边", "http://127.0.0.1:9/sea.png", "", "6"));
        items.add(new ImageSize(720, 1280));
        FragmentNavigationKt.startFragmentWithBlock(app, "/change/background/model/show", postcard -> {
            postcard.withInt("big_image_index", 0).withParcelableArrayList("big_image_show_list", items);
            return Unit.INSTANCE;
        });
        // Under Robolectric a started activity is only recorded, so the intent is taken and the
        // activity built from it by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        ViewPager2 pager = page.requireView().findViewById(R.id.image_view_pager);

        // Jumps without smooth scrolling to the ImageSize page so that its holder is bound before
        // the checks.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();

        assertEquals(2, pager.getAdapter().getItemCount());
        // ViewPager2's first child is its internal RecyclerView, which gives access to the bound
        // holders.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof AdViewHolder);
        assertEquals(View.INVISIBLE, page.requireView().findViewById(R.id.btn_now_use).getVisibility());
    }
}
