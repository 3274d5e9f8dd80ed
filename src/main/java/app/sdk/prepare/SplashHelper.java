/*
 * Decides at startup whether to show the wallpaper page before running the caller's block.
 * showWallpaper checks four gates in order: a current session, a wallpaper switch that is empty or
 * "1", device support, and a stored open time of zero or less. Failing a gate runs the block
 * directly, logging why except for the session gate; passing all of them shows WallPaperFragment
 * and leaves the block to its result.
 */
package app.sdk.prepare;

import com.vellafen.openlib.ui.wallpaper.WallPaperFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.model.AppSettings;
import app.base.core.common.config.model.DeviceInfo;
import app.base.core.user.session.Session;
import app.sdk.open.prefs.AppPrefs;
import app.process.util.AdLogger;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashHelper {
    public static final SplashHelper INSTANCE = new SplashHelper();

/**
 * 满足条件时显示壁纸页，结束后执行 block；否则直接执行 block
 *
 */
public final void showWallpaper(FragmentActivity activity, Function0<Unit> block) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(block, "block");
    if (Session.INSTANCE.getCurrent() != null) {
        AppConfig config = OnlineConfig.INSTANCE.getConfigOrDefault();
        AppSettings settings;
        CharSequence wallpaperSwitch;
        if (config != null && (settings = config.getSettings()) != null) {
            wallpaperSwitch = settings.getWallpaperSwitch();
        } else {
            wallpaperSwitch = null;
        }
        // Skips only when the switch is non-empty and not "1": null or "" gives 1, so the test is
        // false and the checks continue; "1" gives 0 then false; "0" gives 0 then true.
        if ((wallpaperSwitch != null && wallpaperSwitch.length() != 0 ? 0 : 1) == 0 ? !Intrinsics.areEqual(wallpaperSwitch, "1") : false) {
            AdLogger.INSTANCE.d("SplashHelper",
                    "showWallpaper: \u58c1\u7eb8\u672a\u6253\u5f00");
        } else {
            boolean deviceOn = new DeviceInfo().isSupported();
            AdLogger logger = AdLogger.INSTANCE;
            logger.d("SplashHelper", "showWallpaper: deviceOn:" + deviceOn);
            String message;
            if (!deviceOn) {
                message = "showWallpaper: \u8bbe\u5907\u4e0d\u652f\u6301\u58c1\u7eb8\u6253\u5f00";
            } else {
                long openTime = AppPrefs.Store.getInstance().getWallpaperOpenTime();
                logger.d("SplashHelper", "showWallpaper: time:" + openTime);
                // Only a stored open time of zero or less counts as never opened; any positive
                // value falls through to the log.
                if (openTime <= 0L) {
                    WallPaperFragment fragment = new WallPaperFragment();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    // WallpaperClosed runs the block on each value the page emits; an error goes
                    // to RxJavaPlugins and completion does nothing, so neither runs the block.
                    SubscribersKt.subscribeBy(fragment.showForResult(supportFragmentManager, "WallPaperFragment"),
                            e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; },
                            () -> Unit.INSTANCE, new SplashHelper$WallpaperClosed(block));
                    // Returns so the block is not also run by the call below.
                    return;
                }
                message = "showWallpaper: \u5df2\u7ecf\u6253\u5f00\u8fc7\u58c1\u7eb8";
            }
            logger.d("SplashHelper", message);
        }
    }
    block.invoke();
}
}
