/*
 * Opens the change-background model show route with two models and start index 1 passed as extras,
 * then checks that the pager starts on that model and that the title follows page changes. Only
 * titles, the item count and the current position are asserted, not image loading.
 */
package com.mc.cpyr.molule_change_background.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

@RunWith(RobolectricTestRunner.class)
public class ModelShowFragmentTest {

    @Test
    public void opensOnTheChosenModelAndFollowsTheSwipe() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ImageParamEntity> models = new ArrayList<>();
        models.add(new ImageParamEntity("海边", "http://127.0.0.1:9/sea.png", "", "6"));
        models.add(new ImageParamEntity("雪山", "http://127.0.0.1:9/snow.png", "", ""));
        // The block adds extras to the routing postcard before the intent is recorded; the keys
        // are the ones the page is expected to read its start index and list from.
        FragmentNavigationKt.startFragmentWithBlock(app, "/change/background/model/show", postcard -> {
            postcard.withInt("big_image_index", 1).withParcelableArrayList("big_image_show_list", models);
            return Unit.INSTANCE;
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The shown page is the only fragment added to the container's fragment manager.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        ViewPager2 pager = page.requireView().findViewById(R.id.image_view_pager);
        TextView title = page.requireView().findViewById(R.id.title);
        assertEquals(2, pager.getAdapter().getItemCount());
        // The pager starts at big_image_index 1, the second model, and the title shows that
        // model's name.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("雪山", title.getText().toString());

        // Jumping to 0 without a smooth scroll and then idling the looper delivers the page-change
        // callback that rewrites the title.
        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals("海边", title.getText().toString());
    }
}
