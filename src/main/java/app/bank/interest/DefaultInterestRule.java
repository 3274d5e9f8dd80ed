package app.bank.interest;

import java.util.Arrays;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * The usual rule: the fuller the balance, the smaller the draw. Ranges are in units of the
 * smallest decimal place (at three places, 300..500 draws 0.3 to 0.5).
 */
public final class DefaultInterestRule implements InterestRule {

    public final List<IntRange> tiers = Arrays.asList(new IntRange(300, 500), new IntRange(100, 300),
            new IntRange(30, 100), new IntRange(1, 30));

    /**
     * Below 20 the first tier, below 50 the second, below 80 the third, then the last.
     */
    @Override
    public int getInterestIndex(float money) {
        if (money < 20.0F) return 0;
        if (money < 50.0F) return 1;
        if (money < 80.0F) return 2;
        return 3;
    }

    /**
     * Draws of a boosted gain are doubled while the balance is under 50.
     */
    @Override
    public int getMicroLevel(float money) {
        return money < 50.0F ? 2 : 1;
    }

    @Override
    public List<IntRange> interests() {
        return tiers;
    }
}
