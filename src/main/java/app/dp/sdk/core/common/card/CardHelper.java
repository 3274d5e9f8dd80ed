/*
 * Creates full-size live cards that show an author's name and play that author's stream. Callers
 * bind a feed item's JSON, observe the card's visible and playing states as LiveData, and call
 * play. play opens the stream through a new controller handed to the shared player manager.
 * Detaching hides the card, stops the player and drops the controller, so a later play after
 * reattaching starts afresh.
 */
package app.dp.sdk.core.common.card;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import app.live.request.LiveRequestFactory;
import app.live.sdk.player.LivePlayerController;
import app.live.sdk.player.LivePlayerManager;
import app.live.sdk.player.PlaybackCallback;
import app.player.events.PlayerEventListener;

/** The live cards' views: each shows an anchor's stream, played through the live player. */
public final class CardHelper {
    private CardHelper() {
    }

    /**
     * The listener key, position, module and style do not change the card; every call makes a new
     * LiveCard.
     */
    public static View createCardView(Context context, String listenerKey, int position, int module, int style) {
        return new LiveCard(context);
    }

    /** Gives the card its feed item (JSON): the anchor whose stream it plays. */
    public static void bindCard(View card, String json) {
        ((LiveCard) card).bind(json);
    }

    /**
     * The cast requires a view made by createCardView, otherwise a ClassCastException is thrown.
     */
    public static LiveData<Boolean> observeVisible(View card) {
        return ((LiveCard) card).visible;
    }

    public static LiveData<Boolean> observePlaying(View card) {
        return ((LiveCard) card).playing;
    }

    public static void playCard(View card) {
        ((LiveCard) card).play();
    }

    static final class LiveCard extends TextView {
        /**
         * Both states start false and are changed with setValue, which must run on the main
         * thread.
         */
        final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);
        final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
        String author;
        LivePlayerController controller;

        LiveCard(Context context) {
            super(context);
            setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        }

        void bind(String json) {
            try {
                // Expects an "author" object with a "name" string. A missing key or bad JSON
                // leaves author null, which shows empty text and makes play do nothing.
                author = new JSONObject(json).getJSONObject("author").getString("name");
            } catch (JSONException e) {
                author = null;
            }
            setText(author);
        }

        /** Opens the anchor's stream and starts it once ready; the card's playing state follows the player. */
        void play() {
            // Without an author there is no stream to request. With a controller already set, a
            // stream is already open, so repeat calls are ignored until detach clears it.
            if (author == null || controller != null) return;
            final LivePlayerController player = new LivePlayerController(LiveRequestFactory.buildPlayUrlRequest(author));
            // Stored before prepare, so a detach while the stream is still preparing can stop it.
            controller = player;
            player.setEventListener(new PlayerEventListener() {
                @Override
                public void onStateChanged(PlaybackCallback.PlaybackState state, boolean isPlaying) {
                    playing.setValue(isPlaying);
                }

                @Override
                public void onReady() {
                    // Starting waits for onReady, which follows the prepare call below.
                    player.start();
                }
            });
            LivePlayerManager.getInstance().setPlayerController(player).init();
            player.prepare();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            visible.setValue(true);
        }

        @Override
        protected void onDetachedFromWindow() {
            visible.setValue(false);
            // Stops only a controller whose player exists, but clears the field either way so the
            // next play builds a new player.
            if (controller != null && controller.getPlayer() != null) controller.stop();
            controller = null;
            super.onDetachedFromWindow();
        }
    }
}
