// Part of the vimedia stand-in (com.vimedia.ad.nat.NativeBannerView, not served): a self-rendered banner drawn as
// the plain placeholder ad, under the readable (render) and obfuscated (o0O00000) names that networks' code calls.
package com.vimedia.ad.nat;

import android.content.Context;

public class NativeBannerView extends PlaceholderView {
    public NativeBannerView(Context context) {
        super(context, "banner");
    }

    public void render(NativeData data, boolean fullClick, boolean closeOnly) {
        label.setText("Ad: " + data.O0OOo0().getPositionName() + " (native banner)");
    }

    public void o0O00000(NativeData data, boolean fullClick, boolean closeOnly) {
        render(data, fullClick, closeOnly);
    }
}
