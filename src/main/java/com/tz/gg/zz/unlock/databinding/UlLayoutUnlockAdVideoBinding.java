/*
 * Inflates the unlock ad layout and looks up its close view and ad container by id.
 */
package com.tz.gg.zz.unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.binding.NoVariableBinding;

import cn.bweandroidhvc.ldctspower.R;

/** Binding of the plaque ad page (ul_layout_unlock_ad_video.xml): the ad's frame and a close button. */
public class UlLayoutUnlockAdVideoBinding extends NoVariableBinding {
    public final View close;
    public final FrameLayout adLayout;

    public UlLayoutUnlockAdVideoBinding(View root) {
        super(root);
        // With attachToParent true, inflate returns the parent, so these lookups search the
        // parent's whole tree; an id that isn't found leaves its field null.
        close = root.findViewById(R.id.close);
        adLayout = root.findViewById(R.id.ad_layout);
    }

    public static UlLayoutUnlockAdVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new UlLayoutUnlockAdVideoBinding(inflater.inflate(R.layout.ul_layout_unlock_ad_video, parent, attachToParent));
    }
}
