/*
 * Forwards video and ad playback events by name to a VideoEventCallback, and does nothing when
 * that callback is null. A completion event sets isCompleted, after which play and continue events
 * are suppressed until resetCompleted clears the flag. Play-type events are also suppressed
 * whenever the callback's shouldSkipPlay returns true. Pause, complete, over and error events go
 * through notifyEvent regardless of either condition, while play-type events use notifyPlayEvent.
 */
package app.draw.comment;

import sdk.dp.core.feature.content.event.VideoEventCallback;
import app.draw.comment.CommentModel;

public class VideoEventReporter {

    public VideoEventCallback listener;
    public boolean isCompleted = false;

    public VideoEventReporter(VideoEventCallback listener) {
        this.listener = listener;
    }

    /**
     * Clears the completion flag so play events flow again; for example, after
     * reportVideoComplete, reportVideoPlay sends nothing until this is called.
     */
    public void resetCompleted(int position) {
        isCompleted = false;
    }

    public void reportVideoPause(CommentModel dataItem) {
        if (listener != null) {
            listener.notifyEvent("onVideoPause");
        }
    }

    /**
     * Sends the same onVideoPlay event, under the same conditions, as reportVideoPlay.
     */
    public void reportVideoPlayStart(CommentModel dataItem) {
        if (listener != null && !listener.shouldSkipPlay()) {
            if (!isCompleted) {
                listener.notifyPlayEvent("onVideoPlay");
            }
        }
    }

    public void reportVideoPlay(CommentModel dataItem) {
        if (listener != null && !listener.shouldSkipPlay()) {
            if (!isCompleted) {
                listener.notifyPlayEvent("onVideoPlay");
            }
        }
    }

    public void reportVideoComplete(CommentModel dataItem) {
        isCompleted = true;
        if (listener != null) {
            listener.notifyEvent("onVideoComplete");
        }
    }

    public void reportVideoOver(CommentModel dataItem) {
        if (listener != null) {
            listener.notifyEvent("onVideoOver");
        }
    }

    public void reportAdPause() {
        if (listener != null) {
            listener.notifyEvent("onADVideoPause");
        }
    }

    public void reportAdPlay() {
        if (listener != null && !listener.shouldSkipPlay()) {
            if (!isCompleted) {
                listener.notifyPlayEvent("onADVideoPlay");
            }
        }
    }

    public void reportAdContinue() {
        if (listener != null && !listener.shouldSkipPlay()) {
            if (!isCompleted) {
                listener.notifyPlayEvent("onADVideoContinue");
            }
        }
    }

    public void reportAdComplete() {
        isCompleted = true;
        if (listener != null) {
            listener.notifyEvent("onADVideoComplete");
        }
    }

    public void reportAdError() {
        if (listener != null) {
            listener.notifyEvent("onADVideoError");
        }
    }
}
