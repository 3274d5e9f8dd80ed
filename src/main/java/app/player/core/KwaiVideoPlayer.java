package app.player.core;

import android.view.Surface;

import com.kwai.video.ksliveplayer.e;

/**
 * VideoPlayer over Kuaishou's live player for one source URL; the player's events reach the
 * listeners set here, on the main thread.
 */
public class KwaiVideoPlayer implements VideoPlayer {
    private final e player;
    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;
    private OnCompletionListener completionListener;
    private PlaybackStateListener stateListener;

    public KwaiVideoPlayer(String url) {
        player = new e(url);
        player.setListener(new e.Listener() {
            @Override
            public void onPrepared() {
                if (preparedListener != null) preparedListener.onPrepared();
            }

            @Override
            public void onPlaying() {
                if (stateListener != null) stateListener.onStarted();
            }

            @Override
            public void onPaused() {
                if (stateListener != null) stateListener.onStopped();
            }

            @Override
            public void onCompleted() {
                if (completionListener != null) completionListener.onCompletion();
            }

            @Override
            public void onError(int what, int extra) {
                if (errorListener != null) errorListener.onError(what, extra);
            }
        });
    }

    @Override
    public void prepare() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setPlaybackStateListener(PlaybackStateListener listener) {
        stateListener = listener;
    }

    @Override
    public e getPlayer() {
        return player;
    }

    @Override
    public void setStateListener(PlaybackStateListener listener) {
        stateListener = listener;
    }
}
