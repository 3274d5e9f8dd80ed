/*
 * Creates RewardedVideoDialog instances through a companion object. Its create$default takes a bit
 * mask that chooses which arguments use their defaults.
 */
package com.app.sdk.video.dialog;

import app.lib.ad.callback.AdResultConsumer;
import com.app.ad.sdk.base.model.status.AdStatus;
import com.dialog.core.base.fragment.RewardedVideoDialog;

/** Makes the reward video dialog of a slot. */
public final class RewardDialogFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public RewardedVideoDialog create(String slot, boolean cancelable, AdResultConsumer<AdStatus> consumer) {
            return new RewardedVideoDialog(slot, cancelable, consumer);
        }

        /** Bit 2 of the mask: cancelable takes its default, true. */
        public static RewardedVideoDialog create$default(Companion companion, String slot, boolean cancelable,
                                                         AdResultConsumer<AdStatus> consumer, int mask, Object marker) {
            // For example, mask 2 gives true whatever cancelable is, and mask 0 passes cancelable
            // through unchanged.
            return companion.create(slot, (mask & 2) != 0 || cancelable, consumer);
        }
    }
}
