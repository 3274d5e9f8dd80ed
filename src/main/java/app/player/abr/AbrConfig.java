/*
 * Holds tuning values for the abr package as public static fields, so one copy is shared by every
 * caller in the process. Every field has a static getter and setter that read or write it
 * directly. Because the fields are also public, direct access and the accessors always see the
 * same value. Setters store whatever they are given without range checks.
 */
package app.player.abr;

public class AbrConfig {
    /**
     * The four buffer and hold fields default to zero; the level fields default to minLevel 1,
     * maxLevel 3 and startLevel 0.
     */
    public static int bufferLevel = 0;
    public static int highBuffer = 0;
    public static int holdCount = 0;
    public static int lowBuffer = 0;
    public static int maxLevel = 3;
    /**
     * Float defaults are maxScore 9.0, weightA 1.0, weightB 2.0 and switchThreshold 0.90; nothing
     * in this class combines them.
     */
    public static float maxScore = 9.0f;
    public static int minLevel = 1;
    public static int startLevel = 0;
    public static int stepCount = 2;
    public static float switchThreshold = 0.90f;
    public static float weightA = 1.0f;
    public static float weightB = 2.0f;

    public static int getMaxLevel() {
        return maxLevel;
    }

    public static void setMaxLevel(int maxLevel2) {
        maxLevel = maxLevel2;
    }

    public static float getMaxScore() {
        return maxScore;
    }

    public static void setMaxScore(float maxScore2) {
        maxScore = maxScore2;
    }

    public static int getStartLevel() {
        return startLevel;
    }

    public static void setStartLevel(int startLevel2) {
        startLevel = startLevel2;
    }

    public static float getWeightA() {
        return weightA;
    }

    public static void setWeightA(float weightA2) {
        weightA = weightA2;
    }

    public static float getWeightB() {
        return weightB;
    }

    public static void setWeightB(float weightB2) {
        weightB = weightB2;
    }

    public static void setStepCount(int stepCount2) {
        stepCount = stepCount2;
    }

    public static int getStepCount() {
        return stepCount;
    }

    public static int getLowBuffer() {
        return lowBuffer;
    }

    public static void setLowBuffer(int lowBuffer2) {
        lowBuffer = lowBuffer2;
    }

    public static int getHighBuffer() {
        return highBuffer;
    }

    public static void setHighBuffer(int highBuffer2) {
        highBuffer = highBuffer2;
    }

    public static float getSwitchThreshold() {
        return switchThreshold;
    }

    public static void setSwitchThreshold(float threshold) {
        switchThreshold = threshold;
    }

    public static int getBufferLevel() {
        return bufferLevel;
    }

    public static void setBufferLevel(int bufferLevel2) {
        bufferLevel = bufferLevel2;
    }

    public static int getHoldCount() {
        return holdCount;
    }

    /**
     * The parameter shares the field's name, so the field is qualified with the class name; an
     * unqualified holdCount = holdCount would only reassign the parameter.
     */
    public static void setHoldCount(int holdCount) {
        AbrConfig.holdCount = holdCount;
    }

    public static int getMinLevel() {
        return minLevel;
    }

    public static void setMinLevel(int minLevel2) {
        minLevel = minLevel2;
    }
}
