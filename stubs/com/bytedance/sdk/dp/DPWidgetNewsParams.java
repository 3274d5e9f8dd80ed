// Stand-in for the content SDK's news widget parameters (com.bytedance.sdk.dp, not served): the fields the
// project's news tabs, list cells, ads and detail page read.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public String mScene = "";
    public int mOffscreenPageLimit;
    public int mPadding;
    public String mNewsListAdCodeId;
    public String mNewsFirstAdCodeId;
    public String mNewsSecondAdCodeId;
    public String mRelatedAdCodeId;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public IDPAdListener mAdListener;
    public IDPNewsListener mListener;
}
