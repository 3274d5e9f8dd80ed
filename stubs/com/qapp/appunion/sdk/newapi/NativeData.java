// Stand-in for the vigame "new" ad SDK's native ad (com.qapp.appunion.sdk.newapi.NativeData, not served), under the
// obfuscated names that the agent calls: the plain placeholder ad naming its code as its title and as its media
// (video) view, with no icon, logo, text or pictures. It neither plays nor downloads, so those listeners get no
// events; registered, the container is shown and a tap on it clicks.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.vimedia.ad.nat.PlaceholderView;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.msg.MsgClickListener;
import ad.sdk.msg.MsgDownloadListener;
import ad.sdk.msg.MsgVideoListener;

public class NativeData {
    private final String code;
    private final View media;

    public NativeData(Context context, String code) {
        this.code = code;
        this.media = new PlaceholderView(context, code);
    }

    /** The icon's URL. */
    public String ooOO0OOO() {
        return "";
    }

    /** The network's logo. */
    public Bitmap oO0oOo00() {
        return null;
    }

    /** The title. */
    public String OoooOOo() {
        return code;
    }

    /** The description. */
    public String o00Ooo00() {
        return "";
    }

    /** The button's text. */
    public String O00000() {
        return "";
    }

    /** The video view. */
    public View o0OOOooo() {
        return media;
    }

    /** The pictures' URLs. */
    public List<String> oOO0O0oo() {
        return new ArrayList<>();
    }

    public void ooO0Ooo0(MsgVideoListener listener) {
    }

    public void oO0oo0o(MsgDownloadListener listener) {
    }

    /** Registers the container that shows the ad. */
    public void o0o0Ooo0(ViewGroup container, MsgClickListener listener) {
        container.setOnClickListener(v -> listener.onClick());
        listener.onShow();
    }
}
