/*
 * Adds a dislike callback with a boolean flag and a raw list to FragmentContract.
 */
package app.dp.livecard.item;

import java.util.List;

import app.sdk.dp.core.impl.base.FragmentContract;

public interface DislikeState extends FragmentContract {
    void onDislike(boolean isSaas, List data);
}
