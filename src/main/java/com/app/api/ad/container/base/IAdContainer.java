package com.app.api.ad.container.base;

import android.app.Activity;
import android.view.ViewGroup;

/** Where an ad is opened: the host view that takes it, and its activity when known. */
public interface IAdContainer {
    Activity getActivity();

    ViewGroup getParent();
}
