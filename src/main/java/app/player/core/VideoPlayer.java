/*
 * Declares the contract for a media player wrapper: prepare, start, pause and stop, binding an
 * Android Surface for output, registering callbacks, and exposing the wrapped player. Nested
 * single-purpose listener interfaces carry preparation, error, completion, size-change and
 * start/stop events back to callers.
 */
package app.player.core;

import android.view.Surface;

import com.kwai.video.ksliveplayer.e;

/**
 * Abstraction over the underlying media player implementation.
 */
public interface VideoPlayer {

    void prepare();

    void start();

    void pause();

    void stop();

    void setSurface(Surface surface);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setPlaybackStateListener(PlaybackStateListener listener);

    e getPlayer();

    void setStateListener(PlaybackStateListener listener);

    interface OnErrorListener {
        void onError(int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    /**
     * Pairs start and stop notifications in one listener, unlike the single-method callbacks
     * beside it.
     */
    interface PlaybackStateListener {
        void onStarted();

        void onStopped();
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    /**
     * Carries readiness and state-change signals without arguments.
     */
    interface OnStateListener {
        void onReady();

        void onStateChanged();
    }
}
