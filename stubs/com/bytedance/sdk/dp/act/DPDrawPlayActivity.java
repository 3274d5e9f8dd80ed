// Stand-in for the content SDK's draw player page (com.bytedance.sdk.dp, not served): opened for a feed item with the
// draw ad codes, scene and the host's listeners, it hosts the project's draw feed.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPGridListener;

import app.dp.news.feed.list.core.AppContext;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

public class DPDrawPlayActivity extends Activity {
    /** What the next page opened plays; the SDK hands it on in memory, as the item is no Parcelable. */
    static FeedItem sItem;
    static String sAdCodeId;
    static String sNativeAdCodeId;
    static String sScene;
    static IDPGridListener sGridListener;
    static IDPAdListener sAdListener;
    static float sReportTopPadding;

    /** Opens the player for the item. */
    public static void oooo000o(FeedItem item, String adCodeId, String nativeAdCodeId, String scene,
                                IDPGridListener gridListener, IDPAdListener adListener, float reportTopPadding) {
        sItem = item;
        sAdCodeId = adCodeId;
        sNativeAdCodeId = nativeAdCodeId;
        sScene = scene;
        sGridListener = gridListener;
        sAdListener = adListener;
        sReportTopPadding = reportTopPadding;
        Context context = AppContext.get();
        context.startActivity(new Intent(context, DPDrawPlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
