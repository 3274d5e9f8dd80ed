/*
 * Singleton event telling BaseFragment to run onRewardGranted.
 */
package ui.base;

public final class RewardEvent extends UiEvent {
    public static final RewardEvent INSTANCE = new RewardEvent();

    public RewardEvent() {
        super(null);
    }
}
