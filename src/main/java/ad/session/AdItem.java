/*
 * Models one ad source item whose settings live in a string map of extras, read through getExtra
 * and getIntExtra, which return "" or -1 when the map or key is absent. Two status tracks run side
 * by side: the AdStatus enum, which advanceStatus and setErrorStatus only move forward and which
 * pushes a JSON report to native code on each change, and integer statuses kept in extras and
 * mirrored to native code and ADManager by setStatus. Lifecycle callbacks for load, show, click,
 * close and open drive both tracks and forward events to ADManager, AdStatistics and the listener.
 * The static reportTrack sends tracking events for the splash position, timed from the DEFAULT
 * event.
 */
package ad.session;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.common.param.Utils;
import com.vimedia.core.kinetic.jni.ADNative;
import com.vimedia.track.TrackManager;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.ad.common.config.source.AdSource;
import app.log.Logger;
import sdk.ad.common.util.thread.TaskExecutor;

public class AdItem implements Serializable {
    public AdStatus status = AdStatus.DEFAULT;
    public String errorMessage = "";
    /**
     * When nonzero, replaces statusTime as the reference point for load latency in toReportMap.
     */
    public long loadEndTime = 0;
    public int clickCount = 0;
    public boolean skipped = false;
    /**
     * When set, its "ecpm" entry takes priority in getEcpm, and all its entries are merged last
     * into the report map, overriding keys of the same name.
     */
    public ArrayMap<String, String> ecpmExtras = null;
    public AdListener listener;
    public boolean opened = false;

    /**
     * Null until assigned; getters then return defaults, but putExtra, setOpenType,
     * setPositionName and setLockStatus throw NullPointerException on a null map.
     */
    public HashMap<String, String> extras = null;

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public void copyExtrasFrom(AdItem source) {
        // Shares the same map instance with source, so later puts through either item are seen by
        // both.
        this.extras = source.extras;
    }

    public String getOpenType() {
        return getExtra("openType");
    }

    public void setOpenType(String type) {
        extras.put("openType", type);
    }

    public String getPositionName() {
        String positionName = getExtra("positionName");
        Logger.d("ad_trace", "getPositionName pos = "+positionName);
        return positionName;
    }

    public void setPositionName(String name) {
        extras.put("positionName", name);
    }

    public String getSid() {
        return getExtra("sid");
    }

    public int getSessionId() {
        return getIntExtra("sessionId");
    }

    public String getTradeId() {
        return getExtra("trade_id");
    }

    /**
     * Builds a fresh map on each call; load latency is measured only once the enum has reached
     * LOADFAIL or LOADSUCC exactly. Example: loadEndTime 0, statusTime 1000, now 4000 gives 3000
     * ms; the result is clamped to the range 0 to 300000 ms.
     */
    public HashMap<String, String> toReportMap() {
        HashMap<String, String> ext = new HashMap<>();
        ext.put("ad_sid", getSid());
        ext.put("ad_pos", getPositionName());
        long latency = 0;
        if (status == AdStatus.LOADFAIL || status == AdStatus.LOADSUCC) {
            long endTime = loadEndTime != 0 ? loadEndTime : statusTime;
            latency = Utils.getElapsedRealtime() - endTime;
            if (latency < 0) {
                latency = 0;
            } else if (latency > 5 * 60 * 1000) // <5分钟
            {
                latency = 5 * 60 * 1000;
            }
            // Example key: agent "a" and code "c" give "a_c_duration".
            ext.put(getAgent() + "_" + getCode() + "_duration", latency + "");
            ext.put("ad_load_duration", latency + "");
        }
        // Sent as the ordinal, so LOADSUCC becomes "5"; reordering AdStatus changes reported
        // values.
        ext.put("ad_status", status.ordinal() + "");
        ext.put("ad_type", getType());
        ext.put("open_type", getOpenType());
        ext.put("adsource_type", getType());
        ext.put("strategyType", getExtra("strategyType"));
        ext.put("ecpm", getEcpm() + "");
        if (!TextUtils.isEmpty(errorMessage)) {
            ext.put("err", errorMessage);
        }
        if (ecpmExtras != null) {
            // Merged last so these values override any key set above.
            ext.putAll(ecpmExtras);
        }
        return ext;
    }

    /**
     * A non-numeric "ecpm" value makes Integer.parseInt throw NumberFormatException; a missing
     * extra gives -1, which is reported as 0.
     */
    public int getEcpm() {
        if (ecpmExtras != null && ecpmExtras.containsKey("ecpm")) {
            return Integer.parseInt(ecpmExtras.get("ecpm"));
        }
        int ecpm = getIntExtra("ecpm");
        return ecpm == -1 ? 0 : ecpm;
    }

    public final String toJsonString() {
        // Serialises the report map; advanceStatus and setErrorStatus send this string to native
        // code on each enum change.
        JSONObject obj = new JSONObject(toReportMap());
        return obj.toString();
    }

    public AdItem() {
        statusTime = Utils.getElapsedRealtime();
    }

    public AdItem(HashMap<String, String> extras) {
        this.extras = extras;
        // Restores the integer status from extras; without a "status" key both cached fields
        // become -1.
        cachedStatus = cachedStatusValue = getIntExtra("status"); /*恢复当前的广告状态*/
        statusTime = Utils.getElapsedRealtime();
    }

    /**
     * Every value is read back as a string; if parsing fails partway, the entries read so far are
     * returned.
     */
    public HashMap<String, String> parseExtras(String data) {
        HashMap<String, String> extras = new HashMap<>();
        try {
            JSONObject object = new JSONObject(data);
            JSONArray keyList = object.names();
            // names() returns null for an empty object, so "{}" yields an empty map.
            for (int i = 0; keyList != null && i < keyList.length(); i++) {
                extras.put(keyList.getString(i), object.getString(keyList.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return extras;
    }

    public AdError2 getFailReport() {
        return failReport;
    }

    /**
     * Set by onLoadFailed only when the failure arrives while the item is at statusInit or
     * statusLoading.
     */
    public AdError2 failReport = null;

    public interface Callback {
        void onCallback();
    }

    /**
     * Order matters: advanceStatus and setErrorStatus compare ordinals, so reordering changes
     * which transitions are accepted.
     */
    public enum AdStatus {
        DEFAULT,
        LOADTIMEOUT,
        LOADDATAFAIL,
        LOADDATA,
        LOADFAIL,
        LOADSUCC,
        SelfSHOW,
        SHOW,
        CLICKED,
        CLOSE,
    }

    public interface AdListener {
        void onError(String code, String message);

        void onNative(NativeData data);
    }

    public Callback callback;

    public void putExtra(String key, String val) {
        extras.put(key, val);
    }

    public String getCode() {
        return getExtra("code");
    }

    public String getType() {
        return getExtra("type");
    }

    /**
     * Case-insensitive; "rewardVideo" is full screen, "MiniVideo" is not, and a missing type ("")
     * is not.
     */
    public boolean isFullScreenType() {
        String type = getType().toLowerCase();
        return type.contains("plaque") || (type.contains("video") && !type.contains("minivideo")) || type.contains("splash");
    }

    public String getAgent() {
        return getExtra("agent");
    }

    public int getId() {
        return getIntExtra("id");
    }

    public String getStrategyName() {
        return getExtra("strategyName");
    }

    public String getExtra(String key) {
        if (extras == null) {
            return "";
        }
        String value = extras.containsKey(key) ? extras.get(key) : "";
        return value;
    }

    /**
     * Returns -1 for a null map, a missing key or an empty value; non-numeric text throws
     * NumberFormatException.
     */
    public int getIntExtra(String key) {
        String value = "";
        value = extras == null ? "" : extras.containsKey(key) ? extras.get(key) : "";
        if (value.length() > 0) {
            return Integer.parseInt(value);
        }
        return -1;
    }

    public int getSubStyle() {
        int subStyle = getIntExtra("subStyle");
        return subStyle == -1 ? 0 : subStyle;
    }

    public int getStatusValue() {
        // Returns the cached value, not the "status" entry in extras, which copyFrom and putExtra
        // can change independently.
        return cachedStatusValue;
    }

    /**
     * cachedStatusValue is set first and cachedStatus last, so while native code and
     * ADManager.changeStatus run, the two differ unless st equals the previous status.
     */
    public void setStatus(int st) {
        this.cachedStatusValue = st;
        putExtra("status", st + "");
        ADNative.nativeSetSourceItemStatus(getId(), st);
        ADManager.getInstance().changeStatus(this);
        cachedStatus = st;
    }

    public void setStatusAsync(final int st) {
        // Runs inline when no setStatus is in progress; otherwise posts to TaskExecutor so the
        // nested change is applied after the current one.
        if (cachedStatus == cachedStatusValue) {
            setStatus(st);
            return;
        }
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                setStatus(st);
            }
        });
    }

    public void onLoadSuccess() {
        // Status is read before advancing so that only an item still at statusInit is moved to
        // statusLoading.
        int currentStatus = getStatusValue();
        advanceStatus(AdStatus.LOADSUCC);
        if (currentStatus == statusInit) {
            setStatusAsync(statusLoading);
        }
    }

    public void onLoadFailed(String code, String message) {
        int currentStatus = getStatusValue();
        // Passes the code, so errorMessage becomes agent_type_code.
        setErrorStatus(code);
        // The failure report and ADManager.onLoadFail fire only from init or loading; the listener
        // below is told in every case.
        if (currentStatus == statusInit || currentStatus == statusLoading) {
            failReport = new AdError2("", "", code, message);
            failReport.fill(getSid(), getAgent(), getType(), getId());
            setStatusAsync(statusLoadFailed);
            ADManager.getInstance().onLoadFail(this, failReport);
        }
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    public final void setErrorStatus(String message) {
        // Applies only while the enum is below LOADFAIL, so the first error message is kept.
        // Example: an item already at SHOW stays at SHOW.
        if (status.ordinal() < AdStatus.LOADFAIL.ordinal()) {
            status = AdStatus.LOADFAIL;
            errorMessage = getAgent() + "_" + getType() + "_" + message;
            ADNative.nativeEventChanged(toJsonString());
        }
    }

    /**
     * Stores the lock state in extras and mirrors it to native code under this item's id.
     */
    public void setLockStatus(int status) {
        extras.put("lockStatus", status + "");
        ADNative.nativeLockStatusChange(getId(), status);
    }

    /**
     * Accepts the JSON only if it has an "id" key; otherwise extras stay unchanged and false is
     * returned.
     */
    public boolean restoreFromJson(String json) {
        HashMap<String, String> extras = parseExtras(json);
        if (extras.containsKey("id")) {
            setExtras(extras);
            cachedStatus = cachedStatusValue = getIntExtra("status");
            return true;
        }
        return false;
    }

    public void onLoadData() {
        advanceStatus(AdStatus.LOADDATA);
    }

    /**
     * Runs the callback first, then restores hidden views and closes the item.
     */
    public void onReadyCallback() {
        if (callback != null) {
            callback.onCallback();
        }
        checkStatusChange();
    }

    /**
     * Moves an item at statusLoading or statusTimeout to statusPlayed; other statuses are left
     * alone.
     */
    public void markLoadFailed() {
        int currentStatus = getStatusValue();
        if (currentStatus == statusLoading || currentStatus == statusTimeout) {
            setStatusAsync(statusPlayed);
        }
    }

    public void checkStatusChange() {
        // Restores message and banner views hidden by notifyCacheChanged before the item is marked
        // closed.
        notifyVideoCache();
        int currentStatus = getStatusValue();
        // Skipped when already closed, so repeated close callbacks do not resend the status.
        if (currentStatus != statusClosed) {
            setStatusAsync(statusClosed);
        }
    }

    public void markTimeout() {
        // Only a loading item can time out.
        if (getStatusValue() == statusLoading) {
            setStatusAsync(statusTimeout);
        }
    }

    /**
     * shown makes onShown run once, clickedFlag makes markSelfShow run once, and clickable limits
     * the first-click report to one.
     */
    public boolean shown = false;
    public boolean clickedFlag = false;
    public boolean clickable = true;

    public void onShown() {
        if (!shown) {
            shown = true;
            AdStatistics.getInstance().reportShow(getType());
            advanceStatus(AdItem.AdStatus.SHOW);
            ADManager.getInstance().onShow(this);
            // Hides message and banner views for full-screen open types while the ad is on screen.
            notifyCacheChanged();
        }
    }

    public void onShow() {
        onShown();
    }

    public void onShowSuccess() {
        onShown();
    }

    public void onClose() {
        checkStatusChange();
    }

    public void markClosed() {
        checkStatusChange();
    }

    public HashMap<String, String> getTrackData() {
        return toReportMap();
    }

    public void markSelfShow() {
        if (!clickedFlag) {
            clickedFlag = true;
            advanceStatus(AdItem.AdStatus.SelfSHOW);
        }
    }

    public void markSkipped() {
        skipped = true;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void onClicked2()
    {
        // Counted on every call, so the extra click report fires only on exactly the third click.
        clickCount++;
        if (clickCount == 3) {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("sid", getSid());
            extra.put("pos", getPositionName());
            extra.put("clickNum", clickCount + "");
            extra.put("type", getType());
            AdStatistics.getInstance().reportClick(extra);
        }
        // ADManager hears every click; statistics and the CLICKED status record only the first.
        ADManager.getInstance().onClicked(this);
        if (clickable) {
            clickable = false;
            AdStatistics.getInstance().reportClicked(getType());
            advanceStatus(AdItem.AdStatus.CLICKED);
        }
    }

    public void markOpenSuccess() {
        // Only the first open marks success. reportOpenFail is ignored after it.
        if (!opened) {
            // Also moves a loading or timed-out item to statusPlayed through markLoadFailed.
            opened = true;
            markLoadFailed();
            ADManager.getInstance().openSuccess(this);
        }
    }

    public void reportOpenFail(String code, String msg) {
        if (!opened) {
            AdError2 error = new AdError2("", "", code, msg);
            error.fill(getSid(), getAgent(), getType(), getId());
            ADManager.getInstance().openFail(this, error);
        }
    }

    public void onAdReward() {
        ADManager.getInstance().onADReward(this);
    }

    public long statusTime = 0;
    /**
     * Static, so it is shared by all items; reportTrack sets it on the DEFAULT event and times
     * later load events from it.
     */
    public static long loadStartTime;
    public int pauseTime = 0;

    /**
     * Adds the time elapsed since statusTime, then restarts it. Example: statusTime 10000, now
     * 12500, pauseTime 0 gives pauseTime 2500 and statusTime 12500.
     */
    public void updatePauseTime() {
        if (statusTime != 0L) {
            pauseTime = (int) (pauseTime + (Utils.getElapsedRealtime() - statusTime));
        }
        statusTime = Utils.getElapsedRealtime();
    }

    public int getPauseTime() {
        Logger.d("onAdCacheStatusChanged", " pauseTime = " + pauseTime);
        return pauseTime;
    }

    public void advanceStatus(AdItem.AdStatus st) {
        // Forward only; a successful advance also clears any error message.
        if (status.ordinal() < st.ordinal()) {
            status = st;
            errorMessage = "";
            ADNative.nativeEventChanged(toJsonString());
        }
    }

    public void onNativeLoaded2(NativeData data) {
        // Listener first, then ADManager, then the load-success transition.
        if (listener != null) {
            listener.onNative(data);
        }
        ADManager.getInstance().onNativeLoaded(this);
        onLoadSuccess();
    }

    public int cachedStatus = 0;
    /**
     * Holds the current integer status; cachedStatus matches it except while setStatus is running.
     */
    public int cachedStatusValue;

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isSameAd(AdItem item) {
        // Items without an "id" extra both give -1 and so compare as the same ad.
        return item != null && getId() == item.getId();
    }

    /**
     * Integer statuses stored in extras and sent to native code, separate from the AdStatus enum.
     */
    public static int statusInit = 1;
    public static int statusCreated = 2;
    public static int statusLoading = 3;
    public static int statusLoadFailed = 4;
    public static int statusTimeout = 5;
    public static int statusPlayed = 6;
    public static int statusRewarded = 7;
    public static int statusClosed = 8;

    public void notifyCacheChanged()
    {
        if (AdHub.instance().isMsgEnabled()) {
            String type = getOpenType();
            // Matches only the exact lowercase open types, unlike the case-insensitive
            // isFullScreenType.
            if (TextUtils.equals("video", type) || TextUtils.equals("plaque", type) || TextUtils.equals("splash", type)) {
                AdHub.instance().hideMsg();
                AdHub.instance().hideBanner();
            }
        }
    }

    public void notifyVideoCache() {
        if (AdHub.instance().isMsgEnabled()) {
            String type = getOpenType();
            if (TextUtils.equals("video", type) || TextUtils.equals("plaque", type) || TextUtils.equals("splash", type)) {
                AdHub.instance().showMsg();
                AdHub.instance().showBanner();
            }
        }
    }

    public void copyFrom(AdItem task) {
        extras = task.extras;
        // Because the map is shared, this overwrites "status" in task's extras too, with this
        // item's cached value.
        putExtra("status", cachedStatusValue+"");
    }

    public static void reportTrack(String pos, AdItem.AdStatus status,String openType) {
        // eventId goes to TrackManager and eventId2 to AdEventReporter; statuses without a branch
        // leave both empty and nothing is sent.
        String eventId = "";
        String eventId2 = "";
        long duration = 0;
        if (status == AdStatus.LOADSUCC) {
            eventId = "dnwx_loaded_ad";
            eventId2 = "reportSuccess";
            if (loadStartTime > 0) {
                duration = Utils.getElapsedRealtime() - loadStartTime;
            }
        } else if (status == AdStatus.LOADFAIL) {
            eventId = "dnwx_load_fail";
            eventId2 = "reportFail";
            if (loadStartTime > 0) {
                duration = Utils.getElapsedRealtime() - loadStartTime;
            }
        } else if (status == AdStatus.SHOW) {
            // A SHOW event first reports a SelfSHOW event, then its own.
            reportTrack(pos, AdStatus.SelfSHOW,openType);
            eventId = "dnwx_ad";
            eventId2 = "show";
        } else if (status == AdStatus.SelfSHOW) {
            eventId = "dnwx_self_ad";
            eventId2 = "selfShow";
        } else if (status == AdStatus.CLICKED) {
            eventId = "dnwx_clicked_ad";
            eventId2 = "clicked";
        } else if (status == AdStatus.DEFAULT) {
            // The DEFAULT event starts the load timer used by the LOADSUCC and LOADFAIL branches.
            loadStartTime = Utils.getElapsedRealtime();
            eventId = "dnwx_load_ad";
            eventId2 = "report";
        }
        Logger.d("splashTrack", "eventId : "+eventId+"，eventId2 : "+eventId2);
        if (eventId2.length() > 0) {
            AdSource source = AdEventHub.getInstance().findSource(AdHub.instance().getApplication());
            if (source != null) {

                AdSource.AdSourceItem item = source.findItem(pos, openType);
                if (item != null && !TextUtils.isEmpty(item.getSid())) {

                    HashMap<String, String> extra = new HashMap<>();
                    // Type, open type and position are always sent as "splash", whatever pos and
                    // openType were passed.
                    extra.put("ad_type", "splash");
                    extra.put("ad_sid", item.getSid());
                    extra.put("open_type", "splash");
                    extra.put("ad_pos", "splash");
                    if (duration > 0) {
                        // Durations are capped at 100000 ms. Example: 150000 ms is reported as
                        // 100000.
                        if (duration > 100 * 1000) {
                            duration = 100 * 1000;
                        }

                        extra.put(item.getAgentName() + "_" + item.getTypeName() + "_duration", String.valueOf(duration));
                    }
                    // Any Throwable from TrackManager is swallowed so the AdEventReporter call
                    // still runs.
                    try {
                        TrackManager.getInstance().event(eventId, extra);
                    } catch (Throwable e) {
                    }
                    extra.put("event_name", eventId2);
                    new AdEventReporter().report(item.getSid(), eventId2);
                }

            }
        }

    }

}
