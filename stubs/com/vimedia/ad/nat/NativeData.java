// Stand-in for vimedia's native ad data (com.vimedia.ad.nat.NativeData, not served): the fields a network's
// native ad fills in (title, text, pictures, media view) for the ad item it was loaded for, under the
// obfuscated getter names that the app calls.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.session.AdItem;

public class NativeData {
    /** Media (video) events of the ad. */
    public interface o0oOoo00 {
        void onVideoLoad();

        void onVideoError(int code, String message);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }

    /** Download events of the ad. */
    public interface O0OOo0 {
        void onDownloadProgress(int percent);

        void onDownloadFailed(int code, String message);

        void onDownloadFinished();

        void onInstalled();

        void onStart();

        void updateProgress(int progress);

        void onStatusChanged();
    }

    /** Told when the ad's views are registered: the network binds its clicks and impressions to them. */
    public interface o0O00000_2 {
        void O0OOo0(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** The same, under the readable name that some networks' code calls. */
    public interface RegisterViewListener {
        void onRegisterView(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    public void setRegisterViewListener(RegisterViewListener listener) {
        mRegisterListener = listener::onRegisterView;
    }

    protected final Context context;
    protected AdItem mADParam;
    protected View mediaView;
    protected o0oOoo00 mMediaListener;
    protected O0OOo0 mDownloadListener;
    protected o0O00000_2 mRegisterListener;
    protected Object data;
    protected String mTitle = "";
    protected String mDesc = "";
    protected String mButtonText = "";
    protected String mIconUrl = "";
    protected String renderType = "";
    protected Bitmap mLogoBitmap;
    protected Bitmap mImageBitmap;
    protected final List<String> mImageList = new ArrayList<>();

    public NativeData(Context context, AdItem param) {
        this.context = context;
        this.mADParam = param;
    }

    /** The ad item this data was loaded for. */
    public AdItem O0OOo0() {
        return mADParam;
    }

    public String o0O00000() {
        return mButtonText;
    }

    public String o0oOOoOO() {
        return mDesc;
    }

    public String oOooo0() {
        return mTitle;
    }

    public View o0ooooOo() {
        return mediaView;
    }

    public String oooO00O() {
        return renderType;
    }

    public List<String> o00O0oOo() {
        return mImageList;
    }

    public Bitmap o0oOoo00() {
        return mImageBitmap;
    }

    public void oOOoOO0o(Bitmap bitmap) {
        mImageBitmap = bitmap;
    }

    /** Registers the views that show the ad, telling the register listener. */
    public void oOO00oOo(ViewGroup container, List<View> views, ViewGroup.LayoutParams params) {
        if (mRegisterListener != null) mRegisterListener.O0OOo0(container, views, (FrameLayout.LayoutParams) params);
    }
}
