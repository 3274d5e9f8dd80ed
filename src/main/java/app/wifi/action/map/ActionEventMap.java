/*
 * Holds a lookup table, filled once when the class loads, that turns an AdDialogAction constant
 * into a small case number for a switch.
 */
package app.wifi.action.map;

import app.lib.ad.dialog.api.result.model.AdDialogAction;

// Maps AdDialogAction ordinals to switch case indices
public final class ActionEventMap {
    /**
     * Sized by the enum's constant count; any action other than CLICK or SHOW_SUCCESS keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$app$core$ad$sdk$api$listener$event$ActionEventType = new int[AdDialogAction.values().length];

    static {
        $SwitchMap$app$core$ad$sdk$api$listener$event$ActionEventType[AdDialogAction.CLICK.ordinal()] = 1;
        $SwitchMap$app$core$ad$sdk$api$listener$event$ActionEventType[AdDialogAction.SHOW_SUCCESS.ordinal()] = 2;
    }
}
