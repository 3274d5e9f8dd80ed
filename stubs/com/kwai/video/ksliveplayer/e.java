// Stand-in for Kuaishou's live player (com.kwai.video.ksliveplayer, not served here). It renders nothing: prepare
// fetches the stream from its URL off the main thread and reports prepared (or an error with the HTTP code);
// start plays the fetched stream, one millisecond a byte, on the main looper, and reports playing, then
// completed when the stream is played out; pause keeps the rest for the next start. Called members only.
package com.kwai.video.ksliveplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class e {
    public interface Listener {
        void onPrepared();

        void onPlaying();

        void onPaused();

        void onCompleted();

        void onError(int what, int extra);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private Listener listener;
    private long remainingMs;
    private long startedAt;
    private boolean playing;
    private final Runnable complete = () -> {
        playing = false;
        remainingMs = 0;
        listener.onCompleted();
    };

    public e(String url) {
        this.url = url;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSurface(Surface surface) {
    }

    public void prepareAsync() {
        new Thread(() -> {
            int code = -1;
            long length = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                code = connection.getResponseCode();
                if (code == 200) {
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) length += n;
                    }
                }
            } catch (Exception ignored) {
            }
            int result = code;
            long bytes = length;
            main.post(() -> {
                if (result == 200 && bytes > 0) {
                    remainingMs = bytes;
                    listener.onPrepared();
                } else {
                    listener.onError(1, result);
                }
            });
        }).start();
    }

    public void start() {
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        main.postDelayed(complete, remainingMs);
        listener.onPlaying();
    }

    public void pause() {
        if (!playing) return;
        main.removeCallbacks(complete);
        remainingMs -= SystemClock.uptimeMillis() - startedAt;
        playing = false;
        listener.onPaused();
    }

    public void stop() {
        main.removeCallbacks(complete);
        playing = false;
    }
}
