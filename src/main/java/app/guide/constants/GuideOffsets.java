/*
 * Holds three named int offset values: none (0), small (13) and large (18).
 */
package app.guide.constants;

public class GuideOffsets {

    /**
     * 无偏移
     */
    public static final int OFFSET_NONE = 0;

    /**
     * 小偏移
     */
    public static final int OFFSET_SMALL = 13;

    /**
     * 大偏移
     */
    public static final int OFFSET_LARGE = 18;
}
