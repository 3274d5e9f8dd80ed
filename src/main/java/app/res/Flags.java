/*
 * Sets bit-mask int constants in a static block: FLAG_SIX is 2|4 = 6, FLAG_SEVEN is 1|2|4 = 7,
 * FLAG_SEVENTEEN is 1|16 = 17.
 */
package app.res;

public class Flags {

    public static final int FLAG_NONE;
    public static final int FLAG_ONE;
    public static final int FLAG_SIX;
    public static final int FLAG_SEVEN;
    public static final int FLAG_SEVENTEEN;

    static {
        FLAG_NONE = 0;
        FLAG_ONE = 1 << 0;
        FLAG_SIX = 1 << 1|1 << 2;
        FLAG_SEVEN = 1 << 0|1 << 2|1 << 1;
        FLAG_SEVENTEEN = 1 << 0|1 << 4;
    }
}
