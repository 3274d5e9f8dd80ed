/*
 * Turns a live request into playback in two hops: prepare resolves the URL on the request executor
 * and then posts open to the main thread, which builds the player, wires its callbacks to the
 * event listener and prepares it. start, pause and stop only forward to that player, so they need
 * open to have run first.
 */
package app.live.sdk.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.live.async.RequestExecutor;
import app.live.request.LiveRequest;
import app.player.core.KwaiVideoPlayer;
import app.player.core.VideoPlayer;
import app.player.events.PlayerEventListener;

/**
 * Plays one live request: prepare resolves its source URL off the main thread (through
 * LivePlayerManager's SourceUrlResolver), then opens a VideoPlayer on it; the player's events reach
 * the PlayerEventListener (onReady when prepared, then playing, paused, completed or error).
 */
public class LivePlayerController implements PlayerController {
    /**
     * open and every listener call run on the main thread through this handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LiveRequest request;
    private VideoPlayer player;
    /**
     * Read at each event, so a listener set after prepare still hears the events that follow, but
     * earlier ones are lost.
     */
    private PlayerEventListener listener;

    public LivePlayerController(LiveRequest request) {
        this.request = request;
    }

    @Override
    public void prepare() {
        // The resolver may block, so it runs off the main thread; LivePlayerManager must already
        // hold a resolver.
        RequestExecutor.execute(() -> {
            String url = LivePlayerManager.getInstance().getSourceUrlResolver().resolve(request);
            main.post(() -> open(url));
        });
    }

    private void open(String url) {
        // A null or empty URL is reported as an error, no player is built, and getPlayer stays
        // null.
        if (TextUtils.isEmpty(url)) {
            report(PlaybackCallback.PlaybackState.ERROR, false);
            return;
        }
        // Each open builds a new player, and the field then points to it.
        player = new KwaiVideoPlayer(url);
        player.setOnPreparedListener(() -> {
            if (listener != null) listener.onReady();
        });
        player.setPlaybackStateListener(new VideoPlayer.PlaybackStateListener() {
            @Override
            public void onStarted() {
                // Only the started state reports isPlaying as true.
                report(PlaybackCallback.PlaybackState.PLAYING, true);
            }

            @Override
            public void onStopped() {
                // A stop from the player is reported as paused, not as a separate stopped state.
                report(PlaybackCallback.PlaybackState.PAUSED, false);
            }
        });
        player.setOnCompletionListener(() -> report(PlaybackCallback.PlaybackState.COMPLETED, false));
        player.setOnErrorListener((what, extra) -> report(PlaybackCallback.PlaybackState.ERROR, false));
        player.prepare();
    }

    private void report(PlaybackCallback.PlaybackState state, boolean isPlaying) {
        if (listener != null) listener.onStateChanged(state, isPlaying);
    }

    @Override
    public void start() {
        // Throws NullPointerException until open has built the player, that is, before the URL has
        // resolved.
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
    public VideoPlayer getPlayer() {
        return player;
    }

    @Override
    public LiveRequest getRequest() {
        return request;
    }

    @Override
    public void setEventListener(PlayerEventListener listener) {
        this.listener = listener;
    }
}
