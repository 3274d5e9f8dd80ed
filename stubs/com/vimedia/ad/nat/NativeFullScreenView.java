// Part of the vimedia stand-in (com.vimedia.ad.nat.NativeFullScreenView, not served): a full-screen native ad,
// drawn as the plain placeholder ad.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;

public class NativeFullScreenView extends PlaceholderView {
    public NativeFullScreenView(Context context) {
        super(context, "msg");
    }

    public void o0(NativeData data, Bitmap bitmap) {
        label.setText("Ad: " + data.O0OOo0().getPositionName());
    }
}
