/*
 * A PopupBase that adds its view through the Activity's own WindowManager, using toast-like layout
 * params built from the base class's gravity and offsets.
 */
package grid.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

/**
 * 在窗口显示
 * Notes: 此方案以Activity为容器
 */
public class WindowToast extends PopupBase {

    public WindowToast(Context context) {
        super(context);
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable, so the window takes no key focus; translucent, wrap-content sized, with
        // the system toast animation.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = android.R.style.Animation_Toast;

        params.gravity = getGravity();
        params.x = getOffsetX();
        params.y = getOffsetY();

        return params;
    }

    @Override
    public WindowManager obtainWindowManager() {
        // Any other context yields no window manager; the factory creates this class only for an
        // Activity.
        if (context instanceof Activity) {
            return ((Activity) context).getWindowManager();
        }
        return null;
    }

}
