/*
 * Wraps the ad layer's dialog for one slot and turns its actions into AdStatus results for the
 * consumer. Construct it, call attach, then call show, since show hands the stored manager and tag
 * to the dialog. Two flags carry the state between actions: shown records a SHOW_SUCCESS, and
 * ended shuts out every action after the first CLOSE or ERROR.
 */
package com.dialog.core.base.fragment;

import androidx.fragment.app.FragmentManager;

import ads.dialog.core.AdDialogs;
import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import com.app.ad.sdk.base.model.status.AdStatus;

/**
 * A slot's reward video in the ad layer's dialog: hands on REWARDED when it pays, then CLOSE; a close
 * or an error before the video showed ends once as CLOSE_NO_IMPRESSION.
 */
public final class RewardedVideoDialog {
    private final String slot;
    private final boolean cancelable;
    private final AdResultConsumer<AdStatus> consumer;
    private FragmentManager fragmentManager;
    private String tag;
    private boolean shown;
    private boolean ended;

    public RewardedVideoDialog(String slot, boolean cancelable, AdResultConsumer<AdStatus> consumer) {
        this.slot = slot;
        this.cancelable = cancelable;
        this.consumer = consumer;
    }

    public RewardedVideoDialog attach(FragmentManager fragmentManager, String tag) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        return this;
    }

    public void show() {
        // The same cancelable flag fills two places of the config, and the callback routes every
        // dialog action into onAction.
        AdDialogs.AdDialogFactory.create(new AdDialogs.AdDialogConfig(slot, cancelable, false, cancelable),
                new AdDialogs.AdDialogCallback(this::onAction)).show(fragmentManager, tag);
    }

    private void onAction(AdDialogAction action) {
        // Once ended is set, a repeated CLOSE or ERROR or a late REWARD is dropped, so the
        // consumer gets at most one closing status.
        if (ended) {
            return;
        }
        if (action == AdDialogAction.SHOW_SUCCESS) {
            shown = true;
        } else if (action == AdDialogAction.REWARD) {
            // REWARD has no flag of its own, so each REWARD action that comes before the end is
            // passed on.
            consumer.accept(AdStatus.REWARDED);
        } else if (action == AdDialogAction.CLOSE || action == AdDialogAction.ERROR) {
            ended = true;
            // For example, SHOW_SUCCESS then CLOSE gives CLOSE, while an ERROR before any
            // SHOW_SUCCESS gives CLOSE_NO_IMPRESSION.
            consumer.accept(shown ? AdStatus.CLOSE : AdStatus.CLOSE_NO_IMPRESSION);
        }
    }
}
