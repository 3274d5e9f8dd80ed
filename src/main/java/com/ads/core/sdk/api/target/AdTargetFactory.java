package com.ads.core.sdk.api.target;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.api.ad.container.base.IAdContainer;
import com.base.lib.common.util.ui.context.ActivityFinder;

/** An ad's host view as the ad entry takes it: the view, and the activity it sits in. */
public final class AdTargetFactory {
    public static IAdContainer create(ViewGroup parent) {
        return new IAdContainer() {
            @Override
            public Activity getActivity() {
                return ActivityFinder.findActivity(parent.getContext());
            }

            @Override
            public ViewGroup getParent() {
                return parent;
            }
        };
    }
}
