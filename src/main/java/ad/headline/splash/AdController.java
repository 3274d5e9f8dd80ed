/*
 * Wraps an ad SDK's splash and reward-video ads for AdItem requests, keeping each loaded ad in a
 * SparseArray keyed by item id. Splash ads are fetched without display in loadSplash and later
 * handed to SplashAdController by showSplash, while SDK callbacks forward load, exposure, click
 * and close events to the item. Reward videos sharing a code load one at a time: requestVideo
 * parks an item in pendingRequests while an ad with its code is held, and releaseCodeSlot removes
 * that ad and requests a parked item. The splashShown and videoComplete flags are shared by all
 * items.
 */
package ad.headline.splash;

import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.vimedia.core.kinetic.common.param.Utils;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;

public class AdController {
    /**
     * Holds fetched splash ads until onADDismissed or onNoAD removes them; a second load for the
     * same id replaces the stored ad.
     */
    public SparseArray<SplashAD> splashAds = new SparseArray<>();
    /**
     * Set by onADPresent and cleared on dismissal, so a dismissal counts as success only when
     * presentation happened first.
     */
    public boolean splashShown = false;
    /**
     * Set by onReward, onVideoComplete or the repeated-show error, and read by onADClose;
     * showRewardVideo clears it before each show.
     */
    public boolean videoComplete = false;

    public SparseArray<RewardVideoAD> rewardVideoAds = new SparseArray<>();
    /**
     * Items waiting for a code slot, one entry per item id; parking the same id again overwrites
     * it.
     */
    public SparseArray<AdItem> pendingRequests = new SparseArray<>();

    public AdController() {
    }

    public void loadSplash(final AdItem item) {
        SplashAD splashAD = new SplashAD(
                AdHub.instance().getApplication(),
                item.getCode(), new SplashADListener() {
            @Override
            public void onADClicked() {
                Log.i("GDTAgent", "SplashADClicked");
                item.onClicked2();
            }

            @Override
            public void onADDismissed() {
                //开屏关闭回调
                Log.i("GDTAgent", "Splash onADDismissed");
                // A dismissal without a prior onADPresent still closes the splash but reports
                // neither success nor failure to the item.
                if (splashShown) {
                    item.markOpenSuccess();
                    splashShown = false;
                }
                SplashAdController.getInstance().closeSplash();
                // Removing the entry makes a later showSplash for this item report "Splash is
                // null".
                splashAds.remove(item.getId());
            }

            @Override
            public void onADExposure() {
                //开屏曝光回调
                Log.i("GDTAgent", "SplashADExposure");
                item.onShown();
            }

            @Override
            public void onADLoaded(long l) {
                //开屏广告加载成功
                Log.i("GDTAgent", "Splash  onADLoaded" + "  l = " + l);
                item.onLoadSuccess();
                item.onLoadData();
            }

            @Override
            public void onADPresent() {
                //开屏广告开始展示回调
                Log.i("GDTAgent", "SplashADPresent");
                splashShown = true;
            }

            @Override
            public void onADTick(long l) {
                //开屏广告剩余时间回调
                Log.i("GDTAgent", "SplashADTick " + l + "ms");
            }

            @Override
            public void onNoAD(AdError adError) {
                // The listed codes close the splash and count as an open failure; any other code
                // is reported as a load failure.
                splashAds.remove(item.getId());
                if (adError.getErrorCode() == 5012 || adError.getErrorCode() == 4004 || adError.getErrorCode() == 4005 ||
                        adError.getErrorCode() == 4015) {
                    SplashAdController.getInstance().closeSplash();
                    item.reportOpenFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    //广告加载失败回调
                    Log.i("GDTAgent", "LoadSplashADFail, eCode=" + adError.getErrorCode() + ", errorMsg=" + adError.getErrorMsg());
                    item.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });
        // Loads without showing; the stored SplashAD is later handed to SplashAdController.resumeSplash by showSplash.
        splashAD.fetchAdOnly();
        splashAds.put(item.getId(), splashAD);
    }

    public void showSplash(final AdItem item, AdViewHost container) {
        if (container == null || container.getActivity() == null) {
            Log.i("GDTAgent", "Splash open failed,adContainer is null");
            item.reportOpenFail("", "adContainer is null");
            return;
        }
        // Only an ad still stored can be resumed; after onNoAD or dismissal the entry is gone.
        if (splashAds.get(item.getId()) != null) {
            SplashAdController.getInstance().resumeSplash(container, splashAds.get(item.getId()), item);
        } else {
            item.reportOpenFail("", "Splash is null");
        }
    }

    public void requestVideo(AdItem item) {
        Log.i("GDTAgent", "loadVideo " + " adParam id =" + item.getId() + "");
        if (rewardVideoAds.size() >= 1) {
            int size = 0;
            for (int i = 0; i < rewardVideoAds.size(); i++) {
                RewardVideoAD p = rewardVideoAds.valueAt(i);
                // getAdCodeId can return null, and equals(null) is false, so an ad whose code
                // cannot be read never blocks a request.
                if (item.getCode().equals(getAdCodeId(p))) {
                    //需要判断同code 广告加载判断
                    Log.i("GDTAgent", "Already have one same code ad,put it to the next load");
                    size++;
                    // If several held ads share the code, this runs once per match, but the item
                    // keeps a single entry because the key is its id.
                    pendingRequests.put(item.getId(), item);
                }
            }
            if (size != 0) {
                return;
            } else {
                Log.i("GDTAgent", "Don't have the same code ad,load it now");
            }
        }
        // Example: item 1 with code X is loaded; item 2 with code X is parked; when item 1 closes,
        // releaseCodeSlot removes it and retries item 2, which now finds no X ad and loads here.
        loadRewardVideo(item);
    }

    /**
     * Drops the item's reward ad, which frees its code, and requests the next parked item.
     */
    private void releaseCodeSlot(AdItem item) {
        rewardVideoAds.remove(item.getId());
        if (pendingRequests.size() > 0) {
            // SparseArray keeps keys in ascending order, so this picks the parked item with the
            // smallest id, not the oldest; requestVideo may park it again if its code is still
            // held.
            AdItem temp = pendingRequests.valueAt(0);
            pendingRequests.remove(temp.getId());
            requestVideo(temp);
        }
    }

    public final void loadRewardVideo(final AdItem item) {
        if (item != null) {
            item.updatePauseTime();
        }

        RewardVideoAD rewardVideoAD = new RewardVideoAD(
                AdHub.instance().getApplication(),
                item.getCode(), new RewardVideoADListener() {
            @Override
            public void onADClick() {
                //广告被点击回调
                Log.i("GDTAgent", "loadVideo onADClick");
                item.onClicked2();
            }

            @Override
            public void onADClose() {
                //广告关闭回调
                Log.i("GDTAgent", "loadVideo onADClose");
                // Because the flag is shared, its value reflects whichever callback last set it
                // since showRewardVideo cleared it.
                if (videoComplete == true) {
                    //发放奖励
                    item.markOpenSuccess();
                } else {
                    //当视频播放未完成时，没有奖励
                    item.reportOpenFail("", "Video is not complete or reward");
                    Toast.makeText(AdHub.instance().getApplication(), "视频未播放完成,不能获取奖励", Toast.LENGTH_SHORT).show();
                }
                // Runs after success or failure has been recorded, and before the slot is freed so
                // the next request starts afterwards.
                item.checkStatusChange();
                releaseCodeSlot(item);
            }

            @Override
            public void onADExpose() {
                //广告曝光回调
                Log.i("GDTAgent", "loadVideo onADExpose" + ",id" + item.getId());
                item.onShown();
            }

            @Override
            public void onADLoad() {
                //广告数据加载成功回调
                Log.i("GDTAgent", "loadVideo onADLoad" + ",id" + item.getId());
                item.onLoadData();
            }

            @Override
            public void onADShow() {
                //广告展示回调
                Log.i("GDTAgent", "loadVideo onADShow" + ",id" + item.getId());
                item.onShown();
            }

            @Override
            public void onError(AdError adError) {
                //视频播放错误回调
                Log.i("GDTAgent", "loadVideo " + "  adError " + adError.getErrorMsg());
                // These codes, or an item already timed out or played, count as a failure while
                // opening; the ad stays in the map unless the item timed out, which frees the code
                // slot. Any other error is a load failure that frees the code slot.
                if (adError.getErrorCode() == 4015 || adError.getErrorCode() == 4014 ||
                        item.getStatusValue() == AdItem.statusTimeout || item.getStatusValue() == AdItem.statusPlayed) {
                    // Matching is on the message text, so this branch depends on the SDK's exact
                    // wording.
                    if (adError.getErrorMsg().contains("同一条广告不允许多次展示")) {
                        //同一条广告不允许多次展示：视为播放完成
                        videoComplete = true;
                    } else {
                        //Open失败
                        item.reportOpenFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    }
                    // Errors with codes 4015 or 4014, or on a played item, keep the ad in the map
                    // and its code blocked; only a timed-out item frees the slot here.
                    if (item.getStatusValue() == AdItem.statusTimeout) {
                        releaseCodeSlot(item);
                    }
                } else {
                    //广告加载失败
                    item.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    releaseCodeSlot(item);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                //视频奖励有效回调
                videoComplete = true;
                Log.i("GDTAgent", "Video onReward," + map.toString() + ",id" + item.getId());
                item.onAdReward();
            }

            @Override
            public void onVideoCached() {
                //视频文件缓存回调
                Log.i("GDTAgent", "Video load success,id" + item.getId());
                item.onLoadSuccess();
            }

            @Override
            public void onVideoComplete() {
                //视频播放结束回调
                Log.i("GDTAgent", "loadVideo onVideoComplete");
                videoComplete = true;
            }
        });
        // Custom data for server-side verification; if a put fails, the partly filled object is
        // still sent.
        JSONObject ssv = new JSONObject();
        try {
            ssv.put("tradeId", item.getTradeId());
            ssv.put("sid", item.getSid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The Android id is passed as the user id, alongside the JSON string built above.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(Utils.get_androidid())
                .setCustomData(ssv.toString()).build());
        rewardVideoAD.loadAD();
        // Stored after loadAD is called, replacing any earlier ad for this id; requestVideo
        // compares codes against this map.
        rewardVideoAds.put(item.getId(), rewardVideoAD);
    }

    // Reads the first String field of the ad via reflection, taken as its code id
    public final String getAdCodeId(RewardVideoAD p) {
        String code = null;
        try {
            Class clazz = p.getClass();
            // The JVM does not guarantee the order of declared fields, so "first" means first in
            // whatever order the runtime returns.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                field = clazz.getDeclaredField(field.getName());
                field.setAccessible(true);
                Object object = field.get(p);
                // Null fields fail instanceof and are skipped; if no field holds a String, null is
                // returned.
                if (object instanceof String) {
                    code = (String) object;
                    break;
                }
            }
        } catch (NoSuchFieldException e) {
            Log.i("GDTAgent", "NoSuchFieldException:" + e.getMessage());
            return null;
        } catch (IllegalAccessException e) {
            Log.i("GDTAgent", "IllegalAccessException:" + e.getMessage());
            return null;
        }
        return code;
    }

    public void showRewardVideo(AdItem item, AdViewHost container) {
        videoComplete = false;
        final RewardVideoAD ad = rewardVideoAds.get(item.getId());
        // hasShown prevents replaying an ad, since a shown ad stays in the map until close or
        // error frees it.
        if (ad != null && !ad.hasShown() && container != null && container.getActivity() != null) {
            ad.showAD(container.getActivity());
        } else {
            // Reports the first failing check in the same order as the condition above, with a
            // generic text if none matches.
            String message = ad == null ? "rewardVideoAD is null" :
                    (ad.hasShown() ? "rewardVideoAD hasShown" :
                            (container == null ? "container is null" :
                                    (container.getActivity() == null ? "container.getActivity is null" : "openVideo  unknow error")
                            ));
            item.reportOpenFail("", message);
        }
    }

    /**
     * Updates the item's status before releasing the splash held by SplashAdController.
     */
    public void finishSplashRequest(AdItem item) {
        item.checkStatusChange();
        SplashAdController.getInstance().releaseSplash();
    }

    public void release(AdItem item) {
    }
}
