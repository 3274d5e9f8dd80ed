// Stand-in for GDT's multi-process switch (com.qq.e.ads.cfg.MultiProcessFlag; GDT is not served).
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }

    public static boolean isMultiProcess() {
        return multiProcess;
    }
}
