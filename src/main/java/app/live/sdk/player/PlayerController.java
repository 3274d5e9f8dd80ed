/*
 * Contract for the playback object LivePlayerManager stores and passes to AdEventHub: lifecycle
 * calls, player, request and listener.
 */
package app.live.sdk.player;

import app.player.core.VideoPlayer;
import app.player.events.PlayerEventListener;
import app.live.request.LiveRequest;

public interface PlayerController {
    void prepare();

    void start();

    void pause();

    void stop();

    VideoPlayer getPlayer();

    LiveRequest getRequest();

    void setEventListener(PlayerEventListener listener);
}
