/*
 * Works out a reward after a phrase round, tells the listener, and shows a dialog. showReward sets
 * the award table, takes an amount from the MoneyState singleton on success when the count is
 * positive and otherwise 0, and picks GOLD on success or GIFTBAG on failure. It then calls
 * onReward and showDialog. showDialog picks a dialog by rewardType and, when that dialog closes,
 * reports the same amount through onRewardAmount. showGoldReward follows the same path but skips
 * the count check and the onReward call.
 */
package app.ui.reward;

import java.lang.ref.WeakReference;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.game.play.common.award.AwardDialog;
import app.game.play.common.award.AwardDialogHelper;
import app.libcommon.ui.dialog.award.AwardSuccessDialog;
import app.game.play.common.award.AwardType;
import app.game.play.common.award.WrongTipsDialog;
import app.game.play.common.bank.BankBaseFragment;
import app.game.play.common.bank.Listener;
import app.bank.interest.MoneyState;
import app.pool.WeightedPool;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class RewardFragment extends BankBaseFragment {
    /**
     * May be null; every use checks for null first, so a fragment without a listener still shows
     * its dialogs.
     */
    public RewardListener listener;
    /**
     * Created on the first showDialog call that has a non-null activity, then reused for all later
     * calls, even with a different activity.
     */
    public AwardDialogHelper dialogHelper;

    public final RewardListener getListener() {
        return this.listener;
    }

    public final void setListener(RewardListener listener) {
        this.listener = listener;
    }

    /**
     * Stays GOLD until showReward or showGoldReward sets it; showDialog chooses the dialog from
     * this value.
     */
    public AwardType rewardType = AwardType.GOLD;

    public final void setGoldReward(boolean b) {
        rewardType = b ? AwardType.GOLD : AwardType.GIFTBAG;
    }

    public float getDelaySeconds() {
        // Returns the award amount computed by the MoneyState singleton. The same value goes to
        // the listener and to the dialog.
        return MoneyState.computeAward$default(MoneyState.Companion.getInstance(), false, 1, null);
    }

    // Picks one of the weighted value ranges.
    public final WeightedPool.Option<IntRange> createAwardTable() {
        WeightedPool.Option option;
        // A new pool is built on each call, giving the ranges 20–50, 30–70 and 150–200 the weights
        // 80, 20 and 25.
        WeightedPool<IntRange> pool = new WeightedPool<>();
        option = new WeightedPool.Option<>(new IntRange(20, 50));
        pool.add(option, 80);
        option = new WeightedPool.Option<>(new IntRange(30, 70));
        pool.add(option, 20);
        option = new WeightedPool.Option<>(new IntRange(150, 200));
        pool.add(option, 25);
        return pool.pick();
    }

    public final float getRewardAmount(int destPhraseSerialRight) {
        // A count of 0 or less gives 0.0. For example, 3 gives the MoneyState amount.
        return destPhraseSerialRight <= 0 ? 0.0F : this.getDelaySeconds();
    }

    public AwardType getRewardType() {
        return this.rewardType;
    }

    public final void showReward(FragmentActivity activity, boolean success, int destPhraseSerialRight) {
        RewardFragment reward = this;
        reward.setAwardTable(reward.createAwardTable());
        // On failure the amount stays 0.0, so both the listener and the dialog receive zero.
        float delay = 0.0F;
        if (success) {
            delay = reward.getRewardAmount(destPhraseSerialRight);
        }

        // rewardType has to be set before it is read for the listener below and inside showDialog.
        reward.setGoldReward(success);
        Listener rewardListener = reward.getListener();
        if (rewardListener != null) {
            Listener target = rewardListener;
            AwardType type = reward.getRewardType();
            // The listener is told about the reward before any dialog is shown.
            target.onReward(delay, destPhraseSerialRight, type);
        }

        reward.showDialog(delay, activity);
    }

    public final void showGoldReward(FragmentActivity activity) {
        RewardFragment reward = this;
        reward.setAwardTable(reward.createAwardTable());
        // Always treated as a gold reward, with no count check and no onReward call.
        float delay = reward.getDelaySeconds();
        reward.setGoldReward(true);
        reward.showDialog(delay, activity);
    }

    public final void showDialog(float delay, FragmentActivity activity) {
        // The reference is created from the parameter itself, so host is null only when activity
        // is null.
        FragmentActivity host = (FragmentActivity) (new WeakReference<>(activity)).get();
        if (host != null) {
            if (this.dialogHelper == null) {
                this.dialogHelper = new AwardDialogHelper(host);
            }

            switch (this.getRewardType()) {
                case GIFTBAG:
                    AwardDialogHelper helper = this.dialogHelper;
                    if (helper != null) {
                        // The GIFTBAG dialog is created without an amount, yet onClose still
                        // reports the amount to the listener.
                        AwardDialog dialog = WrongTipsDialog.Companion.newInstance();
                        FragmentManager fragmentManager = host.getSupportFragmentManager();
                        Function1<Integer, Unit> onClose = (Function1) (new Function1<Integer, Unit>() {
                            public final void invoke(int it) {
                                RewardFragment.RewardListener rewardListener = RewardFragment.this.getListener();
                                if (rewardListener != null) {
                                    rewardListener.onRewardAmount(delay);
                                }

                            }

                            @Override
                            public Unit invoke(Integer p1) {
                                // Adapts Function1's boxed invoke to the int version; a null
                                // argument would throw when it is unboxed.
                                invoke(p1.intValue());
                                return Unit.INSTANCE;
                            }
                        });
                        helper.show(dialog, fragmentManager, "WrongTipsDialog", onClose);
                        return;
                    }
                    break;
                case GOLD:
                    AwardDialogHelper dialogHelper = this.dialogHelper;
                    if (dialogHelper != null) {
                        // The GOLD dialog receives the amount so it can display it.
                        AwardDialog dialog = AwardSuccessDialog.Companion.newInstance(delay);
                        FragmentManager fragmentManager = host.getSupportFragmentManager();
                        Function1<Integer, Unit> onClose = (Function1) (new Function1<Integer, Unit>() {
                            public final void invoke(int it) {
                                RewardFragment.RewardListener rewardListener = RewardFragment.this.getListener();
                                if (rewardListener != null) {
                                    rewardListener.onRewardAmount(delay);
                                }

                            }

                            @Override
                            public Unit invoke(Integer p1) {
                                invoke(p1.intValue());
                                return Unit.INSTANCE;
                            }
                        });
                        dialogHelper.show(dialog, fragmentManager, "GameGoldAwardDialog", onClose);
                    }
                    break;
                // Any other AwardType shows no dialog and never calls onRewardAmount.
                default:
                    break;
            }
        }
    }

    public interface RewardListener extends Listener {
        /**
         * Called when the reward dialog closes, with the amount worked out before the dialog was
         * shown.
         */
        void onRewardAmount(float rewardAmount);

    }

    public static final class Builder {
        /**
         * Builder wraps a single instance, so every call to build returns that same fragment.
         */
        public final RewardFragment instance = new RewardFragment();

        public final RewardFragment.Builder setListener(RewardFragment.RewardListener _listener2) {
            this.instance.setListener(_listener2);
            return this;
        }

        public final RewardFragment build() {
            return this.instance;
        }
    }
}
