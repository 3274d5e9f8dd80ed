// Part of the GDT stand-in (com.qq.e, not served): what every stand-in ad shares. Callbacks come on the main
// looper, as the SDK's do; a slot named by the test-only system property "ad.nofill" (as the vimedia stand-in
// reads it) answers "no fill"; the creative is a plain placeholder naming its placement and form.
package com.qq.e.comm.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.common.BaseAdapter;
import com.vimedia.ad.nat.PlaceholderView;

public final class StandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final AdError NO_FILL = new AdError(5004, "no fill");

    private StandIn() {
    }

    public static boolean noFill(String placement) {
        return BaseAdapter.isNoFill(placement);
    }

    /** The placeholder creative, full size in its parent; the close button runs onClose. */
    public static PlaceholderView creative(Context context, String placement, String form, Runnable onClick, Runnable onClose) {
        PlaceholderView view = new PlaceholderView(context, placement + " (" + form + ")");
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> onClick.run());
        view.setClickCloseListener(onClose::run);
        return view;
    }

    /** Puts a full-screen creative over the activity, as the SDK's own ad page would. */
    public static PlaceholderView overActivity(android.app.Activity activity, String placement, String form, Runnable onClick, Runnable onClose) {
        PlaceholderView[] view = new PlaceholderView[1];
        view[0] = creative(activity, placement, form, onClick, () -> {
            ((ViewGroup) view[0].getParent()).removeView(view[0]);
            onClose.run();
        });
        activity.addContentView(view[0], view[0].getLayoutParams());
        return view[0];
    }
}
