/*
 * Shows a native ad's data full screen over the activity's content and removes it again on close.
 * The ad data's O0OOo0() object is told of the show and of the status change, and then the
 * caller's listener is called.
 */
package ad.nativerender;

import android.app.Activity;
import android.view.ViewGroup;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NativeFullScreenView;

import ad.session.AdItem;
import app.ui.util.ViewUtils;

/** A native ad shown as a plaque over the activity, until its close button is tapped. */
public class NativePlaqueView {
    public interface CloseListener {
        void onClose();
    }

    private final Activity activity;
    private final NativeData data;
    private final CloseListener listener;
    private NativeFullScreenView view;

    public NativePlaqueView(Activity activity, NativeData data, CloseListener listener) {
        this.activity = activity;
        this.data = data;
        this.listener = listener;
    }

    public void show(AdItem item) {
        view = new NativeFullScreenView(activity);
        view.o0(data, null);
        view.setClickCloseListener(this::close);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        data.O0OOo0().onShown();
    }

    public void close() {
        // Returning early when nothing is showing means a repeated close, or a close before show,
        // neither touches the ad data nor calls the listener again.
        if (view == null) return;
        ViewUtils.removeFromParent(view);
        view = null;
        data.O0OOo0().checkStatusChange();
        listener.onClose();
    }
}
