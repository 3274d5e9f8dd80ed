// Part of the GDT stand-in (com.qq.e.ads.nativ, not served): told of a bound native ad's exposure and clicks.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
