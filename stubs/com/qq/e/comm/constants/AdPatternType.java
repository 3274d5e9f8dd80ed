// Stand-in for GDT's creative kinds (com.qq.e.comm.constants.AdPatternType; GDT is not served).
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;
    public static final int NATIVE_1IMAGE_2TEXT = 4;
}
