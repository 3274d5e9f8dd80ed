/*
 * Builds a label with white text on the toast background colour and shows it centred at its
 * wrapped size through the tracker made for the context. A null context or message shows nothing.
 */
package app.feed.sdk.core.component.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

import grid.popup.TrackerFactory;

/**
 * Shows a short message through the toast styler that suits the context.
 */
public class ToastUtils {

    public static void show(Context ctx, String msg) {
        if (ctx == null || msg == null) {
            return;
        }
        TextView label = new TextView(ctx);
        // The padding is 12 dp, halved vertically: at density 3 that is 36 px at the sides and 18
        // px at top and bottom.
        int pad = Math.round(12 * ctx.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad / 2, pad, pad / 2);
        label.setTextColor(Color.WHITE);
        label.setBackgroundResource(R.color.ttdp_toast_bg);
        label.setText(msg);
        TrackerFactory.create(ctx).setDimensions(Gravity.CENTER, -2, -2).attachView(label).apply();
    }
}
