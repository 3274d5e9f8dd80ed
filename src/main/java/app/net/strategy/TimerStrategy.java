/*
 * Fires periodic non-forced triggers on a three-hour main-thread timer, and a forced trigger
 * whenever the app returns from the background. Activity lifecycle callbacks count started
 * activities to detect leaving and returning. appReenter restarts the timer, while checkTimeout
 * reschedules it only after it fires. The handler and the lifecycle callbacks both run on the main
 * thread, which is where all this state is touched.
 */
package app.net.strategy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.net.tnc.sdk.core.context.AppContext;
import app.log.Logger;

public class TimerStrategy
        extends BaseStrategy {
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.d("TimerStrategy", "timerHandler: strategy trigger timer false");
            TimerStrategy.this.checkTimeout();

        }
    };
    public int activityCount = 0;
    public boolean inBackground = false;
    /**
     * checkTimeout measures elapsed time from this value, which is taken at construction.
     */
    public long lastActiveTime = System.currentTimeMillis();

    public TimerStrategy(AppContext config) {
        // Lifecycle registration reads config, so it must run after super assigns it.
        super(config);
        registerLifecycle();
        startTimer();
    }

    public final void appReenter() {
        Logger.d("TimerStrategy", "appReenter: strategy trigger focus true");
        cancelTimer();
        notifyListener(true);
        startTimer();
    }

    public final void cancelTimer() {
        timerHandler.removeCallbacksAndMessages(null);
    }

    public final void checkTimeout() {
        // three hours since lastActiveTime
        if (System.currentTimeMillis() - lastActiveTime >= 10800000L) {
            notifyListener(false);
            startTimer();
        }
    }

    public final void registerLifecycle() {
        AppContext ctx = this.config;
        Application app = (Application) ctx.getContext().getApplicationContext();
        Application.ActivityLifecycleCallbacks lifeCallback = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Only a start that follows a stop which left zero started activities counts as a
                // return, so moving between activities does not trigger.
                if (inBackground) {
                    appReenter();
                    inBackground = false;
                }
            }

            public void onActivityStopped(Activity activity) {
                activityCount--;
                // no started activity left means the app went to the background
                inBackground = activityCount == 0;
            }
        };
        app.registerActivityLifecycleCallbacks(lifeCallback);
    }

    public final void startTimer() {
        cancelTimer();
        // 10801000 ms is three hours plus one second, so the elapsed check in checkTimeout passes
        // when the message arrives. Cancelling first keeps at most one message pending.
        timerHandler.sendEmptyMessageDelayed(1, 10801000L);
    }
}
