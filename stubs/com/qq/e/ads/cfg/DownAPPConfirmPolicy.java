// Stand-in for GDT's download confirmation policy (com.qq.e.ads.cfg.DownAPPConfirmPolicy; GDT is not served).
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
