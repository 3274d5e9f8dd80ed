// Part of the vimedia stand-in (com.vimedia.ad.nat.NativePlaqueView, not served): a native interstitial, drawn as
// the plain placeholder ad at the given size over the activity; its close button removes it.
package com.vimedia.ad.nat;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

public class NativePlaqueView extends PlaceholderView {
    private final Activity activity;

    public NativePlaqueView(Activity activity) {
        super(activity, "plaque");
        this.activity = activity;
    }

    public void o0(NativeData data, int width, int height) {
        label.setText("Ad: " + data.O0OOo0().getPositionName());
        activity.addContentView(this, new LayoutParams(width, height, Gravity.CENTER));
    }

    @Override
    public void setClickCloseListener(O0OOo0 listener) {
        close.setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            listener.O0OOo0();
        });
    }
}
