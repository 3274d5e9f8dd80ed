// Stand-in for Pangle's ad manager (com.bytedance.sdk.openadsdk.TTAdManager, not served): creates ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
