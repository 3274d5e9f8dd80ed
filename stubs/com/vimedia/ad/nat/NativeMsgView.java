// Part of the vimedia stand-in (com.vimedia.ad.nat.NativeMsgView, not served): a native message ad in one of
// two styles, drawn as the plain placeholder ad.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import ad.session.AdItem;

public class NativeMsgView extends PlaceholderView {
    public static final int o00o00oo = 1;
    public static final int ooO0oOO = 2;

    public NativeMsgView(Context context, int style) {
        super(context, "msg");
    }

    public NativeMsgView(Context context) {
        this(context, o00o00oo);
    }

    /** Draws the ad of the item in the placeholder, sized by the view's own (wrap) layout. */
    public void render(NativeData data, AdItem item) {
        label.setText("Ad: " + item.getPositionName() + " (native msg)");
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void o0(NativeData data, AdItem item) {
        o00O0oOo(data, item, null);
    }

    public void o00O0oOo(NativeData data, AdItem item, List<Bitmap> bitmaps) {
        label.setText("Ad: " + item.getPositionName());
        int width = item.getIntExtra("width");
        int height = item.getIntExtra("height");
        setLayoutParams(new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, height > 0 ? height : LayoutParams.WRAP_CONTENT));
        ((LayoutParams) getLayoutParams()).leftMargin = item.getIntExtra("x");
        ((LayoutParams) getLayoutParams()).topMargin = item.getIntExtra("y");
    }
}
