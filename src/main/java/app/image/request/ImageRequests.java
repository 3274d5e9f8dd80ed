package app.image.request;

import android.content.Context;
import android.view.View;

import oOooo0.o00O0oOo.O0OOo0.o0oOoo00;

/**
 * Typed entry points that return the base lookup result as an ImageRequestManager, so the lookup
 * must be configured to produce this subclass.
 */
public final class ImageRequests {

    public static ImageRequestManager getRequestManager(Context context) {
        return (ImageRequestManager) o0oOoo00.OooO(context);
    }

    public static ImageRequestManager getRequestManager(View view) {
        return (ImageRequestManager) o0oOoo00.oooOOoO(view);
    }
}
