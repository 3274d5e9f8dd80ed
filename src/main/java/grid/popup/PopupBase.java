/*
 * Shows an inflated or attached view for two seconds and then removes it, through a chained
 * builder: setResId or attachView, then setLabel and setDimensions, then apply. apply adds the
 * view to the window manager from obtainWindowManager; if there is none, it shows the view in a
 * PopupWindow over the activity's decor view. Each shown view stays in the static SHOWING list
 * until dismiss, and release uses that list to close an activity's views.
 */
package grid.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A toast-like view shown for two seconds: in the window manager that obtainWindowManager gives, or else in a
 * popup window over the activity's content.
 */
public class PopupBase implements ViewStyler {
    static final long DURATION = 2000L;
    private static final List<PopupBase> SHOWING = new ArrayList<>();

    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private View view;
    private PopupWindow popup;
    private WindowManager windowManager;

    public PopupBase(Context context) {
        this.context = context;
    }

    /** Window toasts need an activity window to show in. */
    public static boolean canShowPopup() {
        return true;
    }

    public static void release(Activity activity) {
        // The loop iterates over a copy because dismiss removes entries from SHOWING while it
        // runs.
        for (PopupBase p : new ArrayList<>(SHOWING)) {
            if (p.context == activity) {
                p.dismiss();
            }
        }
    }

    public int getGravity() {
        return gravity;
    }

    public int getOffsetX() {
        return 0;
    }

    public int getOffsetY() {
        return 0;
    }

    public View getView() {
        return view;
    }

    /**
     * These hooks serve the window-manager path, and both return null here, so apply uses the
     * PopupWindow unless obtainWindowManager is overridden.
     */
    public WindowManager.LayoutParams createLayoutParams() {
        return null;
    }

    public WindowManager obtainWindowManager() {
        return null;
    }

    @Override
    public ViewStyler setDimensions(int gravity, int width, int height) {
        this.gravity = gravity;
        this.width = width;
        this.height = height;
        return this;
    }

    @Override
    public ViewStyler setResId(int resId) {
        // Inflating with no parent drops the root's layout attributes; in the popup path, the size
        // then comes from setDimensions.
        this.view = LayoutInflater.from(context).inflate(resId, null);
        return this;
    }

    @Override
    public ViewStyler setLabel(int resId, String str) {
        if (view != null) {
            View label = view.findViewById(resId);
            if (label instanceof TextView) {
                ((TextView) label).setText(str);
            }
        }
        return this;
    }

    @Override
    public ViewStyler attachView(View v) {
        this.view = v;
        return this;
    }

    @Override
    public void apply() {
        if (view == null) {
            return;
        }
        windowManager = obtainWindowManager();
        if (windowManager != null) {
            windowManager.addView(view, createLayoutParams());
        } else if (context instanceof Activity) {
            popup = new PopupWindow(view, width, height);
            popup.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, 0, 0);
        } else {
            // A non-activity context with no window manager shows nothing and is not added to
            // SHOWING.
            return;
        }
        SHOWING.add(this);
        // The handler runs on the main looper, so the timed dismiss happens on the main thread two
        // seconds after showing.
        handler.postDelayed(this::dismiss, DURATION);
    }

    public void dismiss() {
        // Cancelling the pending timed dismiss stops a manual dismiss from being followed by a
        // second one; clearing both handles at the end makes repeat calls do nothing.
        handler.removeCallbacksAndMessages(null);
        SHOWING.remove(this);
        // The parent check skips removal when the view is no longer attached.
        if (windowManager != null && view.getParent() != null) {
            windowManager.removeView(view);
        }
        if (popup != null) {
            popup.dismiss();
        }
        windowManager = null;
        popup = null;
    }
}
