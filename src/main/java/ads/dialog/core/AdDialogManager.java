/*
 * Singleton entry point that shows ad dialogs in a FragmentManager, checks or preloads an ad
 * slot's cache, and registers or removes a slot's result callback in AdManagerHolder. There are
 * two display paths: action consumers are wrapped in an AdDialogCallback, while result consumers
 * go straight to AdDialogFactory and receive the full AdDialogResult with its payload. Only
 * showAd, and the forms that forward to it, consult LaunchGuard's main switch before showing
 * anything. Each dialog is built from an AdDialogConfig whose second and fourth arguments both
 * take isCancelable and whose third is false.
 */
package ads.dialog.core;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.prepare.LaunchGuard;

import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.AdDialogResult;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;

import androidx.fragment.app.FragmentManager;

/**
 * 广告弹窗管理器。
 */
public final class AdDialogManager {

    /**
     * Shared instance that the static showAdDialog calls into.
     */
    public static final AdDialogManager instance = new AdDialogManager();

    // region 检查

    /**
     * 检查是否有对应广告缓存。
     *
     * @param adName 广告名称
     * @return 是否有广告缓存
     */
    public final boolean hasCachedAd(final String adName) {
        Intrinsics.checkNotNullParameter(adName, "adName");
        return AdManagerHolder.getInstance().hasCachedAd(adName);
    }

    /** Loads the slot's ad ahead; its LOADED or ERROR reaches the callbacks registered for it. */
    public final void loadAdDialog(String adName) {
        AdManagerHolder.getInstance().cache(adName);
    }

    // endregion

    // region 显示（简单回调）

    /**
     * 显示广告弹窗，使用 [AdDialogAction] 回调。
     */
    public static void showAd$default(AdDialogManager manager, String str, FragmentManager fm, boolean z, AdResultConsumer consumer, int i, Object obj) {
        // Bit 4 of the mask means isCancelable was omitted, so it becomes true; for example, i = 4
        // gives true whatever z is, and i = 0 passes z through.
        manager.showAd(str, fm, (i & 4) != 0 ? true : z, consumer);
    }

    public final void showAd(final String adName, FragmentManager fm, boolean isCancelable, final AdResultConsumer<AdDialogAction> consumer) {
        Intrinsics.checkNotNullParameter(adName, "adName");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // When the main switch is off, no dialog is shown and the consumer gets CLOSE at once, so
        // callers carry on as if the user had closed it.
        if (LaunchGuard.INSTANCE.isMainSwitchOff()) {
            consumer.accept(AdDialogAction.CLOSE);
            return;
        }
        showDialog(new AdDialogs.AdDialogConfig(adName, isCancelable, false, isCancelable), fm, consumer);
    }

    public final void showDialog(AdDialogs.AdDialogConfig config, FragmentManager fm, final AdResultConsumer<AdDialogAction> consumer) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // The tag carries the slot name, for example "AdDF#splash", so each slot's dialog has its
        // own tag in the FragmentManager.
        AdDialogs.AdDialogFactory.create(config, new AdDialogs.AdDialogCallback(consumer)).show(fm, "AdDF#" + config.getAdName());
    }

    // endregion

    // region 回调注册与显示

    /**
     * 注册广告结果回调，传入 null 时移除。
     */
    public static void registerCallback$default(AdDialogManager adDialogManager, String adName, AdResultConsumer adResultConsumer, int i, Object obj) {
        // Bit 2 means the callback was omitted, and the null that results removes the slot's
        // callback.
        if ((i & 2) != 0) {
            adResultConsumer = null;
        }
        adDialogManager.registerCallback(adName, adResultConsumer);
    }

    public final void registerCallback(String adName, AdResultConsumer<AdDialogResult<AdDialogPayload>> callback) {
        Intrinsics.checkNotNullParameter(adName, "adName");
        // A null callback unregisters the slot rather than registering anything.
        if (callback != null) {
            AdManagerHolder.getInstance().register(adName, callback);
        } else {
            AdManagerHolder.getInstance().remove(adName);
        }
    }

    /**
     * Unlike showAd, this skips the LaunchGuard check, so the dialog is shown even when the main
     * switch is off.
     */
    public final void showAdForResult(final String adName, FragmentManager fm, boolean isCancelable, final AdResultConsumer<AdDialogAction> consumer) {
        Intrinsics.checkNotNullParameter(adName, "adName");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        showDialog(new AdDialogs.AdDialogConfig(adName, isCancelable, false, isCancelable), fm, consumer);
    }

    public final void showDialogWithConfig(AdDialogs.AdDialogConfig config, FragmentManager fm, AdResultConsumer<AdDialogResult<AdDialogPayload>> consumer) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // The consumer is passed on without a wrapper, so it receives the full AdDialogResult
        // rather than a bare action.
        AdDialogs.AdDialogFactory.create(config, consumer).show(fm, "AdDF#" + config.getAdName());
    }

    // endregion

    // region 显示（含结果回调）

    /**
     * 显示广告弹窗，使用 [AdDialogResult] 回调。
     */
    public static void showAdFragment$default(AdDialogManager adDialogManager, String adName, FragmentManager fragmentManager, boolean z, AdResultConsumer adResultConsumer, int i, Object obj) {
        // Same default rule as showAd$default: bit 4 set forces a cancelable dialog.
        if ((i & 4) != 0) {
            z = true;
        }
        adDialogManager.showAdFragment(adName, fragmentManager, z, adResultConsumer);
    }

    public final void showAdFragment(String adName, FragmentManager fm, boolean isCancelable, AdResultConsumer<AdDialogResult<AdDialogPayload>> consumer) {
        Intrinsics.checkNotNullParameter(adName, "adName");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // Like showAdForResult, this shows the dialog without checking the main switch.
        showDialogWithConfig(new AdDialogs.AdDialogConfig(adName, isCancelable, false, isCancelable), fm, consumer);
    }

    // endregion
    // region 调用方的形式

    /** The static form Kotlin callers use: a cancelable dialog, checked against the main switch. */
    public static void showAdDialog(String adName, FragmentManager fm, AdResultConsumer<AdDialogAction> consumer) {
        instance.showAd(adName, fm, true, consumer);
    }

    public static void showAdDialogForFragment$default(AdDialogManager manager, String adName, FragmentManager fm, boolean z, AdResultConsumer consumer, int i, Object obj) {
        // The whole mask is forwarded, so the bit 4 default and showAd's main switch check both
        // still apply.
        showAd$default(manager, adName, fm, z, consumer, i, obj);
    }

    // endregion
}
