// Stand-in for the content SDK's draw-feed widget parameters (com.bytedance.sdk.dp, not served): the fields the
// project's draw pages read.
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {
    public float mReportTopPadding = 64;
    public IDPDrawListener mListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public IDPAdListener mAdListener;
    public String mAdCodeId;
    public String mNativeAdCodeId;
}
