// Stand-in for the content SDK's video-grid widget parameters (com.bytedance.sdk.dp, not served): the fields the
// project's grid page reads.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
    public String mScene = "";
    public String mGridAdCodeId;
    public String mDrawAdCodeId;
    public String mDrawNativeAdCodeId;
    public float mReportTopPadding = 64;
    public IDPGridListener mListener;
    public IDPAdListener mAdListener;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }
}
