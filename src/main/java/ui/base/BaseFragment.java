/*
 * Base fragment that turns view-model events into hooks and runs onFirstResume once. onCreate
 * starts observing the view model's events with the fragment as lifecycle owner. RewardEvent calls
 * onRewardGranted and CloseEvent calls onCloseAd. MessageEvent calls onCloseAd and, when its
 * message is non-null, logs it and shows it through showError.
 */
package ui.base;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import androidx.lifecycle.Observer;
import app.log.Logger;
import app.common.lib.core.ui.fragment.BaseFragment2;
import app.ui.toast.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends BaseFragment2 {

    /**
     * Never reset, so recreating the view does not rerun onFirstResume; only a new fragment
     * instance does.
     */
    public boolean firstResumeDone;
    public HashMap cache;

    public static final Logger.Tagged getLogger(BaseFragment $this) {
        return $this.createLogger();
    }

    public void onFirstResume() {
    }

    public void onRewardGranted() {
    }

    public final Logger.Tagged createLogger() {
        Logger.Tagged logger = Logger.scoped(this.getClass().getSimpleName());
        return logger;
    }

    public void showError(String errMsg) {
        ToastUtil.show(errMsg);
    }

    @Override
    public void clearCache() {
        // A null cache is left alone; BindingFragment replaces this method entirely.
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    public abstract BaseViewModel getViewModel();

    /**
     * Runs from onCreate, so getViewModel must already return the view model at that point.
     */
    public final void observeEvents() {
        this.getViewModel().getEvents().observe(this, new Observer<UiEvent>() {
            @Override
            public final void onChanged(UiEvent event) {
                if (Intrinsics.areEqual(event, RewardEvent.INSTANCE)) {
                    BaseFragment.this.onRewardGranted();
                } else if (Intrinsics.areEqual(event, CloseEvent.INSTANCE)) {
                    BaseFragment.this.onCloseAd();
                } else if (event instanceof MessageEvent) {
                    // The ad is closed even when the message is null; only the logging and the
                    // toast depend on it.
                    BaseFragment.this.onCloseAd();
                    String message = ((MessageEvent) event).getMessage();
                    if (message != null) {
                        BaseFragment.getLogger(BaseFragment.this).e(message);
                        BaseFragment.this.showError(message);
                    }

                }
            }
        });
    }

    public void onCloseAd() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that is not an ActivityResultRegistryOwner throws
        // ClassCastException here.
        androidx.activity.result.ActivityResultRegistryOwner host = (androidx.activity.result.ActivityResultRegistryOwner) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.observeEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.runFirstResumeOnce();
    }

    public final void runFirstResumeOnce() {
        if (!this.firstResumeDone) {
            this.firstResumeDone = true;
            this.onFirstResume();
        }
    }

}
