/*
 * Builds a NativeAdData for the slot from a native-ad load result. Only the first NativeData in
 * the list is used: its fields are copied across, and a non-null value from o0OOOooo switches the
 * render type to video. The SDK's video and download events are relayed to listeners that may
 * later be set on the NativeAdData. A NativeRenderListener is attached, and the finished data is
 * delivered through onNativeLoaded2. Load errors go to onLoadFailed.
 */
package ad.headline.splash;

import android.util.Log;

import com.qapp.appunion.sdk.newapi.NativeData;

import java.util.List;

import ad.nativerender.NativeAdData;
import ad.sdk.msg.MsgDownloadListener;
import ad.sdk.msg.MsgLoadListener;
import ad.sdk.msg.MsgVideoListener;
import ad.session.AdHub;
import ad.session.AdItem;

public class NativeLoadCallback implements MsgLoadListener {

    public final AdItem adItem;

    public NativeLoadCallback(AdAgent adAgent, AdItem adItem) {
        this.adItem = adItem;
    }

    @Override
    public void onError(String errorMsg) {
        Log.e("VigameNewAgent", "Msg load failed,errorMsg=" + errorMsg);
        adItem.onLoadFailed("", errorMsg);
    }

    @Override
    public void onLoad(List<NativeData> nativeDataList) {
        // onLoadData is reported before the list is checked. An empty list, or a null first
        // element, stops here with neither onNativeLoaded2 nor onLoadFailed called.
        adItem.onLoadData();
        if (nativeDataList.size() > 0 && nativeDataList.get(0) != null) {
            Log.i("VigameNewAgent", "Msg data load success");
            final  NativeData nativeData = nativeDataList.get(0);
            final NativeAdData nativeAdData = new NativeAdData(AdHub.instance().getApplication(), adItem);
            nativeAdData.setData(nativeData);
            nativeAdData.setIconUrl(nativeData.ooOO0OOO());
            nativeAdData.setLogoBitmap(nativeData.oO0oOo00());

            nativeAdData.setTitle(nativeData.OoooOOo());
            nativeAdData.setDesc(nativeData.o00Ooo00());
            nativeAdData.setButtonText(nativeData.O00000());
            // "SignleImg" is the default render type and stays unless the video check below
            // replaces it.
            nativeAdData.setRenderType("SignleImg");

            // A non-null result here marks the ad as video and is also passed to setVideo once the
            // video listener has been attached.
            if (nativeData.o0OOOooo() != null) {
                Log.i("VigameNewAgent", "Msg type is video");
                nativeAdData.setRenderType("video");
                nativeData.ooO0Ooo0(new MsgVideoListener() {
                    @Override
                    public void onError(String errorMsg) {
                        Log.i("VigameNewAgent", "Msg video onVideoLoadFailed:" + errorMsg);
                        // Each video event is relayed only if a media listener is set on
                        // nativeAdData at that moment. Events that arrive earlier are only logged.
                        if (nativeAdData.getMediaListener() != null) {
                            // Load errors and play errors both reach the media listener with the
                            // fixed code 0.
                            nativeAdData.getMediaListener().onVideoError(0, errorMsg);
                        }
                    }

                    @Override
                    public void onPlayError(String errorMsg) {
                        Log.i("VigameNewAgent", "Msg video onVideoPlayError:" + errorMsg);
                        if (nativeAdData.getMediaListener() != null) {
                            nativeAdData.getMediaListener().onVideoError(0, errorMsg);
                        }
                    }

                    @Override
                    public void onPlayFinish() {
                        Log.i("VigameNewAgent", "Msg video onVideoPlayFinish");
                        if (nativeAdData.getMediaListener() != null) {
                            nativeAdData.getMediaListener().onVideoAdComplete();
                        }
                    }

                    @Override
                    public void onLoaded() {
                        Log.i("VigameNewAgent", "Msg video onVideoLoaded");
                        if (nativeAdData.getMediaListener() != null) {
                            nativeAdData.getMediaListener().onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (nativeAdData.getMediaListener() != null) {
                            nativeAdData.getMediaListener().onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Log.i("VigameNewAgent", "Msg video onVideoPlayStart");
                        if (nativeAdData.getMediaListener() != null) {
                            nativeAdData.getMediaListener().onVideoAdStartPlay();
                        }
                    }
                });
                nativeAdData.setVideo(nativeData.o0OOOooo());
            }

            // The image list is added for both single-image and video ads.
            nativeAdData.addImageList(nativeData.oOO0O0oo());
            // Only progress, finish and error are relayed to the download listener. Start is only
            // logged, and pause is ignored.
            nativeData.oO0oo0o(new MsgDownloadListener() {
                @Override
                public void onStart() {
                    Log.i("VigameNewAgent", "Msg video onDownloadStart");
                }

                @Override
                public void onProgress(int progress) {
                    if (nativeAdData.getDownloadListener() != null) {
                        nativeAdData.getDownloadListener().onDownloadProgress(progress);
                    }
                }

                @Override
                public void onPause(String s) {

                }

                @Override
                public void onFinish() {
                    Log.i("VigameNewAgent", "Msg video onDownloadFinish");
                    if (nativeAdData.getDownloadListener() != null) {
                        nativeAdData.getDownloadListener().onDownloadFinished();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    Log.i("VigameNewAgent", "Msg video onDownloadFailed:" + errorMsg);
                    if (nativeAdData.getDownloadListener() != null) {
                        nativeAdData.getDownloadListener().onDownloadFailed(0, errorMsg);
                    }
                }
            });
            // The render listener keeps a reference back to this callback, so that
            // NativeClickListener can later reach adItem.
            nativeAdData.setRegisterListener(new NativeRenderListener(this, nativeData));
            // Delivered last, after every field and listener has been set, so the receiver gets a
            // fully built NativeAdData.
            adItem.onNativeLoaded2(nativeAdData);
            Log.i("VigameNewAgent", "Msg load success");
        }
    }
}
