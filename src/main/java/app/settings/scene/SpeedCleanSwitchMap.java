/*
 * Translates SpeedLevel ordinals into small case numbers for switch statements. SPEED maps to 1
 * and CLEAN maps to 2, while any other constant stays 0; two identical tables are kept.
 */
package app.settings.scene;

import app.main.core.model.SpeedLevel;

public final class SpeedCleanSwitchMap {
    /**
     * Sized by values().length, so every SpeedLevel ordinal is a valid index.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SpeedLevel.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[SpeedLevel.SPEED.ordinal()] = 1;
        $EnumSwitchMapping$0[SpeedLevel.CLEAN.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[SpeedLevel.values().length];
        $EnumSwitchMapping$1[SpeedLevel.SPEED.ordinal()] = 1;
        $EnumSwitchMapping$1[SpeedLevel.CLEAN.ordinal()] = 2;
    }
}
