/*
 * A TextureView subclass with no behaviour of its own; the shorter constructors chain to the
 * three-argument one, passing null attributes and style 0.
 */
package com.mc.cpyr.module_photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public final class CainTextureView extends TextureView {

    public CainTextureView(Context context) {
        this(context, null);
    }

    public CainTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CainTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
