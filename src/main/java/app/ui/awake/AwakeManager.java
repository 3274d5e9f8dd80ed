/*
 * Watches activity lifecycle events so that an ad dialog appears when the app comes back after
 * more than 20 seconds in the background. onActivityStopped records whether the process has left
 * the foreground and when this happened. onActivityResumed checks that flag and the elapsed time,
 * shows the "game_awaken" dialog in activities that are both FragmentActivity and AwakeHost, and
 * then clears the flag. The single instance is created lazily and reached through
 * Companion.getInstance.
 */
package app.ui.awake;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ads.dialog.core.AdDialogs;
import app.process.util.AdLogger;
import app.process.util.ProcessManager;
import app.power.plugin.battery.BatteryStatusReceiver;
import com.game.core.base.ui.AwakeHost;
import app.strings.decode.StringDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AwakeManager implements Application.ActivityLifecycleCallbacks {
    public static final Lazy instanceHolder = LazyKt.lazy(AwakeManagerFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the wall-clock time of the last stop that found the flag clear, and it starts at 0.
     */
    public long backgroundTimestamp;
    /**
     * Becomes true when a stop finds the app out of the foreground, and stays true until the next
     * resume.
     */
    public boolean isBackRunning;

    public static final Lazy getInstanceHolder() {
        return instanceHolder;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /** The battery's current state, as the battery receiver last published it. */
    public final BatteryStatusReceiver.BatteryState getBattery() {
        return BatteryStatusReceiver.COMPANION.getState().getValue();
    }

    public final long getBackgroundDuration() {
        // Before any stop this returns roughly the current epoch time, because backgroundTimestamp
        // is 0; resume only acts on it when isBackRunning is true.
        return System.currentTimeMillis() - this.backgroundTimestamp;
    }

    public final boolean isBackgroundTooLong() {
        // The comparison is strict: a stay of exactly 20000 ms does not qualify, but 20001 ms
        // does.
        return getBackgroundDuration() > getForegroundDelayMillis();
    }

    // Minimum time spent in the background before the awake ad is shown.
    public final long getForegroundDelayMillis() {
        return 20000L;
    }

    public final void handleBackToFront(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdLogger.INSTANCE.log("AwakeManager", "backToFrontTask: 进程从后台切换到前台");
        // Builds the "game_awaken" dialog with three false flags and routes its results to
        // AdStatusListener. Its fragment tag joins a decoded string with "#game_awaken".
        AdDialogs.AdDialogFactory.create(new AdDialogs.AdDialogConfig("game_awaken", false, false, false), new AdDialogs.AdDialogCallback(AdStatusListener.INSTANCE)).show(activity.getSupportFragmentManager(), StringDecoder.INSTANCE.decryptString153() + "#game_awaken");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdLogger.INSTANCE.log("AwakeManager", "onActivityResumed: isBackRunning:" + this.isBackRunning + " time:" + getBackgroundDuration());
        // Every condition must hold. For example, if the app is stopped in the background at t=0
        // and resumed in an AwakeHost FragmentActivity at t=25000, then 25000 > 20000 and the
        // dialog shows; a resume at t=15000 shows nothing.
        if (this.isBackRunning && isBackgroundTooLong() && (activity instanceof FragmentActivity) && (activity instanceof AwakeHost)) {
            handleBackToFront((FragmentActivity) activity);
        }
        // The flag is cleared on every resume, whether or not the dialog showed, so each
        // background stay can trigger the dialog at most once.
        this.isBackRunning = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // While the flag is true, later stops leave it and the timestamp alone, so the time of the
        // first background stop is kept. While it is false, each stop rewrites the timestamp even
        // if the app is still in the foreground.
        if (!this.isBackRunning) {
            this.isBackRunning = !ProcessManager.INSTANCE.isAppInForeground();
            this.backgroundTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the one AwakeManager that the Lazy creates through AwakeManagerFactory on first
         * access and then reuses.
         */
        public final AwakeManager getInstance() {
            Lazy holder = AwakeManager.getInstanceHolder();
            Companion companion = AwakeManager.Companion;
            return (AwakeManager) holder.getValue();
        }

        public final AwakeManager requireInstance() {
            return getInstance();
        }
    }
}
