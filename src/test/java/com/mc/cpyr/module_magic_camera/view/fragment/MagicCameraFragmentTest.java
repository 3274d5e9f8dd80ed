/*
 * Opens the magic camera home route inside a ContainerActivity and checks its effect cards, the
 * effect a tapped card chooses, and that its view pager still builds a page after an error state.
 * Each test asks startFragment for the route, takes the recorded Intent from the shadow
 * application and builds the container activity from it. It then idles the main looper so posted
 * transactions and dialogs have run. Views get a fixed 1080×1920 measure and layout, because
 * RecyclerView and ViewPager2 create no children until they are laid out.
 */
package com.mc.cpyr.module_magic_camera.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mc.cpyr.base.page.ErrorState;
import com.mc.cpyr.common.magic.MagicState;
import com.mc.cpyr.common.vm.MainViewModel;
import com.mc.cpyr.module_magic_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.bgchange.EffectType;
import app.sdk.prepare.ContainerActivity;
import app.sdk.prepare.FragmentNavigationKt;

@RunWith(RobolectricTestRunner.class)
public class MagicCameraFragmentTest {

    @Test
    public void homeShowsTheEffectCardsAndATapChoosesTheEffect() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentNavigationKt.startFragment(app, "/magic/camera/home");
        // startFragment only records the launch; getNextStartedActivity takes that Intent off the
        // queue so buildActivity can start the container with the route extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Idling runs the fragment transactions and dialog shows posted during setup; without it
        // findFragmentByTag below would not yet see the guide dialog.
        ShadowLooper.idleMainLooper();

        // A new user (no opens counted yet) gets the guide first.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("NewUserGuideDialog"));
        // The home fragment sits in the container's fragment_container, whose id comes from the
        // app's R class, not the module's.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(cn.bweandroidhvc.ldctspower.R.id.fragment_container);
        View root = home.requireView();
        // An unmeasured RecyclerView has no child views, so getChildAt(0) and getChildAt(2) below
        // depend on this exact layout pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView cards = root.findViewById(R.id.magic_camera_list);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals("回到童年", ((TextView) cards.getChildAt(0).findViewById(R.id.magic_card_title)).getText().toString());
        assertEquals("点击看看童年的你", ((TextView) cards.getChildAt(0).findViewById(R.id.magic_card_desc)).getText().toString());

        // Index 2 is the third card; its click is expected to store EffectType.CARTOON in
        // MagicState.INSTANCE, which the assertion reads back.
        cards.getChildAt(2).performClick();
        assertEquals(EffectType.CARTOON, MagicState.INSTANCE.getCurrentType());
    }

    @Test
    public void aPageOpenedAfterAnErrorStateIsStillBuilt() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentNavigationKt.startFragment(app, "/magic/camera/home");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(cn.bweandroidhvc.ldctspower.R.id.fragment_container);
        View root = home.requireView();
        // Taken from the activity's ViewModelStore, so values set here reach any observer that
        // uses the same activity-scoped MainViewModel.
        MainViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(MainViewModel.class);
        // Four tab names give the pager four pages, positions 0 to 3, so position 3 below is the
        // last page.
        viewModel.getTabsLiveData().setValue(Arrays.asList("热门", "风景", "动漫", "萌宠"));
        layOut(root);

        // The error state is posted before the pager moves, so the check is that a page first
        // requested after the error is still created.
        viewModel.getPageState().setValue(new ErrorState("offline"));
        ViewPager2 pager = root.findViewById(R.id.magic_camera_home_view_pager);
        // Passing false jumps straight to position 3 without a smooth scroll; the layout and
        // looper idle after it let ViewPager2 attach that page's fragment.
        pager.setCurrentItem(3, false);
        layOut(root);
        ShadowLooper.idleMainLooper();
        // the pager adds its pages under the tag f<position>
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("f3"));
    }

    /**
     * Same fixed 1080×1920 exact measure and layout as the first test, so both tests see the same
     * child positions.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
