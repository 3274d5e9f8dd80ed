/*
 * Maps a balance to an interest range index and a multiplier, and lists the ranges.
 */
package app.bank.interest;

import java.util.List;
import kotlin.ranges.IntRange;

public interface InterestRule {

    public abstract int getInterestIndex(float money);

    public abstract int getMicroLevel(float money);

    public abstract List<IntRange> interests();
}
