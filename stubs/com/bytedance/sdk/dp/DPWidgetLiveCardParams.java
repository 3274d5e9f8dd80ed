// Stand-in for the content SDK's live-card widget parameters (com.bytedance.sdk.dp, not served): the fields the
// project's live cards read.
package com.bytedance.sdk.dp;

public class DPWidgetLiveCardParams {
    public String mScene = "";
    public String mLiveCardCodeId;
    public int mPadding;
    public IDPLiveCardListener mListener;
    public IDPAdListener mAdListener;

    public static DPWidgetLiveCardParams obtain() {
        return new DPWidgetLiveCardParams();
    }
}
