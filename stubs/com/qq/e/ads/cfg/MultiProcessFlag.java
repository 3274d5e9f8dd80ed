// Stand-in for GDT's multi-process switch (com.qq.e.ads.cfg.MultiProcessFlag; GDT is not served).
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean value) {
    }
}
