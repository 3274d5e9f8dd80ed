// Stand-in for the content SDK's share dialog (com.bytedance.sdk.dp, not served): a bottom list of copy link (when
// there is a link), privacy settings and cancel; o00O0oOo shows or hides copy link, oooO00O the report entry (none here).
package com.bytedance.sdk.dp.proguard.ak;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 extends Dialog {
    private final TextView copyLink;
    private o0oOoo00 listener;

    private a_2(Activity activity) {
        super(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        copyLink = item(box, "Copy link", () -> listener.b());
        item(box, "Privacy settings", () -> listener.c());
        item(box, "Cancel", () -> listener.a());
        setContentView(box);
    }

    public static a_2 O0OOo0(Activity activity) {
        return new a_2(activity);
    }

    private TextView item(LinearLayout box, String text, Runnable action) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(48, 32, 48, 32);
        view.setOnClickListener(v -> {
            dismiss();
            if (listener != null) action.run();
        });
        box.addView(view);
        return view;
    }

    public void o0oOoo00(o0oOoo00 listener) {
        this.listener = listener;
    }

    public void o00O0oOo(boolean showCopyLink) {
        copyLink.setVisibility(showCopyLink ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void oooO00O(boolean showReport) {
    }

    public interface o0oOoo00 {
        void a();

        void b();

        void c();
    }
}
