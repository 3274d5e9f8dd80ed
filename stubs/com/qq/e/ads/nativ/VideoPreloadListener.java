// Part of the GDT stand-in (com.qq.e.ads.nativ, not served): a native video's preload result.
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int errorCode, String message);
}
