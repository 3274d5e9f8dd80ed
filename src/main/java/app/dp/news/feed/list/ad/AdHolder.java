package app.dp.news.feed.list.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.api.ad.container.base.IAdContainer;

import java.util.HashMap;
import java.util.Map;

import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.AdDialogResult;
import app.lib.ad.dialog.api.result.model.AdDialogAction;

/** A list ad: the view its slot opens into, and who hears the user's dislike of it. */
public class AdHolder {
    private final FrameLayout adView;
    public AdInteractionListener dislikeListener;

    AdHolder(FrameLayout adView, String codeId) {
        this.adView = adView;
        this.codeId = codeId;
    }

    public View getAdView() {
        return adView;
    }

    public void setDislikeListener(Activity activity, AdInteractionListener listener) {
        this.dislikeListener = listener;
    }

    /** The user's answer to the ad's dislike choices. */
    public interface AdInteractionListener {
        void onCancel();

        void onSelected(int type, String value);
    }

    private VideoListener videoListener;
    private String codeId;

    /** The ad's own values, added to its play events. */
    public Map<String, Object> getExtraMap() {
        return new HashMap<>();
    }

    public String getRequestId() {
        return String.valueOf(adView.hashCode());
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    /** Opens the slot's ad into its view over the activity: once shown it starts playing; a failure is an error. */
    public void show(final Activity activity, final ShowListener listener) {
        AdManagerHolder.getInstance().showAd(codeId, new IAdContainer() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public ViewGroup getParent() {
                return adView;
            }
        }, result -> {
            if (result.getAction() == AdDialogAction.SHOW_SUCCESS) {
                listener.onAdShow();
                if (videoListener != null) videoListener.onPlayStart();
            } else if (result.getAction() == AdDialogAction.ERROR) {
                listener.onAdError(-1, result.getDesc());
            }
        });
    }

    private RenderListener renderListener;
    private AdDialogResult<?> opened;

    /** The end of the ad's opening into its view (getAd opens it): shown, or failed. */
    void onOpened(AdDialogResult<?> result) {
        if (result.getAction() == AdDialogAction.SHOW_SUCCESS || result.getAction() == AdDialogAction.ERROR) {
            opened = result;
            if (renderListener != null) render(null, renderListener);
        }
    }

    /** Tells the listener whether the ad rendered into its view, at once if its opening has ended, else when it does. */
    public void render(Activity activity, RenderListener listener) {
        renderListener = listener;
        if (opened == null) return;
        if (opened.getAction() == AdDialogAction.ERROR) {
            listener.onRenderFail(-1, opened.getDesc());
        } else {
            listener.onRenderSuccess();
        }
    }

    /** Takes the ad's view off the page and empties it. */
    public void destroy() {
        renderListener = null;
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        adView.removeAllViews();
    }

    public interface RenderListener {
        void onRenderFail(int errCode, String errMsg);

        void onRenderSuccess();
    }

    public interface ShowListener {
        void onAdShow();

        void onAdError(int code, String msg);
    }

    /** The ad video's playback. */
    public interface VideoListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoRepeat();

        void onPlayStart();

        void onPlayPause();

        void onPlayContinue();

        void onPlayComplete();

        void onProgress(long progress, long max);
    }
}
