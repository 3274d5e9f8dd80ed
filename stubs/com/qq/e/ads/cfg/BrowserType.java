// Stand-in for GDT's landing-page browser choice (com.qq.e.ads.cfg.BrowserType; GDT is not served).
package com.qq.e.ads.cfg;

public enum BrowserType {
    Default, Inner, Sys
}
