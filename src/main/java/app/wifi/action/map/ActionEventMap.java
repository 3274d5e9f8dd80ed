package app.wifi.action.map;

import app.core.ad.sdk.api.listener.event.ActionEventType;

// Maps ActionEventType ordinals to switch case indices
public final class ActionEventMap {
    /**
     * Only CLICK and SHOW_SUCCESS get case numbers; every other event type reads as 0.
     */
    public static final int[] $SwitchMap$app$core$ad$sdk$api$listener$event$ActionEventType = new int[ActionEventType.values().length];

    static {
        $SwitchMap$app$core$ad$sdk$api$listener$event$ActionEventType[ActionEventType.CLICK.ordinal()] = 1;
        $SwitchMap$app$core$ad$sdk$api$listener$event$ActionEventType[ActionEventType.SHOW_SUCCESS.ordinal()] = 2;
    }
}
