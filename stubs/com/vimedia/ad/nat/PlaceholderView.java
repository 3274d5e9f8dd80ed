// Part of the vimedia stand-in (com.vimedia.ad.nat, not served): the plain ad that every stand-in view shows in
// place of a network's creative, a solid block naming its slot, with a close button.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlaceholderView extends FrameLayout {
    public final TextView label;
    public final Button close;

    public PlaceholderView(Context context, String slot) {
        super(context);
        setBackgroundColor(Color.rgb(0x30, 0x5f, 0xa8));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(22);
        label.setText("Ad: " + slot);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        close = new Button(context);
        close.setText("Close");
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** The one listener each vimedia view takes for its close button. */
    public interface O0OOo0 {
        void O0OOo0();
    }

    public void setClickCloseListener(O0OOo0 listener) {
        close.setOnClickListener(v -> listener.O0OOo0());
    }

    /** The same listener under the readable name that some networks' code calls. */
    public interface ClickCloseListener extends O0OOo0 {
        void onClickClose();

        @Override
        default void O0OOo0() {
            onClickClose();
        }
    }
}
