package app.main.core.ui.ad;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.ads.dialog.reward.video.core.AdDialog;
import app.ads.dialog.reward.video.core.AdDialogRequest;
import app.ads.sdk.callback.Listener;
import app.ads.sdk.manager.core.AdManager;
import app.ads.sdk.manager.core.AdManagerHolder;
import app.ads.sdk.manager.core.container.AdContainer;
import app.ads.sdk.manager.core.data.AdDialogResult;
import app.ads.sdk.manager.core.data.payload.AdData;
import app.ads.sdk.manager.core.data.payload.AdDialogAction;
import app.ads.sdk.manager.core.data.payload.AdDialogPayload;
import app.ads.sdk.manager.core.render.Render;
import app.common.lib.core.log.impl.Logger;
import app.strings.decode.StringDecoder;
import app.platform.service.core.AdEventHub;
import app.pool.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class AdController {

    /**
     * Static, so every caller shares the index from the last video result.
     */
    public static int adIndex=0;

    public static final AdController INSTANCE = new AdController();

    public static final Logger.ScopedLogger access$getLogger(AdController $this) {
        return $this.getLogger();
    }

    public final void loadNativeAd(String position, ViewGroup viewGroup, LifecycleOwner lifecycleOwner, Render render, Function1<? super AdDialogAction, Unit> block) {
        // The native ad result action is forwarded unchanged to block.
        AdManagerHolder.Companion.getInstance().loadAd(position, AdContainer.wrap(viewGroup), lifecycleOwner, render, new RewardCallback<>(block));
    }

    // Bit 8 of the mask selects the default render
    public static void loadNativeAd$default(AdController controller, String position, ViewGroup viewGroup, LifecycleOwner lifecycleOwner, Render render, Function1 block, int mask, Object marker) {
        // When bit 8 is set, the passed render is ignored and replaced with a new default render.
        controller.loadNativeAd(position, viewGroup, lifecycleOwner, (mask & 8) != 0 ? new oooO00O.o0o00O.OooO.oO00o0oO_2() : render, block);
    }

    public final Logger.ScopedLogger getLogger() {
        Logger.ScopedLogger logger = Logger.scoped("AdController:");
        return logger;
    }

    /**
     * Returns the audit switch state, and shows any ad already held for the position whatever that
     * state is.
     */
    public final boolean checkAuditSwitch(String position) {
        boolean auditSwitchOpen = AppConfig.auditSwitch.isAuditSwitchOpen();
        if (auditSwitchOpen) {
            AdEventHub.INSTANCE.logEvent("ad_audit_switch_open");
        }

        AdData ad = AdManager.INSTANCE.getHolder().getAd(position);
        if (ad != null) {
            ad.show();
        }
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
            // REWARD is always sent before CLOSE, matching the order the callers see.
            block.invoke(AdDialogAction.REWARD);
            block.invoke(AdDialogAction.CLOSE);
        } else {
            AdDialog.create(new AdDialogRequest(position, true, false, true), new VideoCallback<>(block))
                    .show(fm, StringDecoder.tagPrefix() + RangesKt.random(new IntRange(1, 100), Random.Default));
        }
    }

    public static final class RewardCallback<T> implements Listener<AdDialogResult<AdDialogPayload>> {
        public final Function1 block;

        public RewardCallback(Function1 block) {
            this.block = block;
        }

        @Override
        public final void onResult(AdDialogResult<AdDialogPayload> adResult) {
            this.block.invoke(adResult.getAction());
        }
    }

    public static final class VideoCallback<T> implements Listener<AdDialogResult<AdDialogPayload>> {
        public final Function1 block;

        public VideoCallback(Function1 block) {
            this.block = block;
        }

        @Override
        public final void onResult(AdDialogResult<AdDialogPayload> result) {
            INSTANCE.getLogger().d("showVideoda: status [" + result.getAction() + "]");
            // Stores the index before invoking block, so block can read the index through
            // getAdIndex.
            INSTANCE.setAdIndex(result.getData().getIndex());
            INSTANCE.getLogger().d("showVideoda: cm [" + INSTANCE.getAdIndex() + "]");
            this.block.invoke(result.getAction());
        }
    }
}
