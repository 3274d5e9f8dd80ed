/*
 * Inflates layouts through DataBindingUtil to check that the app's binding mapper gives
 * change-background and camera layouts their generated binding classes, and no binding to a layout
 * none of the mappers declares. Every layout id comes from the app's R class, and each inflate
 * uses the FrameLayout only for layout params, without attaching.
 */
package com.mc.cpyr.molule_change_background;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.mc.cpyr.changebg.databinding.ChangeBgFragmentModelShowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bgchange.databinding.CameraHomeAdDialogBindingImpl;
import app.core.modules.changebg.databinding.ChangeBgFragmentGalleryBinding;
import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void changeBackgroundAndCameraLayoutsInflateToTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        ChangeBgFragmentModelShowBinding modelShow = DataBindingUtil.inflate(inflater, R.layout.change_bg_fragment_model_show, parent, false);
        // Data binding generates a field for each view with an id, so non-null imageViewPager and
        // title show the layout was bound by its own generated class.
        assertTrue(modelShow.imageViewPager != null && modelShow.title != null);
        // instanceof is false on null, so this also fails if the gallery layout gets no binding at
        // all.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.change_bg_fragment_gallery, parent, false) instanceof ChangeBgFragmentGalleryBinding);
        // The camera mapper is reached through the change-background mapper's dependencies.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.camera_home_ad_dialog, parent, false) instanceof CameraHomeAdDialogBindingImpl);
        // A layout that no mapper declares gets no binding.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.magic_camera_tab_select, parent, false));
    }
}
