/*
 * Implements NativeData.o0O00000_2. When O0OOo0 is called, it hands the given ViewGroup to the
 * stored NativeData through o0o0Ooo0, together with a NativeClickListener; the view list and
 * layout params are not used.
 */
package ad.headline.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

public class NativeRenderListener implements NativeData.o0O00000_2 {
    public final NativeLoadCallback loadCallback;
    /**
     * This is the app-union NativeData type, not the com.vimedia NativeData whose nested interface
     * this class implements.
     */
    public final com.qapp.appunion.sdk.newapi.NativeData nativeData;

    public NativeRenderListener(NativeLoadCallback nativeLoadCallback, com.qapp.appunion.sdk.newapi.NativeData nativeData) {

        this.loadCallback = nativeLoadCallback;
        this.nativeData = nativeData;
    }

    @Override
    public void O0OOo0(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
        this.nativeData.o0o0Ooo0(viewGroup, new NativeClickListener(this));
    }
}
