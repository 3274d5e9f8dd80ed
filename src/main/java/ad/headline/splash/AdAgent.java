/*
 * Connects ad slots (AdItem) to the SDK ad classes. Each load method builds an SDK object from the
 * slot's code, usually keeps it in a SparseArray under the slot id, and turns the SDK's load
 * callbacks into onLoadSuccess or onLoadFailed on the slot. Each open method takes its object or
 * view out of the map, checks that the host has an activity where needed, and forwards show,
 * click, reward and close events to the slot. Banners are requested only when opened. Banner and
 * icon views stay in their maps until a close method detaches them, and native ("Msg") loads are
 * handed to NativeLoadCallback.
 */
package ad.headline.splash;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.core.kinetic.common.param.Utils;

import ad.resources.R;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.sdk.banner.BannerAd;
import ad.sdk.banner.BannerListener;
import ad.sdk.icon.IconAd;
import ad.sdk.icon.IconListener;
import ad.sdk.msg.MsgAd;
import ad.sdk.plaque.PlaqueAd;
import ad.sdk.plaque.PlaqueListener;
import ad.sdk.plaque.PlaqueLoadListener;
import ad.sdk.plaque.PlaqueVideoAd;
import ad.sdk.plaque.PlaqueVideoListener;
import ad.sdk.plaque.PlaqueVideoLoadListener;
import ad.sdk.reward.RewardVideoAd;
import ad.sdk.reward.RewardVideoListener;
import ad.sdk.reward.RewardVideoLoadListener;
import ad.util.LayoutUtils;

public class AdAgent {

    /**
     * Plaque ads keyed by slot id. loadPlaque fills this map, a load error drops the entry, and
     * openInterstitial takes the entry out before it shows the ad.
     */
    public SparseArray<PlaqueAd> interstitialAds = new SparseArray<>();

    /**
     * Plaque video ads keyed by slot id. An entry is added before its load starts, so it already
     * exists when the load callbacks run. It is removed on a load error or when the slot is
     * opened.
     */
    public SparseArray<PlaqueVideoAd> plaqueVideoAds = new SparseArray<>();

    /**
     * Banner views that onOpen accepted, keyed by slot id. closeBanner detaches each view and
     * removes its entry.
     */
    public SparseArray<View> bannerViews = new SparseArray<>();

    /**
     * Holds the raw view from loadIcon until openIcon replaces it with the FrameLayout that wraps
     * it. closeIcon therefore detaches whichever of the two is stored.
     */
    public SparseArray<View> iconViews = new SparseArray<>();

    /**
     * Reward video ads keyed by slot id, added before loading and removed on a load error or when
     * the slot is opened.
     */
    public SparseArray<RewardVideoAd> rewardVideoAds = new SparseArray<>();

    /**
     * A single flag shared by every reward slot. openRewardVideo resets it, onVideoFinished sets
     * it, and onAdClose reads it to decide between success and failure.
     */
    public boolean rewardComplete = false;

    /**
     * Reports an open failure at once and shows nothing.
     */
    public void showUnsupported(final AdItem item, final AdViewHost host) {

        Log.i("VigameNewAgent", "不支持在模块里面展示");
        item.reportOpenFail("", "不支持在模块里面展示");

    }

    /**
     * After openIcon, the stored view is the wrapper FrameLayout, so the whole wrapper is
     * detached. The slot is marked closed even when no view was stored.
     */
    public void closeIcon(final AdItem item) {
        Log.i("VigameNewAgent", "Close " + item.getType() + ",id" + item.getId());
        View view = iconViews.get(item.getId());
        if (view != null) {
            iconViews.remove(item.getId());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        item.markClosed();
    }

    /**
     * Native slots hold no view in this class, so closing one only updates the slot's state.
     */
    public void handleCloseMsg(final AdItem item) {

        Log.i("VigameNewAgent", "Msg CloseMsg");
        item.markClosed();
    }

    /**
     * The slot is marked closed before the view is detached. A late onOpen for the same slot then
     * sees the closed status and discards its view.
     */
    public void closeBanner(final AdItem item) {
        Log.i("VigameNewAgent", "closeBanner");
        item.markClosed();
        LayoutUtils.ViewUtils.removeFromParent(bannerViews.get(item.getId()));
        bannerViews.remove(item.getId());
    }

    public void loadPlaqueVideo(final AdItem item) {

        PlaqueVideoAd plaqueVideoAd = new PlaqueVideoAd(AdHub.instance().getApplication(), item.getCode());
        plaqueVideoAds.put(item.getId(), plaqueVideoAd);
        // On success, onLoadData is reported before onLoadSuccess. On failure, the map entry is
        // dropped so a later open reports "VideoInterstitial is null".
        plaqueVideoAd.load(new PlaqueVideoLoadListener() {
            @Override
            public void onError(String errorMsg) {
                Log.i("VigameNewAgent", "PlaqueVideo load failed,errorMsg:" + errorMsg);
                item.onLoadFailed("", errorMsg);
                AdAgent.this.getPlaqueVideoAds().remove(item.getId());
            }

            @Override
            public void onAdLoaded() {
                Log.i("VigameNewAgent", "PlaqueVideo load success");
                item.onLoadData();
                item.onLoadSuccess();

            }
        });
    }

    /**
     * The ad is taken out of the map before the host check. A missing host or activity therefore
     * still uses up the loaded ad, and the slot must be loaded again before it can be opened.
     */
    public void openInterstitial(final AdItem item, final AdViewHost host) {
        Log.i("VigameNewAgent", "openInterstitial");
        final PlaqueAd interstitial = interstitialAds.get(item.getId());
        interstitialAds.remove(item.getId());
        if (host == null || host.getActivity() == null) {
            Log.i("VigameNewAgent", "Interstitial ADContainer is null");
            item.reportOpenFail("", "ADContainer is null");
            return;
        }

        if (interstitial != null) {
            interstitial.show(host.getActivity(), new PlaqueListener() {
                @Override
                public void onAdClicked() {
                    item.onClicked2();
                    Log.i("VigameNewAgent", "Plaque onAdClicked");
                }

                @Override
                public void onAdClose() {
                    // Open success is reported only when the plaque closes, in the same step as
                    // the close. onAdShow reports only that the ad was shown.
                    item.markOpenSuccess();
                    item.markClosed();
                    Log.i("VigameNewAgent", "Plaque onAdClose");

                }

                @Override
                public void onAdShow() {
                    item.onShown();
                    Log.i("VigameNewAgent", "Plaque onAdShow");
                }
            });
        } else {
            item.reportOpenFail("", "interstitial is null");
        }
    }

    /**
     * Nothing is stored until onLoaded delivers a view. An error removes any view left under this
     * id, so openIcon then fails with "view is null". The same listener also carries click and
     * show events after the icon is opened.
     */
    public void loadIcon(final AdItem item) {
        Log.i("VigameNewAgent", "load" + item.getType() + ",id" + item.getId());
        IconAd iconAd = new IconAd(AdHub.instance().getApplication(), item.getCode());
        iconAd.load(new IconListener() {
            @Override
            public void onError(String errorMsg) {
                item.onLoadFailed("", errorMsg);
                AdAgent.this.getIconViews().remove(item.getId());
                Log.i("VigameNewAgent", item.getType() + " load failed:" + errorMsg);
            }

            @Override
            public void onLoaded(View view) {
                // stored before the load is reported: a slot waiting to be opened opens at once
                AdAgent.this.getIconViews().put(item.getId(), view);
                item.onLoadSuccess();
                Log.i("VigameNewAgent", item.getType() + " load success,id" + item.getId());
            }

            @Override
            public void onAdClicked() {
                item.onClicked2();
                Log.i("VigameNewAgent", item.getType() + " onAdClicked,id" + item.getId());
            }

            @Override
            public void onAdShow() {

                item.markOpenSuccess();
                Log.i("VigameNewAgent", item.getType() + " onAdShow,id" + item.getId());
            }
        });

    }

    /**
     * Every result goes to a new NativeLoadCallback, which reports the load to this slot.
     */
    public void loadMsg(final AdItem item) {
        MsgAd msgAd = new MsgAd(AdHub.instance().getApplication(), item.getCode());
        msgAd.load(1, new NativeLoadCallback(this, item));

    }

    /**
     * The plaque is stored under the slot id for openInterstitial. A load error removes that entry
     * again.
     */
    public void loadPlaque(final AdItem item) {

        final PlaqueAd plaqueAd = new PlaqueAd(AdHub.instance().getApplication(), item.getCode());
        plaqueAd.load(new PlaqueLoadListener() {
            @Override
            public void onError(String errorMsg) {
                Log.i("VigameNewAgent", "Plaque load failed,errorMsg:" + errorMsg);
                item.onLoadFailed("", errorMsg);
                AdAgent.this.getInterstitialAds().remove(item.getId());
            }

            @Override
            public void onAdLoaded() {
                Log.i("VigameNewAgent", "Plaque load success");
                item.onLoadData();
                item.onLoadSuccess();
            }
        });

        interstitialAds.put(item.getId(), plaqueAd);
    }

    /**
     * Marks the slot loaded without creating any SDK object or map entry.
     */
    public void reportLoaded(AdItem item) {

        item.onLoadSuccess();
    }

    /**
     * Like openInterstitial, this takes the ad out of the map before checking the host. A failed
     * open therefore still uses up the loaded ad.
     */
    public void openVideoInterstitial(final AdItem item, final AdViewHost host) {
        final PlaqueVideoAd interstitialVideo = plaqueVideoAds.get(item.getId());
        plaqueVideoAds.remove(item.getId());

        if (host == null || host.getActivity() == null) {
            Log.i("VigameNewAgent", "VideoInterstitial ADContainer is null");
            item.reportOpenFail("", "ADContainer is null");
            return;
        }

        if (interstitialVideo != null) {
            // Close reports open success and close together. Show and click are forwarded as they
            // happen.
            interstitialVideo.setListener(new PlaqueVideoListener() {
                @Override
                public void onAdClicked() {
                    Log.i("VigameNewAgent", "PlaqueVideo onAdClicked");
                    item.onClicked2();
                }

                @Override
                public void onAdClose() {
                    Log.i("VigameNewAgent", "PlaqueVideo onAdClose");
                    item.markOpenSuccess();
                    item.markClosed();
                }

                @Override
                public void onAdShow() {
                    Log.i("VigameNewAgent", "PlaqueVideo onAdShow");
                    item.onShown();
                }
            });
        } else {
            item.reportOpenFail("", "VideoInterstitial is null");
        }
    }

    public void loadRewardVideo(final AdItem item) {

        RewardVideoAd rewardVideoAd = new RewardVideoAd(AdHub.instance().getApplication(), item.getCode());
        rewardVideoAds.put(item.getId(), rewardVideoAd);
        // A failed load removes the map entry, so a later openRewardVideo reports "RewardVideo is
        // null".
        rewardVideoAd.load(new RewardVideoLoadListener() {
            @Override
            public void onError(String errorMsg) {

                item.onLoadFailed("", errorMsg);
                Log.i("VigameNewAgent", "RewardVideo load failed,errorMsg=" + errorMsg);
                AdAgent.this.getRewardVideoAds().remove(item.getId());
            }

            @Override
            public void onAdLoaded() {

                Log.i("VigameNewAgent", "RewardVideo loaded");
                item.onLoadSuccess();
            }
        });
    }

    /**
     * No host check is made here. The host parameter is not read.
     */
    public void openRewardVideo(final AdItem item, final AdViewHost host) {

        final RewardVideoAd rewardVideo = rewardVideoAds.get(item.getId());
        rewardVideoAds.remove(item.getId());
        // Resets the shared flag so that a completion from an earlier video does not count for
        // this one.
        this.rewardComplete = false;
        if (rewardVideo != null) {
            rewardVideo.setListener(new RewardVideoListener() {
                @Override
                public void onVideoFinished() {

                    Log.i("VigameNewAgent", "RewardVideo onVideoFinished");
                    // Set before the reward is reported, so onAdClose can later treat the open as
                    // successful.
                    AdAgent.this.rewardComplete = true;
                    item.onAdReward();
                }

                @Override
                public void onVideoShow() {
                    Log.i("VigameNewAgent", "RewardVideo onVideoShow");
                    item.onShown();
                }

                @Override
                public void onVideoStart() {
                    Log.i("VigameNewAgent", "RewardVideo onVideoStart");
                }

                // Pause events are ignored.
                @Override
                public void onVideoPause() {

                }

                @Override
                public void onAdClicked() {
                    Log.i("VigameNewAgent", "RewardVideo onAdClicked");
                    item.onClicked2();
                }

                @Override
                public void onAdClose() {
                    Log.i("VigameNewAgent", "RewardVideo onAdClose");
                    // only a fully watched video counts as a successful open
                    if (AdAgent.this.rewardComplete) {
                        item.markOpenSuccess();
                    } else {
                        item.reportOpenFail("", "Video is not complete");
                    }
                    item.markClosed();
                }

            });
        } else {
            item.reportOpenFail("", "RewardVideo is null");
        }
    }

    /**
     * The host is checked before the SDK request is made. Without an activity, no banner is loaded
     * at all.
     */
    public void openBanner(final AdItem item, final AdViewHost host) {
        if (host == null || host.getActivity() == null) {
            Log.i("VigameNewAgent", "Banner ADContainer is null");
            item.reportOpenFail("", "ADContainer is null");
            return;
        }

        BannerAd bannerAd = new BannerAd(AdHub.instance().getApplication(), item.getCode());
        bannerAd.load(new BannerListener() {
            @Override
            public void onOpen(View view) {
                // If the slot was closed or rewarded while the banner loaded, the view is not
                // handed to the host, and an open failure with empty messages is reported.
                // Otherwise the host receives the view under the tag "banner" and the view is kept
                // for closeBanner.
                if (item.getStatusValue() == AdItem.statusClosed || item.getStatusValue() == AdItem.statusRewarded) {
                    item.reportOpenFail("", "");
                } else {
                    host.onClickView(view, "banner");
                    item.markOpenSuccess();
                    // Every banner view is given the same resource id, R.id.dn_id_banner.
                    view.setId(R.id.dn_id_banner);
                    AdAgent.this.getBannerViews().put(item.getId(), view);
                    Log.i("VigameNewAgent", "Banner open success");
                }


            }

            @Override
            public void onClose() {
                // A close from the SDK goes through the same path as an app-side close: the slot
                // is marked closed and the view is detached.
                closeBanner(item);
                Log.i("VigameNewAgent", "Banner closed");
            }

            @Override
            public void onError(String errorMsg) {
                item.reportOpenFail("", errorMsg);
                Log.i("VigameNewAgent", "Banner open Failed,errorMsg:" + errorMsg);
            }

            @Override
            public void onClick() {
                item.onClicked2();
                Log.i("VigameNewAgent", "Banner clicked");
            }

            // markOpenSuccess is called both here and in onOpen, so one banner can report success
            // twice.
            @Override
            public void onShow() {
                item.onShown();
                item.markOpenSuccess();
                Log.i("VigameNewAgent", "Banner show");
            }
        });

    }

    /**
     * Wraps the preloaded icon view in a new FrameLayout, sized and positioned from the slot's
     * extras. The wrapper replaces the raw view in iconViews, and the host receives it under the
     * tag "icon".
     */
    public void openIcon(final AdItem item, final AdViewHost adViewHost) {
        Log.i("VigameNewAgent", "open " + item.getType() + ",id" + item.getId());

        if (adViewHost == null || adViewHost.getActivity() == null) {
            Log.i("VigameNewAgent", item.getType() + "ADContainer is null");
            item.reportOpenFail("", "ADContainer is null");
            return;
        }

        View view = iconViews.get(item.getId());
        if (view == null) {
            Log.i("VigameNewAgent", "open " + item.getType() + " failed," + item.getType() + " view is null" + ",id" + item.getId());
            item.reportOpenFail("", item.getType() + " view is null");
            return;
        }
        // An empty or zero extra keeps WRAP_CONTENT (-2). A non-numeric value throws
        // NumberFormatException. getExtra must return non-null, because length() is called on the
        // result.
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        String strWidth = item.getExtra("width");
        // Example: a width extra of "300" is parsed twice and gives 300 pixels. A height extra of
        // "0" passes the length check but fails the zero check, so the height stays WRAP_CONTENT.
        if (strWidth.length() > 0 && Integer.parseInt(strWidth) != 0) {
            width = Integer.parseInt(strWidth);
        }
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        String strHeight = item.getExtra("height");
        if (strHeight.length() > 0 && Integer.parseInt(strHeight) != 0) {
            height = Integer.parseInt(strHeight);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

        int x = ViewGroup.LayoutParams.WRAP_CONTENT;
        String strX = item.getExtra("x");
        // Unlike width and height, "0" is accepted here as a zero margin. Only an empty value
        // keeps the default.
        if (strX.length() > 0) {
            x = Integer.parseInt(strX);
        }
        int y = ViewGroup.LayoutParams.WRAP_CONTENT;
        String strY = item.getExtra("y");
        if (strY.length() > 0) {
            y = Integer.parseInt(strY);
        }
        params.setMargins(x, y, -1, -1);
        Log.i("VigameNewAgent", "open " + item.getType() + " ,x=" + x + ",y=" + y + ",width=" + width + ",height=" + height);
        FrameLayout frameLayout = new FrameLayout(AdHub.instance().getApplication());
        // Only "chouj" and "mini_video" give the inner icon view a fixed id. Any other value, or
        // an empty one, leaves its id as it is.
        String positionName = Utils.getValueSafely(item.getExtras(), "positionName");
        if (!TextUtils.isEmpty(positionName)) {
            if ("chouj".equals(positionName)) {
                view.setId(R.id.dn_id_icon_chouj);
            } else if ("mini_video".equals(positionName)) {
                view.setId(R.id.dn_id_icon_mini_video);
            }
        }
        frameLayout.addView(view, params);
        // Stores the wrapper so that closeIcon detaches the whole FrameLayout and not just the
        // inner view.
        iconViews.put(item.getId(), frameLayout);
        adViewHost.onClickView(frameLayout, "icon");
        item.markOpenSuccess();
    }

    /**
     * Private accessors used by the anonymous listeners above. They return the live maps, so a
     * removal through them changes the fields themselves.
     */
    private SparseArray<PlaqueAd> getInterstitialAds() {
        return interstitialAds;
    }

    private SparseArray<PlaqueVideoAd> getPlaqueVideoAds() {
        return plaqueVideoAds;
    }

    private SparseArray<View> getBannerViews() {
        return bannerViews;
    }

    private SparseArray<View> getIconViews() {
        return iconViews;
    }

    private SparseArray<RewardVideoAd> getRewardVideoAds() {
        return rewardVideoAds;
    }
}
