package com.app.module.wifi.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Makes the fragment of the home page's header slot. The slot holds the header ad, which comes with
 * the ad layer; until then the fragment has no view and the slot stays empty.
 */
public final class HeaderFragmentFactory implements Function0<Fragment> {
    @Override
    public Fragment invoke() {
        return new Fragment();
    }
}
