/*
 * Checks a money component built with a step of 8.88, a total of 100 and a limit of 90. A new
 * account's first query reports the step. A saved 120 is clamped to the 90 limit, and drawing then
 * returns 0. A second component built the same way reloads the 90 from MMKV.
 */
package app.bank.interest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import com.tencent.mmkv.MMKV;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MoneyComponentTest {

    /**
     * Each call builds a fresh component with the same settings, so the reload below reads only
     * what storage kept.
     */
    private static MoneyComponent.Builder builder() {
        return new MoneyComponent.Builder().setStepMoney(8.88F).setDecimal(DecimalPlace.THREE_DECIMAL)
                .setTotalMoney(100.0F).setLimitMoney(90.0F).setRule(new DefaultInterestRule());
    }

    /**
     * Polls up to 300 times, 10 ms apart (about 3 s), idling the main looper so the query's
     * callback can post; if it never came, unboxing the null throws.
     */
    private static float await(AtomicReference<Float> ref) throws InterruptedException {
        for (int i = 0; i < 300 && ref.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ref.get();
    }

    @Test
    public void newAccountStartsAtStepAndSavedBalanceIsClampedAndReloaded() throws Exception {
        AtomicReference<Float> first = new AtomicReference<>();
        MoneyComponent component = builder().builtComponent;
        component.queryMoney(m -> { first.set(m); return Unit.INSTANCE; });
        assertEquals(8.88F, await(first), 0.0001F);

        component.saveMoney(120.0F);
        // 120 exceeds the 90 limit, so the kept balance is 90.
        assertEquals(90.0F, component.myselfMoney, 0.0001F);
        assertEquals(0.0F, component.drawMoney(false), 0.0F);

        // Waits up to about 3 s for the save to reach MMKV under "account:money" before a second
        // component reads it back.
        for (int i = 0; i < 300 && MMKV.defaultMMKV().decodeString("account:money", null) == null; i++) {
            Thread.sleep(10);
        }
        AtomicReference<Float> reloaded = new AtomicReference<>();
        builder().builtComponent.queryMoney(m -> { reloaded.set(m); return Unit.INSTANCE; });
        await(reloaded);
        assertEquals(90.0F, reloaded.get(), 0.0001F);
    }
}
