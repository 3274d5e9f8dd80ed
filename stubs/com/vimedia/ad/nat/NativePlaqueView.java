// Part of the vimedia stand-in (com.vimedia.ad.nat.NativePlaqueView, not served): a self-rendered interstitial
// drawn as the plain placeholder ad, shown over the activity at the given size when rendered (render, or o0 as
// obfuscated callers name it) and taken away by its close button.
package com.vimedia.ad.nat;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativePlaqueView extends PlaceholderView {
    private final Activity activity;

    public NativePlaqueView(Activity activity) {
        super(activity, "plaque");
        this.activity = activity;
    }

    public void render(NativeData data, int width, int height) {
        label.setText("Ad: " + data.O0OOo0().getPositionName() + " (native plaque)");
        activity.addContentView(this, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    public void o0(NativeData data, int width, int height) {
        render(data, width, height);
    }

    @Override
    public void setClickCloseListener(O0OOo0 listener) {
        super.setClickCloseListener(() -> {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            listener.O0OOo0();
        });
    }
}
