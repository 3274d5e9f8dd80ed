/*
 * Routes ad loading and showing through ADManager and relays the outcomes to the callers that
 * asked. Each position is turned into a strategy code by ADNative.getStrategyName, and load
 * callbacks and show listeners are stored per code. The notify and report methods take an AdItem
 * and look up the caller by the item's code, so a load or open must have registered a caller
 * before those events reach anyone. Registering again for the same code replaces the earlier
 * entry, and no method here removes entries.
 */
package ad.session;

import android.text.TextUtils;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.jni.ADNative;

import java.util.HashMap;

import app.log.Logger;
import sdk.core.AdBase;

public class VimediaAdWrapper extends AdBase {
    public interface LoadCallback
    {
        void onLoading();
        void onLoaded(AdItem ad);

        /**
         * 广告加载完成
         */
        void onFinish();
        void onError(AdError2 error);
        void onAdError(AdItem ad, AdError2 error);
        void onTimeout();
    }
    public interface AdListener
    {
        public void onShow(AdItem ad);
        void onClose(AdItem ad);

        /**
         * 广告出错
         * @param error
         */
        void onOpenError(AdItem ad, AdError2 error);


        /**
         * 点击回调
         */
        void onClick(AdItem ad);

        /**
         * 奖励
         */
        void onReward(AdItem ad);

        /**
         * 打开广告失败
         * @param error
         */
        void onError(AdError2 error);
        void onTimeout();
    }

    /**
     * Keyed by strategy code, so two positions that map to the same code share one entry.
     */
    public final HashMap<String, LoadCallback> loadCallbacks = new HashMap<String, LoadCallback>();
    public final HashMap<String, AdListener> adListeners = new HashMap<String, AdListener>();

    public static VimediaAdWrapper getSingleton(){
        return AdBase.getInstance(VimediaAdWrapper.class);
    }



    /**
     * Returns null for a null item or an item with an empty code.
     */
    public final LoadCallback getLoadCallback(AdItem ad) {
        if (ad != null && !TextUtils.isEmpty(ad.getCode())) {
            return loadCallbacks.get(ad.getCode());
        }
        return null;
    }
    public boolean isADReady(String position) {
        return ADManager.getInstance().isADReady(position);
    }
    public NativeData getNativeAd(AdItem ad) {
        return AdHub.instance().getNativeData(ad);
    }
    /**
     * An empty code reports "-1" through onError then onFinish, without calling ADManager. A
     * negative session id reports an error then onFinish, and a non-negative one calls only
     * onLoading; completion then arrives through notifyLoadShow, reportLoadError or finishLoad.
     */
    public void loadAd(String position,final LoadCallback callback)
    {
        String code = ADNative.getStrategyName(position);
        Logger.d("ADDefine", " loadAD -- "+code);
        if (!TextUtils.isEmpty(code)) {
            if (callback != null) {
                // Stored before ADManager.loadAD runs, so results reported for this code during
                // the load can reach it. The entry stays even when the load fails.
                loadCallbacks.put(code, callback);
            }
            int sessionId = ADManager.getInstance().loadAD(position);
            Logger.d("ADDefine", " loadAD --   sessionId = "+ sessionId);
            if (sessionId < 0) {
                AdError2 error;
                if (sessionId == -1) {
                    error = new AdError2("-1","no this position","","");
                } else if (sessionId == -2) {
                    error = new AdError2("-2","ad is loading","","");
                } else if (sessionId == -3) {
                    error = new AdError2("-3","max limit","","");
                } else if (sessionId == -4) {
                    error = new AdError2("-4","can load sid is null","","");
                } else if (sessionId == -5) {
                    error = new AdError2("-5","load placement is error","","");
                } else {
                    // Codes outside -1 to -5 keep only the number; for example, a session id of -7
                    // gives code "-7" with an empty message.
                    error = new AdError2(sessionId+"","","","");
                }
                Logger.d("ADDefine", " loadAD --   error ： "+ error.getErrorMessage());

                if (callback != null) {
                    callback.onError(error);
                    callback.onFinish();
                }
            } else {
                if (callback != null) {
                    callback.onLoading();
                }
            }
        } else {
            if (callback != null) {
                callback.onError(new AdError2("-1","no this position","",""));
                callback.onFinish();
            }
        }
    }
    public void closeAd(AdItem ad)
    {
        Logger.d("ADDefine", "close   " + adListeners.size());

        // Does nothing unless a listener was registered for the item's code by openAd or
        // addAdListener.
        AdListener listener = getAdListener(ad);
        if (listener != null) {
            Logger.d("ADDefine", "close  111111 " );

            listener.onClose(ad);
        }
    }

    /**
     * Returns null for a null item, an empty code or an empty map.
     */
    public final AdListener getAdListener(AdItem ad) {
        if (ad != null && !TextUtils.isEmpty(ad.getCode()) && adListeners.size() > 0) {
            return adListeners.get(ad.getCode());
        }
        return null;
    }

    public void notifyShow(AdItem ad) {
        AdListener listener = getAdListener(ad);
        if (listener != null) {
            listener.onShow(ad);
        }
    }

    /**
     * Takes the strategy code directly, unlike the other notify methods that read it from an
     * AdItem.
     */
    public void finishLoad(String code){
        LoadCallback cb = loadCallbacks.get(code);
        if (cb != null)
        {
            cb.onFinish();
        }

    }
    public void notifyError(AdItem ad, AdError2 adError2) {
        AdListener listener = getAdListener(ad);
        if (listener != null) {
            listener.onOpenError(ad, adError2);
        }

    }
    /**
     * Registers a listener without opening an ad, and drops it silently when the position has no
     * code. A null listener is stored as null, so getAdListener then returns null for that code.
     */
    public void addAdListener(String position,AdListener listener)
    {
        String code = ADNative.getStrategyName(position);
        if (!TextUtils.isEmpty(code))
        {
            adListeners.put(code, listener);
        }
    }

    public void notifyReward(AdItem ad) {
        AdListener listener = getAdListener(ad);
        if (listener != null) {
            listener.onReward(ad);
        }
    }


    /**
     * An unknown position gives "-1" and a rejected open gives "-6"; onError is called only
     * when a listener was given.
     */
    public void openAd(String position,AdViewHost host,AdListener listener)
    {
        String code = ADNative.getStrategyName(position);
        AdError2 error2 = null;
        if (!TextUtils.isEmpty(code)){
            if (listener != null) {
                // Registered before openAD so that show, click, reward and close events for this
                // code reach the new listener.
                adListeners.put(code, listener);
            }
            ADManager adManager = ADManager.getInstance();
            boolean result;

            // The host is passed only when given; both branches pass the same four zero arguments.
            if (host != null) {
                result = adManager.openAD(position, 0, 0, 0, 0, host);
            } else {
                result = adManager.openAD(position, 0, 0, 0, 0);
            }
            // A false result with no listener builds no error, so the failure is not reported
            // anywhere.
            if (!result && listener != null) {
                error2 = new AdError2("-6","time is limit ", "", "");
            }
        } else {
            if (listener != null) {
                error2 = new AdError2("-1", "no this position", "", "");
            }
        }
        if (error2 != null && listener != null) {
            listener.onError(error2);
        }
    }
    /**
     * Notifies the load callback through onLoaded, not the show listener, despite the name.
     */
    public void notifyLoadShow(AdItem ad) {
        LoadCallback callback = getLoadCallback(ad);
        if (callback != null) {
            callback.onLoaded(ad);
        }
    }

    public void notifyClick(AdItem ad) {
        AdListener listener = getAdListener(ad);
        if (listener != null) {
            listener.onClick(ad);
        }
    }
    /**
     * Calls only onAdError; onFinish is not called here and must come through finishLoad.
     */
    public void reportLoadError(AdItem ad, AdError2 error) {
        LoadCallback callback = getLoadCallback(ad);
        if (callback != null) {
            callback.onAdError(ad, error);
        }
    }
}
