package app.game.play.common.bank;

import androidx.fragment.app.Fragment;

import app.pool.WeightedPool;
import kotlin.ranges.IntRange;

/** A game page that pays from the wallet; it keeps the award table of the current round. */
public abstract class BankBaseFragment extends Fragment {
    private WeightedPool.Option<IntRange> awardTable;

    public final void setAwardTable(WeightedPool.Option<IntRange> awardTable) {
        this.awardTable = awardTable;
    }

    public final WeightedPool.Option<IntRange> getAwardTable() {
        return awardTable;
    }
}
