package app.libcommon.ui.dialog.award;

import app.animation.gold.CardType;
import app.lib.ad.dialog.api.result.model.AdDialogAction;

/** The award dialog's when-branches: card or ad action ordinal to branch number (0: none). */
final class WhenMappings {
    /** double click: 1 lottery, 2 idiom */
    static final int[] $EnumSwitchMapping$0 = byCard(CardType.LOTTERY, CardType.PHRASE);
    /** coin shown: 1 lottery, 2 idiom */
    static final int[] $EnumSwitchMapping$1 = byCard(CardType.LOTTERY, CardType.PHRASE);
    /** reward video: 1 shown, 2 rewarded, 3 closed, 4 failed */
    static final int[] $EnumSwitchMapping$2 = new int[AdDialogAction.values().length];
    /** double reward: 1 lottery */
    static final int[] $EnumSwitchMapping$3 = byCard(CardType.LOTTERY);
    /** native ad shown: 1 idiom, 2 the mine (make money) page */
    static final int[] $EnumSwitchMapping$4 = byCard(CardType.PHRASE, CardType.MINE);

    static {
        $EnumSwitchMapping$2[AdDialogAction.SHOW_SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$2[AdDialogAction.REWARD.ordinal()] = 2;
        $EnumSwitchMapping$2[AdDialogAction.CLOSE.ordinal()] = 3;
        $EnumSwitchMapping$2[AdDialogAction.ERROR.ordinal()] = 4;
    }

    private WhenMappings() {
    }

    private static int[] byCard(CardType... branches) {
        int[] map = new int[CardType.values().length];
        for (int i = 0; i < branches.length; i++) {
            map[branches[i].ordinal()] = i + 1;
        }
        return map;
    }
}
