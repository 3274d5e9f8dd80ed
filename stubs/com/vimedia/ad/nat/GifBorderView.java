// Part of the vimedia stand-in (com.vimedia.ad.nat.GifBorderView, not served): the animated border of a native
// ad; the stand-in's ads draw none, so it is a plain image view.
package com.vimedia.ad.nat;

import android.content.Context;
import android.widget.ImageView;

public class GifBorderView extends ImageView {
    public GifBorderView(Context context) {
        super(context);
    }
}
