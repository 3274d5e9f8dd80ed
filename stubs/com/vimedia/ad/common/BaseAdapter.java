// Stand-in for vimedia's network adapter base (com.vimedia.ad.common.BaseAdapter, not served). A network's
// adapter extends it; what a subclass leaves to it is answered as the stand-in network: every load is filled
// with a plain placeholder ad naming its slot, opened into the host, with the callbacks in their natural order
// (loaded, shown, clicked on a tap; on close: rewarded for a reward video, played, closed). The test-only
// system property "ad.nofill" (slot names, comma-separated, or "all") makes those slots answer "no fill".
package com.vimedia.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

import ad.nativerender.NativeAdData;
import ad.session.AdConfig;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import app.ui.util.ViewUtils;
import com.vimedia.ad.nat.PlaceholderView;

public abstract class BaseAdapter {
    private final SparseArray<PlaceholderView> shown = new SparseArray<>();

    /** The agent name that the ad config gives this network. */
    public abstract String getName();

    public boolean init(Activity activity) {
        return true;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void loadAdSource(AdConfig config) {
    }

    public void checkAD(AdItem item) {
    }

    public static boolean isNoFill(String slot) {
        String setting = System.getProperty("ad.nofill", "");
        return setting.equals("all") || Arrays.asList(setting.split(",")).contains(slot);
    }

    public void loadAD(AdItem item) {
        if (isNoFill(item.getPositionName())) {
            item.onLoadFailed("-1", "no fill");
        } else if (item.getType().equals("msg") || item.getType().equals("yuans") || item.getType().contains("nat")) {
            // the native ad: the slot as its title, the placeholder ad as its media view
            NativeAdData data = new NativeAdData(AdHub.instance().getApplication(), item);
            data.setTitle(item.getPositionName());
            data.setMediaView(new PlaceholderView(AdHub.instance().getApplication(), item.getPositionName()));
            item.onNativeLoaded2(data);
        } else {
            item.onLoadSuccess();
        }
    }

    public void openAD(final AdItem item, AdViewHost host) {
        Activity activity = host.getActivity();
        if (activity == null) {
            item.reportOpenFail("-1", "no activity");
            return;
        }
        final PlaceholderView view = new PlaceholderView(activity, item.getPositionName());
        int height = item.isFullScreenType() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(v -> item.onClicked2());
        view.setClickCloseListener(() -> ADManager.getInstance().closeAD(item.getPositionName()));
        shown.put(item.getId(), view);
        host.onClickView(view, item.getOpenType());
        item.onShown();
    }

    public void closeAD(AdItem item) {
        PlaceholderView view = shown.get(item.getId());
        if (view == null) return;
        shown.remove(item.getId());
        ViewUtils.removeFromParent(view);
        if (item.getType().contains("video")) item.onAdReward();
        item.markOpenSuccess();
        item.checkStatusChange();
    }
}
