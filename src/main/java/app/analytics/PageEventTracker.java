/*
 * Turns each tracked screen show, screen return or button click into one EventDispatcher.logEvent
 * call with a fixed event name. The methods take no arguments, return nothing and share no state,
 * so the order of calls does not matter to this class. Every name starts with "Z_". After the
 * prefix it matches the method name in snake case, except for trackSettingClick and
 * trackHongBaoClick, which add "home_". The strings are what the dispatcher receives. Renaming a
 * method leaves the logged names unchanged, while editing a string changes the name that is sent.
 */
package app.analytics;

import app.pool.EventDispatcher;

public final class PageEventTracker {

    /**
     * Callers reach the methods through this shared object. It has no fields, so it only serves as
     * the receiver for the calls.
     */
    public static final PageEventTracker INSTANCE = new PageEventTracker();

    /**
     * The camera page logs a separate name for show, return and each control: camera, effect,
     * photo, light and lens. trackCameraFloatClick is a separate event outside the camera_page_
     * group.
     */
    public final void trackCameraPageCameraClick() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_page_camera_click");
    }

    /**
     * The wallpaper-using screen has three names, for show, use click and return click, all under
     * the Z_wallpaper_using_ prefix.
     */
    public final void trackWallpaperUsingReturnClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_using_return_click");
    }

    public final void trackWallpaperUsingShow() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_using_show");
    }

    /**
     * Each aged option has its own method and string (50, 60, 70 and 80), plus
     * trackAgedOimageClick. A new option needs a new method, because no value is passed in.
     */
    public final void trackAged50Click() {
        EventDispatcher.INSTANCE.logEvent("Z_aged_50_click");
    }

    /**
     * Childhood options follow the same one-method-per-value pattern: 10, 20 and 30, plus
     * trackChildhoodOimageClick.
     */
    public final void trackChildhood30Click() {
        EventDispatcher.INSTANCE.logEvent("Z_childhood_30_click");
    }

    /**
     * The save-page floating panel logs show, contacts, Moments and cannel as four separate names.
     */
    public final void trackBackgroudSaveFloatingContactsClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_save_floating_contacts_click");
    }

    public final void trackBackgroudPhotoPagePhotoClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_photo_page_photo_click");
    }

    public final void trackCartoonMyselfClick() {
        EventDispatcher.INSTANCE.logEvent("Z_cartoon_myself_click");
    }

    public final void trackBackgroudCutoutAddClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_add_click");
    }

    /**
     * The return popup has three names: show, confirm and cancel. The caller decides which one
     * matches the user's choice.
     */
    public final void trackReturnPopupConfirm() {
        EventDispatcher.INSTANCE.logEvent("Z_return_popup_confirm");
    }

    /**
     * The home screen has one click event per entry: gender, cartoon, childhood, aged, banner,
     * setting and hongbao.
     */
    public final void trackHomeGenderClick() {
        EventDispatcher.INSTANCE.logEvent("Z_home_gender_click");
    }

    public final void trackChildhood10Click() {
        EventDispatcher.INSTANCE.logEvent("Z_childhood_10_click");
    }

    /**
     * Cutout-screen events are spread through this class. There are names for tab, add, photo,
     * wireframe, save and cannel clicks, for the page show and return, and for the loading show.
     */
    public final void trackBackgroudCutoutCannelClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_cannel_click");
    }

    /**
     * The wallpaper-preview floating panel logs its show and each choice separately: lock,
     * desktop, lockanddesktop and cannel. The choice is not sent as a value.
     */
    public final void trackWallpaperPreviewFloatingCannelClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_floating_cannel_click");
    }

    public final void trackBackgroudSavePageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_save_page_show");
    }

    public final void trackCameraFloatClick() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_float_click");
    }

    public final void trackCameraPageEffectClick() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_page_effect_click");
    }

    public final void trackChildhood20Click() {
        EventDispatcher.INSTANCE.logEvent("Z_childhood_20_click");
    }

    public final void trackBackgroudPreviewPageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_preview_page_return");
    }

    public final void trackScanPageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_scan_page_return");
    }

    public final void trackAged80Click() {
        EventDispatcher.INSTANCE.logEvent("Z_aged_80_click");
    }

    /**
     * The tiro popup has two names, one for show and one for click.
     */
    public final void trackTiroPopupClick() {
        EventDispatcher.INSTANCE.logEvent("Z_tiro_popup_click");
    }

    /**
     * The new_zero deblock click has four forms, for gender, cartoon, old and childhood, each with
     * its own method.
     */
    public final void trackNewZeroGenderDeblockClick() {
        EventDispatcher.INSTANCE.logEvent("Z_new_zero_gender_deblock_click");
    }

    public final void trackWallpaperUsingUseClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_using_use_click");
    }

    public final void trackHomeCartoonClick() {
        EventDispatcher.INSTANCE.logEvent("Z_home_cartoon_click");
    }

    public final void trackNewZeroCartoonDeblockClick() {
        EventDispatcher.INSTANCE.logEvent("Z_new_zero_cartoon_deblock_click");
    }

    public final void trackRecommendPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_recommend_page_show");
    }

    public final void trackScanPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_scan_page_show");
    }

    /**
     * The camera agreement has three names: show, click and close. Each outcome is logged by its
     * own call.
     */
    public final void trackCameraAgreementShow() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_agreement_show");
    }

    public final void trackWallpaperFlowPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_flow_page_show");
    }

    public final void trackCameraPageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_page_return");
    }

    public final void trackChildhoodOimageClick() {
        EventDispatcher.INSTANCE.logEvent("Z_childhood_oimage_click");
    }

    /**
     * The result page logs the ad vedio show and click apart from its own show, share and save
     * events.
     */
    public final void trackResultPageAdVedioClick() {
        EventDispatcher.INSTANCE.logEvent("Z_result_page_ad_vedio_click");
    }

    public final void trackAged60Click() {
        EventDispatcher.INSTANCE.logEvent("Z_aged_60_click");
    }

    public final void trackGenderMaleClick() {
        EventDispatcher.INSTANCE.logEvent("Z_gender_male_click");
    }

    public final void trackNewZeroOldDeblockClick() {
        EventDispatcher.INSTANCE.logEvent("Z_new_zero_old_deblock_click");
    }

    public final void trackAgedOimageClick() {
        EventDispatcher.INSTANCE.logEvent("Z_aged_oimage_click");
    }

    public final void trackAged70Click() {
        EventDispatcher.INSTANCE.logEvent("Z_aged_70_click");
    }

    public final void trackBackgroudPreviewUseClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_preview_use_click");
    }

    /**
     * The set click and the later set-success show are two separate names, so one can be logged
     * without the other.
     */
    public final void trackWallpaperSetClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_set_click");
    }

    public final void trackNewZeroChildhoodDeblockClick() {
        EventDispatcher.INSTANCE.logEvent("Z_new_zero_childhood_deblock_click");
    }

    public final void trackBackgroudCutoutTabClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_tab_click");
    }

    public final void trackBackgroudCutoutLoadingShow() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_loading_show");
    }

    public final void trackPhotoPageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_photo_page_return");
    }

    public final void trackBackgroudFlowTabClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_flow_tab_click");
    }

    public final void trackResultPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_result_page_show");
    }

    public final void trackReturnPopupShow() {
        EventDispatcher.INSTANCE.logEvent("Z_return_popup_show");
    }

    public final void trackWallpaperFlowPhotoClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_flow_photo_click");
    }

    public final void trackWallpaperPreviewFloatingDesktopClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_floating_desktop_click");
    }

    public final void trackWallpaperPreviewFloatingLockClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_floating_lock_click");
    }

    public final void trackCameraPagePhotoClick() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_page_photo_click");
    }

    public final void trackWallpaperFlowTabClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_flow_tab_click");
    }

    public final void trackPhotoConfirmPageConfirm() {
        EventDispatcher.INSTANCE.logEvent("Z_photo_confirm_page_confirm");
    }

    /**
     * The cutout quit popup has three names: show, yes and cannel.
     */
    public final void trackBackgroudCutoutQuitpopupsCannelClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_quitpopups_cannel_click");
    }

    public final void trackCameraPageLightClick() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_page_light_click");
    }

    public final void trackWallpaperPreviewFloatingLockanddesktopClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_floating_lockanddesktop_click");
    }

    public final void trackGenderFemaleClick() {
        EventDispatcher.INSTANCE.logEvent("Z_gender_female_click");
    }

    /**
     * The banner click is logged with no index or content, so every banner item reports the same
     * name.
     */
    public final void trackHomeBannerClick() {
        EventDispatcher.INSTANCE.logEvent("Z_home_banner_click");
    }

    public final void trackBackgroudSaveShareClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_save_share_click");
    }

    public final void trackPhotoPageMyphotoClick() {
        EventDispatcher.INSTANCE.logEvent("Z_photo_page_myphoto_click");
    }

    public final void trackBackgroudSaveGoonClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_save_goon_click");
    }

    public final void trackHomeChildhoodClick() {
        EventDispatcher.INSTANCE.logEvent("Z_home_childhood_click");
    }

    public final void trackResultPageShareClick() {
        EventDispatcher.INSTANCE.logEvent("Z_result_page_share_click");
    }

    public final void trackBackgroudCutoutQuitpopupsYesClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_quitpopups_yes_click");
    }

    public final void trackPhotoPagePhotoClick() {
        EventDispatcher.INSTANCE.logEvent("Z_photo_page_photo_click");
    }

    public final void trackPhotoPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_photo_page_show");
    }

    public final void trackPhotoPageModelClick() {
        EventDispatcher.INSTANCE.logEvent("Z_photo_page_model_click");
    }

    public final void trackBackgroudCutoutQuitpopupsShow() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_quitpopups_show");
    }

    public final void trackHomeAgedClick() {
        EventDispatcher.INSTANCE.logEvent("Z_home_aged_click");
    }

    public final void trackBackgroudPreviewPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_preview_page_show");
    }

    public final void trackCameraAgreementClick() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_agreement_click");
    }

    public final void trackWallpaperRedClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_red_click");
    }

    public final void trackWallpaperPreviewPageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_page_return");
    }

    public final void trackBackgroudCutoutPhotoClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_photo_click");
    }

    public final void trackBackgroudCutoutPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_page_show");
    }

    public final void trackBackgroudSaveFloatingShow() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_save_floating_show");
    }

    public final void trackTiroPopupShow() {
        EventDispatcher.INSTANCE.logEvent("Z_tiro_popup_show");
    }

    public final void trackBackgroudSavePageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_save_page_return");
    }

    public final void trackCameraPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_page_show");
    }

    /**
     * The string is sent exactly as written, with the capital M in "Moments", unlike the
     * all-lowercase names around it.
     */
    public final void trackBackgroudSaveFloatingMomentsClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_save_floating_Moments_click");
    }

    public final void trackWallpaperPreviewPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_page_show");
    }

    public final void trackResultPageAdVedioShow() {
        EventDispatcher.INSTANCE.logEvent("Z_result_page_ad_vedio_show");
    }

    /**
     * The unlock click is kept apart from trackWallpaperPreviewUseClick, so each button on the
     * preview page is counted on its own.
     */
    public final void trackWallpaperPreviewUnlockClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_unlock_click");
    }

    public final void trackPhotoConfirmPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_photo_confirm_page_show");
    }

    public final void trackBackgroudPhotoPageShow() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_photo_page_show");
    }

    public final void trackCameraPageLensClick() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_page_lens_click");
    }

    public final void trackWallpaperPreviewFloatingShow() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_floating_show");
    }

    public final void trackWallpaperPreviewUseClick() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_preview_use_click");
    }

    public final void trackBackgroudCutoutSaveClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_save_click");
    }

    public final void trackPhotoConfirmPageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_photo_confirm_page_return");
    }

    public final void trackReturnPopupCancel() {
        EventDispatcher.INSTANCE.logEvent("Z_return_popup_cancel");
    }

    public final void trackCameraAgreementClose() {
        EventDispatcher.INSTANCE.logEvent("Z_camera_agreement_close");
    }

    public final void trackBackgroudCutoutPageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_page_return");
    }

    public final void trackBackgroudPhotoPageReturn() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_photo_page_return");
    }

    public final void trackResultPageSaveClick() {
        EventDispatcher.INSTANCE.logEvent("Z_result_page_save_click");
    }

    public final void trackWallpaperSetSuccessShow() {
        EventDispatcher.INSTANCE.logEvent("Z_wallpaper_set_success_show");
    }

    public final void trackBackgroudCutoutWireframeClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_cutout_wireframe_click");
    }

    public final void trackBackgroudSaveFloatingCannelClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_save_floating_cannel_click");
    }

    public final void trackBackgroudFlowPhotoClick() {
        EventDispatcher.INSTANCE.logEvent("Z_backgroud_flow_photo_click");
    }

    /**
     * The event name adds "home_" to what the method name would give. Searches by method name will
     * not match the logged string.
     */
    public final void trackSettingClick() {
        EventDispatcher.INSTANCE.logEvent("Z_home_setting_click");
    }

    /**
     * This follows the same pattern as trackSettingClick: the logged name is Z_home_hongbao_click,
     * with "home_" not in the method name.
     */
    public final void trackHongBaoClick() {
        EventDispatcher.INSTANCE.logEvent("Z_home_hongbao_click");
    }
}
