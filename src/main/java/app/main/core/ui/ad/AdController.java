/*
 * Routes ad requests to the ad libraries and passes each outcome to the caller as an
 * AdDialogAction. Native ads go through loadNativeAd to the shared AdManagerHolder, and
 * RewardCallback forwards each result's action to the block. Reward ads go through showRewardAd.
 * When checkAuditSwitch reports audit mode, the block gets REWARD then CLOSE at once. Otherwise a
 * dialog is shown, and its VideoCallback stores the result's index in the static adIndex before
 * forwarding the action.
 */
package app.main.core.ui.ad;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import ad.container.wrap.ShowTask;
import ads.dialog.core.AdDialogs;
import app.ad.common.sdk.model.container.AdContainer;
import app.ad.common.sdk.model.dialog.entity.AdData;
import app.ad.container.core.flow.cache.loader.AdManager;
import app.ads.core.BaseVmFragment.template.renderer.NativeAdRenderer;
import app.base.core.common.AdEventHub;
import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.AdDialogResult;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;
import app.log.Logger;
import app.pool.AppConfig;
import app.strings.decode.StringDecoder;
import com.app.wallpaper.camera.ad.AdNativeRequest;
import com.app.wallpaper.camera.ad.AdSizeRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class AdController {

    /**
     * Static, so every caller shares one value; VideoCallback updates it through setAdIndex when a
     * result carries a value.
     */
    public static int adIndex=0;

    public static final AdController INSTANCE = new AdController();

    public static final Logger.Tagged access$getLogger(AdController $this) {
        return $this.getLogger();
    }

    /**
     * The view group is wrapped in an AdContainer, and the loading itself happens in
     * AdManagerHolder's instance.
     */
    public final void loadNativeAd(String position, ViewGroup viewGroup, LifecycleOwner lifecycleOwner, NativeAdRenderer render, Function1<? super AdDialogAction, Unit> block) {
        AdManagerHolder.Companion.getInstance().loadAd(position, AdContainer.wrap(viewGroup), lifecycleOwner, render, new RewardCallback<>(block));
    }

    // Bit 8 of the mask selects the default render
    public static void loadNativeAd$default(AdController controller, String position, ViewGroup viewGroup, LifecycleOwner lifecycleOwner, NativeAdRenderer render, Function1 block, int mask, Object marker) {
        // With 8 set in mask, the render argument is ignored and a new
        // oooO00O.o0o00O.OooO.oO00o0oO_2 is used. showAd passes mask 8 with a null render, and 8 &
        // 8 is non-zero, so it always gets the new one.
        controller.loadNativeAd(position, viewGroup, lifecycleOwner, (mask & 8) != 0 ? new oooO00O.o0o00O.OooO.oO00o0oO_2() : render, block);
    }

    /**
     * A feed cell's ad, as the binders ask for it: the slot's native ad in the cell, drawn by the
     * default template while the owner lives. A size request gives the cell the size it asks for.
     */
    public static void showAd(String position, ViewGroup container, LifecycleOwner lifecycleOwner, AdNativeRequest request, Function1<? super AdDialogAction, Unit> block) {
        // Only a size request resizes the container, changing its existing layout params in place;
        // other requests keep its size.
        if (request instanceof AdSizeRequest) {
            container.getLayoutParams().width = ((AdSizeRequest) request).getWidth();
            container.getLayoutParams().height = ((AdSizeRequest) request).getHeight();
        }
        loadNativeAd$default(INSTANCE, position, container, lifecycleOwner, null, block, 8, null);
    }

    public final Logger.Tagged getLogger() {
        Logger.Tagged logger = Logger.scoped("AdController:");
        return logger;
    }

    /**
     * Returns the audit-mode flag and logs an event when it is on. The show call on AdManager runs
     * on every call, whether the switch is open or not.
     */
    public final boolean checkAuditSwitch(String position) {
        boolean auditSwitchOpen = AppConfig.INSTANCE.isAuditMode();
        if (auditSwitchOpen) {
            AdEventHub.INSTANCE.logEvent("ad_audit_switch_open");
        }

        AdManager.getInstance().show(position, new ShowTask(new AdData(position), null));
        return auditSwitchOpen;
    }

    public final void setAdIndex(int i) {
        adIndex = i;
    }

    public final int getAdIndex() {
        return adIndex;
    }

    // While the audit switch is open the reward is granted without showing the dialog
    public final void showRewardAd(String position, FragmentManager fm, Function1<? super AdDialogAction, Unit> block) {
        if (checkAuditSwitch(position)) {
            block.invoke(AdDialogAction.REWARD);
            block.invoke(AdDialogAction.CLOSE);
        } else {
            // Shown with a tag made of the decoded prefix plus a random whole number from 1 to 100
            // inclusive.
            AdDialogs.AdDialogFactory.create(new AdDialogs.AdDialogConfig(position, true, false, true), new VideoCallback<>(block))
                    .show(fm, StringDecoder.tagPrefix() + RangesKt.random(new IntRange(1, 100), Random.Default));
        }
    }

    public static final class RewardCallback<T> implements AdResultConsumer<AdDialogResult<AdDialogPayload>> {
        public final Function1 block;

        public RewardCallback(Function1 block) {
            this.block = block;
        }

        @Override
        public final void accept(AdDialogResult<AdDialogPayload> adResult) {
            this.block.invoke(adResult.getAction());
        }
    }

    public static final class VideoCallback<T> implements AdResultConsumer<AdDialogResult<AdDialogPayload>> {
        public final Function1 block;

        public VideoCallback(Function1 block) {
            this.block = block;
        }

        @Override
        public final void accept(AdDialogResult<AdDialogPayload> result) {
            INSTANCE.getLogger().d("showVideoda: status [" + result.getAction() + "]");
            // When the result has no value, adIndex keeps whatever an earlier result stored, and
            // the next log prints that.
            if (result.getValue() != null) {
                INSTANCE.setAdIndex(result.getValue().getIndex());
            }
            INSTANCE.getLogger().d("showVideoda: cm [" + INSTANCE.getAdIndex() + "]");
            this.block.invoke(result.getAction());
        }
    }
}
