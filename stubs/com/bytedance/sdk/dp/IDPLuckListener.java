// Stand-in for the content SDK's luck (reward) listener (com.bytedance.sdk.dp, not served): a host overrides the
// news-detail callbacks it wants; each does nothing by default.
package com.bytedance.sdk.dp;

import android.view.View;

import java.util.Map;

public abstract class IDPLuckListener {
    public void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    public void onDPNewsDetailScrollChange(View view, int scrollX, int scrollY, int oldScrollX) {
    }

    public void onDPNewsDetailLoadingOver(Map<String, Object> map) {
    }

    public void onDPNewsDetailExit(Map<String, Object> map) {
    }
}
