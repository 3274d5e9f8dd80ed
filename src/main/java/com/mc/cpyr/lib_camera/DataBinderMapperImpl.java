/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id passes
 * through layoutIds to a local index from 1 to 13. getDataBinder switches on that index, checks
 * the root view's tag against the expected tag string and constructs the matching binding.
 * InnerLayoutIdLookup.sKeys runs the other way, from tag string to resource id, for getLayoutId.
 * The two static tables must list the same layouts with matching tag strings, or a lookup in one
 * direction finds a layout the other does not. Layouts not listed here are left to the mapper that
 * collectDependencies returns.
 */
package com.mc.cpyr.lib_camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bgchange.Layouts;
import app.bgchange.databinding.AdViewModel;
import app.bgchange.databinding.CameraAdStyle3BindingImpl;
import app.bgchange.databinding.CameraAdStyleBindingImpl;
import app.bgchange.databinding.CameraAdWaterfallStyleBindingImpl;
import app.bgchange.databinding.CameraHomeAdDialogBindingImpl;
import app.bgchange.databinding.ChangeBgDialogImageErrorBindingImpl;
import app.bgchange.databinding.ChangeBgDialogTipsBindingImpl;
import app.bgchange.databinding.ChangeBgHandleImageAniDialogBindingImpl;
import app.bgchange.databinding.ChangeBgLayoutNetworkErrorBindingImpl;
import app.bgchange.databinding.MagicDialogTipsBindingImpl;
import app.bgchange.databinding.PreviewViewProgressBtnBindingImpl;
import app.bgchange.databinding.ViewFingerUpDownComponentBindingImpl;
import app.bgchange.databinding.WallpaperAdSettingSuccessDialogBindingImpl;


public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout resource id to the local index used in createBinding.
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
      // Indices start at 1 because SparseIntArray.get returns 0 for a missing id, and
      // getDataBinder treats 0 as a layout this module does not own. Adding a layout takes three
      // matching changes: a put here, a case in getDataBinder and an entry in sKeys.
      layoutIds.put(Layouts.camera_ad_style, 1);
      layoutIds.put(Layouts.camera_ad_style2, 2);
      layoutIds.put(Layouts.camera_ad_style3, 3);
      layoutIds.put(Layouts.camera_ad_waterfall_style, 4);
      layoutIds.put(Layouts.camera_home_ad_dialog, 5);
      layoutIds.put(Layouts.change_bg_dialog_image_error, 6);
      layoutIds.put(Layouts.change_bg_dialog_tips, 7);
      layoutIds.put(Layouts.change_bg_handle_image_ani_dialog, 8);
      layoutIds.put(Layouts.change_bg_layout_network_error, 9);
      layoutIds.put(Layouts.magic_dialog_tips, 10);
      layoutIds.put(Layouts.preview_view_progress_btn, 11);
      layoutIds.put(Layouts.view_finger_up_down_component, 12);
      // The capacity of 13 above matches these thirteen entries; it only presizes the array and
      // does not cap it.
      layoutIds.put(Layouts.wallpaper_ad_setting_success_dialog, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 only presizes the list. The one dependency added here lets its layouts be
    // resolved alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The other modules it was built with (BRVAH, com.dn.vi, com.vellafen, com.tz, lib_common ...) ship
    // no mapper here: their sources are not in this tree and BRVAH's AAR has none.
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/magic_dialog_tips_0" returns Layouts.magic_dialog_tips. Any other spelling,
    // even with a different suffix, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: Layouts.change_bg_dialog_tips maps to 7, so the switch reaches case 7. An id from
    // another module maps to 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout this module owns, a root view without a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A root whose tag names a different variant reaches the
          // IllegalArgumentException below instead of a binding.
          if ("layout/camera_ad_style_0".equals(tag)) {
            return new CameraAdStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_ad_style is invalid. Received: " + tag);
        }
        case  2: {
          // Layout camera_ad_style2 is bound by AdViewModel, the one case whose class name does
          // not follow its layout name.
          if ("layout/camera_ad_style2_0".equals(tag)) {
            return new AdViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_ad_style2 is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/camera_ad_style3_0".equals(tag)) {
            return new CameraAdStyle3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_ad_style3 is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/camera_ad_waterfall_style_0".equals(tag)) {
            return new CameraAdWaterfallStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_ad_waterfall_style is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/camera_home_ad_dialog_0".equals(tag)) {
            return new CameraHomeAdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_home_ad_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/change_bg_dialog_image_error_0".equals(tag)) {
            return new ChangeBgDialogImageErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_bg_dialog_image_error is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/change_bg_dialog_tips_0".equals(tag)) {
            return new ChangeBgDialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_bg_dialog_tips is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/change_bg_handle_image_ani_dialog_0".equals(tag)) {
            return new ChangeBgHandleImageAniDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_bg_handle_image_ani_dialog is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/change_bg_layout_network_error_0".equals(tag)) {
            return new ChangeBgLayoutNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_bg_layout_network_error is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/magic_dialog_tips_0".equals(tag)) {
            return new MagicDialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_dialog_tips is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/preview_view_progress_btn_0".equals(tag)) {
            return new PreviewViewProgressBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_view_progress_btn is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_finger_up_down_component_0".equals(tag)) {
            return new ViewFingerUpDownComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_finger_up_down_component is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/wallpaper_ad_setting_success_dialog_0".equals(tag)) {
            return new WallpaperAdSettingSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_ad_setting_success_dialog is invalid. Received: " + tag);
        }
      }
    }
    // With the table as filled above, indices 1 to 13 each return or throw inside the switch. This
    // line is therefore reached for ids that map to 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked. No layout here has a case for a views array, so a
    // non-null tag still ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder, and values are the resource ids
     * keyed in layoutIds. As a result, the id that getLayoutId returns for a tag leads
     * getDataBinder to the case that accepts that tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
        sKeys.put("layout/camera_ad_style_0", Layouts.camera_ad_style);
        sKeys.put("layout/camera_ad_style2_0", Layouts.camera_ad_style2);
        sKeys.put("layout/camera_ad_style3_0", Layouts.camera_ad_style3);
        sKeys.put("layout/camera_ad_waterfall_style_0", Layouts.camera_ad_waterfall_style);
        sKeys.put("layout/camera_home_ad_dialog_0", Layouts.camera_home_ad_dialog);
        sKeys.put("layout/change_bg_dialog_image_error_0", Layouts.change_bg_dialog_image_error);
        sKeys.put("layout/change_bg_dialog_tips_0", Layouts.change_bg_dialog_tips);
        sKeys.put("layout/change_bg_handle_image_ani_dialog_0", Layouts.change_bg_handle_image_ani_dialog);
        sKeys.put("layout/change_bg_layout_network_error_0", Layouts.change_bg_layout_network_error);
        sKeys.put("layout/magic_dialog_tips_0", Layouts.magic_dialog_tips);
        sKeys.put("layout/preview_view_progress_btn_0", Layouts.preview_view_progress_btn);
        sKeys.put("layout/view_finger_up_down_component_0", Layouts.view_finger_up_down_component);
        sKeys.put("layout/wallpaper_ad_setting_success_dialog_0", Layouts.wallpaper_ad_setting_success_dialog);
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id; no BR names are mapped here.
    return null;
  }
}
