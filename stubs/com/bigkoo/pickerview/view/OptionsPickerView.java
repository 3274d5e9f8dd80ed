/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, package com.bigkoo.pickerview), not
 * served here: only the members the app calls. One wheel over the options' texts.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker options;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, "optionspicker");
        this.listener = listener;
        // Only one wheel is built, unlike the library, which can show up to three linked wheels,
        // so returnData always reports 0 for options2 and options3.
        options = addWheel();
    }

    public void setPicker(List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        options.setDisplayedValues(null);
        options.setMinValue(0);
        options.setMaxValue(Math.max(0, texts.length - 1));
        options.setDisplayedValues(texts.length == 0 ? null : texts);
    }

    @Override
    public void returnData() {
        listener.onOptionsSelect(options.getValue(), 0, 0, contentView);
    }
}
