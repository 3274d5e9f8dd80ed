package app.dp.news.feed.list.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/** A list ad: the view its slot opens into, and who hears the user's dislike of it. */
public class AdHolder {
    private final FrameLayout adView;
    public AdInteractionListener dislikeListener;

    AdHolder(FrameLayout adView) {
        this.adView = adView;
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
}
