/*
 * Tests RewardFragment's award and tips dialogs against a fake clock. The computation scheduler is
 * replaced by a TestScheduler, so countdowns move only when the test advances it. The io scheduler
 * runs work at once on the calling thread. The listener records each onReward and onRewardAmount
 * call as a string in heard, so order and arguments can be compared. Each test shows a reward on a
 * plain FragmentActivity and idles the main looper after every action so posted UI work runs.
 * tearDown resets RxJavaPlugins so these handlers do not carry over to other tests.
 */
package app.ui.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bank.interest.MoneyState;
import app.game.play.common.award.AwardType;
import app.game.play.common.award.WrongTipsDialog;
import app.libcommon.ui.dialog.award.AwardSuccessDialog;
import cn.bweandroidhvc.ldctspower.R;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RewardFragmentTest {
    /**
     * Virtual time: work scheduled on the computation scheduler runs only on advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Entries look like "reward <amount> <rightCount> <type>" and "closed <amount>".
     */
    private final List<String> heard = new ArrayList<>();
    private FragmentActivity activity;
    private RewardFragment reward;

    @Before
    public void setUp() {
        // Installed before any dialog is shown, so the dialogs' timers use the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        reward = new RewardFragment.Builder().setListener(new RewardFragment.RewardListener() {
            @Override
            public void onReward(float amount, int rightCount, AwardType type) {
                heard.add("reward " + amount + " " + rightCount + " " + type);
            }

            @Override
            public void onRewardAmount(float rewardAmount) {
                heard.add("closed " + rewardAmount);
            }
        }).build();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightRoundShowsTheAwardDialogWhoseCloseComesAtTheFourthSecondAndReportsTheAmount() {
        reward.showReward(activity, true, 3);
        idle();
        AwardSuccessDialog dialog = (AwardSuccessDialog) activity.getSupportFragmentManager().findFragmentByTag("GameGoldAwardDialog");
        // The amount comes from the dialog itself, and both the listener entry and the shown text
        // are checked against it.
        float amount = dialog.awardGold;
        assertEquals("reward " + amount + " 3 GOLD", heard.get(0));
        assertEquals(MoneyState.Companion.getInstance().formatMoney(amount), dialog.getBinding().dialSucGoldView.getText().toString());
        View close = dialog.getBinding().dialSucClose;
        // ticks 3, 2, 1 (at 0, 1 and 2 s), then the close button at the fourth tick
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
        // After 2 s the countdown shows "1" and the close button is still hidden.
        assertEquals("1", dialog.getBinding().dialSucCountDownTv.getText().toString());
        assertEquals(View.GONE, close.getVisibility());
        // One more second reaches the fourth tick at 3 s, which shows the close button.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals(View.VISIBLE, close.getVisibility());

        // the reward video fails (its slot is not filled): no double, the base amount stays and is reported
        dialog.getBinding().dialSucDoubleBtn.performClick();
        idle();
        assertEquals(MoneyState.Companion.getInstance().formatMoney(amount), dialog.getBinding().dialSucGoldView.getText().toString());
        // Closing reports the base amount through onRewardAmount and removes the dialog from the
        // fragment manager.
        close.performClick();
        idle();
        assertEquals("closed " + amount, heard.get(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GameGoldAwardDialog"));
    }

    @Test
    public void wrongRoundShowsTheGiftBagAndGoldRewardSkipsTheCount() {
        // A wrong round with a count of 2 reports amount 0.0 and type GIFTBAG.
        reward.showReward(activity, false, 2);
        idle();
        assertEquals("reward 0.0 2 GIFTBAG", heard.get(0));
        WrongTipsDialog tips = (WrongTipsDialog) activity.getSupportFragmentManager().findFragmentByTag("WrongTipsDialog");
        // Closing the tips dialog reports "closed 0.0" as the second entry.
        tips.requireView().findViewById(R.id.wrong_tips_close).performClick();
        idle();
        assertEquals("closed 0.0", heard.get(1));

        // A gold reward opens the award dialog without an onReward call, so heard stays at two
        // entries.
        reward.showGoldReward(activity);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("GameGoldAwardDialog") instanceof AwardSuccessDialog);
        assertEquals("no onReward for a gold reward", 2, heard.size());
    }
}
