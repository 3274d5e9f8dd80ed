// Part of the vimedia stand-in (com.vimedia.ad.nat.NativeMsgWithMainPicture, not served): a native message ad
// with a main picture, drawn as the plain placeholder ad.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import ad.session.AdItem;

public class NativeMsgWithMainPicture extends NativeMsgView {
    public NativeMsgWithMainPicture(Context context) {
        super(context, o00o00oo);
    }

    public void o0o00O(NativeData data, AdItem item, List<Bitmap> bitmaps) {
        o00O0oOo(data, item, bitmaps);
    }
}
