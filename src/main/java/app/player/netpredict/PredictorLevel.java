/*
 * Holds one process-wide static level, default 3, with static get and set accessors.
 */
package app.player.netpredict;

public class PredictorLevel {
    public static int defaultLevel = 3;

    public static int getDefaultLevel() {
        return defaultLevel;
    }

    public static void setDefaultLevel(int defaultLevel2) {
        defaultLevel = defaultLevel2;
    }
}
