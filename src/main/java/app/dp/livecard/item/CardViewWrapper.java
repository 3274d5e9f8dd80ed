/*
 * Wraps one card View and sends each action through CardHelper. create builds a new card view and
 * wrap reuses an existing one. The other methods expose the card's visibility and playing state as
 * LiveData, start playback, or bind the item JSON. It keeps no state apart from the view.
 */
package app.dp.livecard.item;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.dp.sdk.core.common.card.CardHelper;

public class CardViewWrapper {
    public View view;

    public CardViewWrapper(View v) {
        view = v;
    }

    /**
     * The key, position, module and style values go straight to CardHelper unchanged.
     */
    public static CardViewWrapper create(Context context, String listenerKey, int position, int module, int style) {
        return new CardViewWrapper(CardHelper.createCardView(context, listenerKey, position, module, style));
    }

    public static CardViewWrapper wrap(View v) {
        return new CardViewWrapper(v);
    }

    public View getView() {
        return view;
    }

    public LiveData<Boolean> liveDataVisible() {
        return CardHelper.observeVisible(view);
    }

    public LiveData<Boolean> liveDataPlaying() {
        return CardHelper.observePlaying(view);
    }

    public void play() {
        CardHelper.playCard(view);
    }

    /** Hands the card its item (JSON); the other values name the show for the card's stats. */
    public void report(String json, String category, String requestId, String logId, boolean a, boolean b, boolean c) {
        CardHelper.bindCard(view, json);
    }
}
