package com.vellafen.module.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A gold coin floating on the red-envelope header.
 */
public class FloatGoldView extends AppCompatTextView {
    public FloatGoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
