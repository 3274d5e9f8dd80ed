package app.ui.toast;

import android.widget.Toast;

import app.context.AppContext;

/**
 * Short toasts over the application context.
 */
public final class ToastUtil {

    public static void show(String message) {
        Toast.makeText(AppContext.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
