// Stand-in for the content SDK's news listener (com.bytedance.sdk.dp, not served): a host overrides the news-detail
// callbacks it wants (enter, like, favor, read percent, exit); each does nothing by default.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    public void onDPNewsLike(Map<String, Object> map, Object data) {
    }

    public void onDPNewsFavor(Map<String, Object> map, Object data) {
    }

    public void onDPNewsOtherA(Map<String, Object> map) {
    }

    public void onDPNewsDetailExit(Map<String, Object> map) {
    }

    public void onDPNewsDetailExitOnce(Map<String, Object> map) {
    }
}
