/*
 * Maps this module's data-binding layouts to their generated binding classes. Two static tables
 * drive it: one turns a root view's tag string into a layout resource id, the other turns a layout
 * resource id into a local index from 1 to 11. In getDataBinder that index picks a binding
 * constructor. Before constructing, each case checks that the view's tag names the same layout, so
 * a view inflated from another layout fails at once. collectDependencies lists the other mappers
 * that the data-binding runtime should consult alongside this one.
 */
package com.mc.cpyr.molule_change_background;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.modules.changebg.R;
import app.core.modules.changebg.databinding.ChangeBgActivityMainBinding;
import app.core.modules.changebg.databinding.ChangeBgDialogShareBinding;
import app.core.modules.changebg.databinding.ChangeBgFragmentTabBinding;
import app.core.modules.changebg.databinding.ChangeBgLayoutEditImagePart2Binding;
import app.core.modules.changebg.databinding.AdViewModel;
import app.core.modules.changebg.databinding.ChangeBgThumbnailFragmentBinding;
import com.mc.cpyr.changebg.databinding.ChangeBgFragmentModelShowBinding;
import app.core.modules.changebg.databinding.ChangeBgLayoutEditImagePart3Binding;
import app.core.modules.changebg.databinding.ChangeBgGalleryRenderBannerNativeBinding;
import app.core.modules.changebg.databinding.ChangeBgFragmentGalleryBinding;
import app.core.modules.changebg.databinding.ChangeBgLayoutEditImagePart1Binding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds the eleven entries added in the static block below. SparseIntArray.get returns 0 for a
     * missing key, and getDataBinder reads that 0 as "not a layout of this module".
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(11);

    public static class LayoutIdLookup {
        /**
         * Keys are the tag strings found on each layout's root view, in the form layout/<name>_0,
         * and values are resource ids. Because the table sits in a nested class, it is filled on
         * the first access to LayoutIdLookup, which happens in getLayoutId.
         */
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(11);

        static {
            layoutIdByTag.put("layout/change_bg_activity_edit_0", Integer.valueOf(R.layout.change_bg_activity_edit));
            layoutIdByTag.put("layout/change_bg_activity_main_0", Integer.valueOf(R.layout.change_bg_activity_main));
            layoutIdByTag.put("layout/change_bg_dialog_share_0", Integer.valueOf(R.layout.change_bg_dialog_share));
            layoutIdByTag.put("layout/change_bg_fragment_gallery_0", Integer.valueOf(R.layout.change_bg_fragment_gallery));
            layoutIdByTag.put("layout/change_bg_fragment_model_show_0", Integer.valueOf(R.layout.change_bg_fragment_model_show));
            layoutIdByTag.put("layout/change_bg_fragment_tab_0", Integer.valueOf(R.layout.change_bg_fragment_tab));
            layoutIdByTag.put("layout/change_bg_gallery_render_banner_native_0", Integer.valueOf(R.layout.change_bg_gallery_render_banner_native));
            layoutIdByTag.put("layout/change_bg_layout_edit_image_part1_0", Integer.valueOf(R.layout.change_bg_layout_edit_image_part1));
            layoutIdByTag.put("layout/change_bg_layout_edit_image_part2_0", Integer.valueOf(R.layout.change_bg_layout_edit_image_part2));
            layoutIdByTag.put("layout/change_bg_layout_edit_image_part3_0", Integer.valueOf(R.layout.change_bg_layout_edit_image_part3));
            layoutIdByTag.put("layout/change_bg_thumbnail_fragment_0", Integer.valueOf(R.layout.change_bg_thumbnail_fragment));
        }
    }

    static {
        // Indices start at 1 so that the 0 returned for unknown keys never matches a real entry.
        // Each index here must have a matching case in getDataBinder, or that layout silently gets
        // null.
        layoutIdMap.put(R.layout.change_bg_activity_edit, 1);
        layoutIdMap.put(R.layout.change_bg_activity_main, 2);
        layoutIdMap.put(R.layout.change_bg_dialog_share, 3);
        layoutIdMap.put(R.layout.change_bg_fragment_gallery, 4);
        layoutIdMap.put(R.layout.change_bg_fragment_model_show, 5);
        layoutIdMap.put(R.layout.change_bg_fragment_tab, 6);
        layoutIdMap.put(R.layout.change_bg_gallery_render_banner_native, 7);
        layoutIdMap.put(R.layout.change_bg_layout_edit_image_part1, 8);
        layoutIdMap.put(R.layout.change_bg_layout_edit_image_part2, 9);
        layoutIdMap.put(R.layout.change_bg_layout_edit_image_part3, 10);
        layoutIdMap.put(R.layout.change_bg_thumbnail_fragment, 11);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity only presizes the list; two mappers are added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(17);
        // The base adapters mapper from the data-binding library is listed first, followed by the
        // camera module's mapper, so layouts of both are resolved along with this module's.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The other modules it was built with (BRVAH, com.dn.vi, com.vellafen, com.tz, lib_common ...) ship
        // no mapper here: their sources are not in this tree and BRVAH's AAR has none.
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both give 0, which means no layout. Example:
        // "layout/change_bg_fragment_tab_0" returns R.layout.change_bg_fragment_tab.
        if (tag == null || (tmpVal = LayoutIdLookup.layoutIdByTag.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.change_bg_dialog_share yields 3 and reaches case 3, while a layout not
        // registered here yields 0 and falls through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A layout this mapper owns must carry its tag on the root view; a missing tag is an
            // error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must match exactly, including the _0 suffix; any other value throws
                    // with the received tag in the message.
                    if ("layout/change_bg_activity_edit_0".equals(tag)) {
                        // For change_bg_activity_edit the binding constructed is of type
                        // AdViewModel.
                        return new AdViewModel(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_activity_edit is invalid. Received: " + tag);
                case 2:
                    if ("layout/change_bg_activity_main_0".equals(tag)) {
                        return new ChangeBgActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_activity_main is invalid. Received: " + tag);
                case 3:
                    if ("layout/change_bg_dialog_share_0".equals(tag)) {
                        return new ChangeBgDialogShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_dialog_share is invalid. Received: " + tag);
                case 4:
                    if ("layout/change_bg_fragment_gallery_0".equals(tag)) {
                        return new ChangeBgFragmentGalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_fragment_gallery is invalid. Received: " + tag);
                case 5:
                    if ("layout/change_bg_fragment_model_show_0".equals(tag)) {
                        return new ChangeBgFragmentModelShowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_fragment_model_show is invalid. Received: " + tag);
                case 6:
                    if ("layout/change_bg_fragment_tab_0".equals(tag)) {
                        return new ChangeBgFragmentTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_fragment_tab is invalid. Received: " + tag);
                case 7:
                    if ("layout/change_bg_gallery_render_banner_native_0".equals(tag)) {
                        return new ChangeBgGalleryRenderBannerNativeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_gallery_render_banner_native is invalid. Received: " + tag);
                case 8:
                    if ("layout/change_bg_layout_edit_image_part1_0".equals(tag)) {
                        return new ChangeBgLayoutEditImagePart1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_layout_edit_image_part1 is invalid. Received: " + tag);
                case 9:
                    if ("layout/change_bg_layout_edit_image_part2_0".equals(tag)) {
                        return new ChangeBgLayoutEditImagePart2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_layout_edit_image_part2 is invalid. Received: " + tag);
                case 10:
                    if ("layout/change_bg_layout_edit_image_part3_0".equals(tag)) {
                        return new ChangeBgLayoutEditImagePart3Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_layout_edit_image_part3 is invalid. Received: " + tag);
                case 11:
                    if ("layout/change_bg_thumbnail_fragment_0".equals(tag)) {
                        return new ChangeBgThumbnailFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_thumbnail_fragment is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids absent from layoutIdMap, so other mappers' layouts are left
        // to them.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // This variant never builds a binding. It returns null for a null or empty array, for an
        // unknown layout, or when the first view has a tag. It throws only for a known layout
        // whose first view lacks a tag. The checks are ordered so that view[0] is read only after
        // the array is known to be non-empty.
        if (view == null || view.length == 0 || layoutIdMap.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returning null means this mapper supplies no names for binding ids.
        return null;
    }
}
