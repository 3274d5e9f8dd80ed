/*
 * Plays an mp4 URL from a local WallpaperApiServer through AmazingVideoPlayer, then checks repeat
 * mode, autoplay, the buffering report and how the activity's pause, resume and destroy map to
 * PlayStatus values. The server is stopped in the finally block, so a failing assertion does not
 * leave it running for later tests.
 */
package com.mc.cpyr.module_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.mc.cpyr.state.PlayStatus;
import com.mc.cpyr.state.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.server.WallpaperApiServer;

@RunWith(RobolectricTestRunner.class)
public class AmazingVideoPlayerTest {

    @Test
    public void playsAUrlInItsContainerAndFollowsTheLifecycle() throws Exception {
        WallpaperApiServer server = WallpaperApiServer.start();
        try {
            // setup() takes the activity to resumed, so the later pause and resume calls are real
            // lifecycle transitions.
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            FragmentActivity activity = controller.get();
            AmazingVideoPlayer player = new AmazingVideoPlayer(activity, activity);
            List<PlayStatus> states = new ArrayList<>();
            FrameLayout container = new FrameLayout(activity);

            // The callback receives the player's state LiveData; observeForever records every
            // state without a lifecycle owner, and returning Unit.INSTANCE satisfies the Kotlin
            // function type.
            player.playVideo(container, server.url() + "/image/clip.mp4", liveData -> {
                liveData.observeForever((PlayerState s) -> states.add(s.getState()));
                return kotlin.Unit.INSTANCE;
            });
            // REPEAT_MODE_ONE loops the single clip.
            assertEquals(com.google.android.exoplayer2.Player.REPEAT_MODE_ONE, player.getVideoPlayer().getRepeatMode());
            assertTrue(player.getVideoPlayer().getPlayWhenReady());
            // The player reports through its Player.Listener on the main looper: preparing the URL buffers.
            for (int i = 0; i < 100 && !states.contains(PlayStatus.BUFFERING); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // Passing states.toString() as the message shows every recorded state if BUFFERING
            // never arrived.
            assertTrue(states.toString(), states.contains(PlayStatus.BUFFERING));
            // The view joins its container only once the player is ready.
            assertEquals(0, container.getChildCount());

            // Pausing the activity is expected to pause playback, and resuming it to restart, as
            // read from getPlaybackState.
            controller.pause();
            assertEquals(PlayStatus.PAUSE, player.getPlaybackState().getValue().getState());
            controller.resume();
            assertEquals(PlayStatus.PLAYING, player.getPlaybackState().getValue().getState());
            // The full teardown chain ends with the playback state at COMPLETE.
            controller.pause().stop().destroy();
            assertEquals(PlayStatus.COMPLETE, player.getPlaybackState().getValue().getState());
        } finally {
            server.stop();
        }
    }
}
