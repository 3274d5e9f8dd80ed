/*
 * A text view with no behaviour of its own; having only the attribute constructor, it is created
 * by layout inflation.
 */
package com.vellafen.module.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The lottery wheel of the red-envelope header.
 */
public class FloatLotteryWheelView extends AppCompatTextView {
    public FloatLotteryWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
