/*
 * Maps three AdDialogAction constants by ordinal to case numbers 1 to 3 so that a switch can
 * branch on an int; every other action reads 0.
 */
package ads.dialog.core;

import app.lib.ad.dialog.api.result.model.AdDialogAction;

public final class AdActionSwitchMap {

    public static final int[] $SwitchMap$AdDialogAction;

    static {
        int[] map = new int[AdDialogAction.values().length];
        $SwitchMap$AdDialogAction = map;
        map[AdDialogAction.SHOW_SUCCESS.ordinal()] = 1;
        map[AdDialogAction.CLOSE.ordinal()] = 2;
        map[AdDialogAction.ERROR.ordinal()] = 3;
    }
}
