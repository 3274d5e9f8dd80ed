// Stand-in for the content SDK's bottom-bar button of the news detail page (com.bytedance.sdk.dp, not served): an
// icon over its label; o0O00000 sets the label, o0o00O the icon, o0oOoo00 the icon's size.
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class h extends FrameLayout {
    public final ImageView icon;
    public final TextView label;

    public h(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        label = new TextView(context);
        label.setTextSize(10);
        box.addView(icon);
        box.addView(label);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void o0O00000(String text) {
        label.setText(text);
    }

    public void o0o00O(int drawableRes) {
        icon.setImageResource(drawableRes);
    }

    public void o0oOoo00(int width, int height) {
        icon.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }
}
