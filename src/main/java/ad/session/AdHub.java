/*
 * Central ad dispatcher: when the application attaches, it reads adapter class names from XML
 * assets, builds the matching BaseAdapter subclasses, and then sends load, open, close and check
 * requests to the adapter whose name matches each item's agent. Requests arrive as JSON strings.
 * loadAdByJson registers an AdItem by id in adParams, and openAD, closeAD, checkAD and showAD
 * later look that item up by the same id and post their work to the UI thread. Native ad data
 * delivered through an adapter listener waits in nativeDataCache until an open uses it. Views
 * handed back by adapters go into per-activity FrameLayout containers that getLayout creates on
 * demand, so the activity and application lifecycle calls must be forwarded here to keep the
 * current activity and the adapter list up to date.
 */
package ad.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.BaseAdapter;
import com.vimedia.ad.nat.MixNativeBannerView;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.jni.ADNative;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import ad.nativerender.NativeAdData;
import ad.nativerender.NativeAdRender;
import ad.nativerender.NativePlaqueView;
import sdk.config.ConfigReader;
import sdk.core.AdBase;
import sdk.track.AdTracker;
import app.log.Logger;
import sdk.util.ThreadPool;
import sdk.util.ThreadUtils;
import sdk.lifecycle.LifecycleManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Routes ad requests to the loaded platform adapters and manages the
 * containers that ad views are shown in.
 */
public final class AdHub extends AdBase {
    private static final boolean assertionsOff = true;

    /**
     * The outer key is an activity's hash code as a string. The inner map goes from an ad type
     * name to its container, and several type names point at the same FrameLayout, for example
     * icon and miniVideo.
     */
    public HashMap<String, HashMap<String, FrameLayout>> layoutsByActivity = new HashMap<>();
    /**
     * Native banner views kept by ad id, so a repeated banner open for the same id reuses its
     * view; closeAdParam looks them up here as well.
     */
    public HashMap<Integer, MixNativeBannerView> mixBanners = new HashMap<>();

    /**
     * Set by both applicationAttachBaseContext and applicationOnCreate. loadAdapterNames reads
     * assets through it, so it must be set before that call.
     */
    public Application application = null;
    /**
     * Instance of all ad adapters.
     */
    public List<BaseAdapter> adapters = new ArrayList<>();

    /**
     * Static and cleared on every loadAdapterNames call. It holds each adapter class name once, in
     * the order the XML files were listed, which also sets the order of the adapters that
     * findAdapter walks.
     */
    public static final List<String> adapterNames = new ArrayList<>();

    /**
     * Current activity.
     */
    public Activity activity = null;

    /**
     * Activity that was current when the last banner was opened.
     */
    public Activity bannerActivity = null;

    /**
     * Ad params by id.
     */
    public HashMap<Integer, AdItem> adParams = new HashMap<>();
    /**
     * Native ad payloads keyed by ad id. The onNative listener set in loadAdByJson fills it;
     * openResult and the non-msg open-type paths of openAdParam remove the entry for their id.
     */
    public SparseArray<NativeData> nativeDataCache = new SparseArray<>();
    /**
     * Only one plaque view exists at a time: openAdParam creates it only while this is null, and
     * its close listener resets it to null.
     */
    public NativePlaqueView plaqueView;

    public boolean paused = false;

    public AdHub() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the shared instance.
     *
     * @return instance.
     */
    public static AdHub instance() {
        // The instance comes from AdBase.getInstance. The default view hosts use it to reach
        // addViewToLayout.
        return AdBase.getInstance(AdHub.class);
    }

    /**
     * Static accessor used from the anonymous onNative listener in loadAdByJson to reach the
     * cache.
     */
    public static SparseArray getNativeDataCache(AdHub sdkManager) {
        return sdkManager.nativeDataCache;
    }

    /**
     * Stores the given view and returns the stored value. The plaque close listener passes null
     * here to free the slot for the next plaque.
     */
    public static NativePlaqueView setNativePlaque(AdHub sdkManager, NativePlaqueView plaqueView) {
        sdkManager.plaqueView = plaqueView;
        return sdkManager.plaqueView;
    }

    /**
     * Same lookup as findAdapter, used by the UI-thread tasks in loadAdByJson and checkAD.
     */
    public static BaseAdapter lookupAdapter(AdHub sdkManager, String name) {
        return sdkManager.findAdapter(name);
    }

    /**
     * Builds a fresh AdItem from the JSON instead of using the one stored in adParams, drops any
     * cached native data for its id, then hands the result code to ADManager.
     */
    public void openResult(String keyvalue, int res) {
        Logger.d("ADDefine", "openResult --  " + keyvalue);
        AdItem item = new AdItem(parseJsonToMap(keyvalue));
        nativeDataCache.remove(item.getId());
        ADManager.getInstance().openResultNative(item, res);
    }

    public final void loadAdapters() {
        // Adapters are built in name order. A name whose class fails to load or initialize is
        // skipped, and the remaining names still load.
        for (String adapterName : adapterNames) {
            loadAdapter(adapterName);
        }
    }


    public boolean isActivityChanged() {
        // Compares references. It is true when an activity is set but no banner has opened yet
        // (null against a live activity), or when the activity changed after the last banner open.
        // It is false when both are the same object, including both null.
        return bannerActivity != activity;
    }

    public final void loadAdapter(String clsName) {
        // A null name is ignored without error.
        if (clsName == null) {
            return;
        }

        // The class is resolved through the loader that loaded AdHub, so adapter classes must be
        // visible to that loader.
        ClassLoader classLoader = AdHub.class.getClassLoader();
        try {
            assert classLoader != null || assertionsOff;
            Class<BaseAdapter> superCls = BaseAdapter.class;
            Class<?> cls = classLoader.loadClass(clsName);

            // Only subclasses of BaseAdapter are built, through their no-argument constructor; any
            // other class is ignored.
            if (superCls.isAssignableFrom(cls)) {
                BaseAdapter adapter = (BaseAdapter) cls.newInstance();
                // The adapter is kept only when init returns true. When this runs from
                // applicationAttachBaseContext before activityOnCreate or activityOnResume,
                // activity is still null here.
                if (adapter.init(activity)) {
                    adapters.add(adapter);
                }
            }
        } catch (Exception exp) {
            // Any failure here, including a missing class or an exception from init, is printed
            // and that adapter is left out.
            exp.printStackTrace();
        }
    }
    public void activityOnCreate(Activity activity){
        // Only records the activity; unlike resume and pause, the adapters are not notified here.
        this.activity=activity;
    }

    public void activityOnPause(Activity activity) {
        // Forwards pause to each adapter. The activity field is left unchanged.
        for (BaseAdapter adapter : adapters) {
            if (null != adapter) {
                adapter.onPause();
            }
        }
    }

    public void activityOnResume(Activity activity) {
        // The resumed activity becomes current before the adapters resume, so from then on
        // getLayout and the default view hosts work on it.
        this.activity=activity;
        Logger.d("ADDefine","activityOnResume   ------------   mActivity = "+activity);
        for (BaseAdapter adapter : adapters) {
            if (null != adapter) {
                adapter.onResume();
            }
        }
    }

    public void applicationOnCreate(Application application){
        this.application=application;
        // Only adapters loaded earlier by applicationAttachBaseContext receive this. If that call
        // has not run, the list is empty and nothing is forwarded.
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).applicationOnCreate(application);
            }
        }
    }
    public void applicationAttachBaseContext(Application application, Context context) {
        // The application is stored first because loadAdapterNames reads its assets. Names are
        // then collected, adapters built, and each built adapter gets the attach call.
        this.application=application;
        loadAdapterNames();
        loadAdapters();
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).applicationAttachBaseContext(application, context);
            }
        }
    }

    public Application getApplication() {
        return application;
    }


    public final AdItem getAdParam(int id) {
        // Negative ids are rejected. A non-negative id that loadAdByJson never registered, or that
        // was pruned, also gives null.
        if (0 > id) {
            return null;
        }

        return adParams.get(id);
    }

    public final BaseAdapter findAdapter(String name) {
        for (BaseAdapter adapter : adapters) {
            // Case-insensitive match on getName that returns the first adapter in load order. A
            // null name matches nothing, since equalsIgnoreCase(null) is false.
            if (null != adapter && adapter.getName().equalsIgnoreCase(name)) {
                return adapter;
            }
        }
        return null;
    }

    public final AdItem getAdParamFromMap(HashMap<String, String> argMap) {
        if (argMap == null) {
            return null;
        }
        String idStr = argMap.get("id");
        if (idStr == null) {
            return null;
        }
        // The id must be a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException.
        return adParams.get(Integer.parseInt(idStr));
    }

    public boolean loadAD(final AdConfig config) {
        final BaseAdapter adapter = findAdapter(config.getName());

        if (null == adapter) {
            return false;
        }
        // Returns true as soon as the load is queued on ThreadPool, not when it succeeds. It
        // returns false only when no adapter matches config.getName().
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                adapter.loadAdSource(config);
            }
        });
        return true;
    }

    public void addViewToLayout(View view, String type) {
        FrameLayout layout = getLayout(type);
        if (layout != null) {
            // icon and miniVideo share one container and keep earlier views, so several can show
            // together. Every other type clears its container first, so that container holds one
            // view at a time.
            if (!"icon".equals(type) && !"miniVideo".equals(type)) {
                layout.removeAllViews();
            }
            layout.addView(view);
        }
    }

    public int getAdParamCode(int id) {
        // Returns the stored item's pause time, or 0 for an unknown or negative id.
        AdItem adParam = getAdParam(id);
        if (adParam != null) {
            return adParam.getPauseTime();
        } else {
            return 0;
        }
    }

    public void closeAdParam(AdItem param) {
        Logger.d("ADDefine", "closeAD   adParam = " + param);
        // Works on the stored item with the same id. An id that was never registered, or was
        // already pruned by removeClosedAdParams, makes this a no-op.
        AdItem adParam = getAdParam(param.getId());
        if (adParam == null) {
            return;
        }
        // Extras from the request are merged into the stored item before anything below reads
        // them.
        adParam.copyExtrasFrom(param);
        String platformStr = adParam.getAgent();
        // The native render message for the position is closed first, whatever the adapter lookup
        // returns.
        NativeAdRender.getInstance().closeMsgById(param.getPositionName());
        BaseAdapter adapter = findAdapter(platformStr);
        Logger.d("ADDefine", "closeAD   platform : " + platformStr + "  positionName = " + param.getPositionName() + " type = " + param.getType() + " openType = " + param.getOpenType());
        // A mixed native banner created for this id in openAdParam gets o0O00000 called on it.
        if (adParam.getType().equalsIgnoreCase("msg") && adParam.getType().equalsIgnoreCase("msg") && mixBanners.containsKey(adParam.getId())) {
            MixNativeBannerView view = mixBanners.get(param.getId());
            if (view != null) {
                view.o0O00000();
            }
        }
        if (null != adapter) {
            // A msg request on an item opened as a plaque closes the shared plaque view instead of
            // calling the adapter. Every other combination goes to the adapter's closeAD.
            if ((TextUtils.equals(param.getType(), "msg") && TextUtils.equals(adParam.getOpenType(), "plaque"))) {
                if (plaqueView != null) {
                    plaqueView.close();
                }
            } else {
                adapter.closeAD(adParam);
            }
        } else {
            Logger.d("ADDefine", "closeAD  not find this platform : " + platformStr);
        }
    }

    public AdItem parseAdParam(String param) {
        // Same lookup as getAdParamFromMap, but it starts from a JSON string. Empty input or a
        // missing id gives null, and a non-numeric id makes parseInt throw.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        HashMap<String, String> map = parseJsonToMap(param);
        String idStr = map.get("id");
        if (idStr == null) {
            return null;
        }
        return adParams.get(Integer.parseInt(idStr));
    }

    public boolean openAdParam(AdItem param, final AdViewHost viewHost) {
        // Only ids already registered by loadAdByJson can open; anything else returns false before
        // any tracking.
        AdItem adParam = getAdParam(param.getId());
        if (adParam == null) {
            return false;
        }
        // The open is tracked before any platform or native-data check, so failed opens are
        // tracked too.
        AdTracker.onOpen(adParam.getTrackData());
        adParam.copyExtrasFrom(param);
        String platformStr = adParam.getAgent();
        // Pruning runs whenever the map holds more than 30 entries, whatever the outcome of this
        // open. For example, 31 entries of which 5 are closed or failed to load leave 26.
        if (adParams.size() > 30) {
            removeClosedAdParams();
        }
        // The msg open type is drawn by NativeAdRender from cached native data and needs no
        // adapter lookup.
        if (adParam.getOpenType().equalsIgnoreCase("msg")) {
            String pos = adParam.getPositionName();
            NativeData nativeAdData = AdHub.instance().getNativeData(param);
            // If the position already shows an ad and new data is available, the old ad is closed
            // in both NativeAdRender and ADManager before the new one is drawn.
            if (ADNative.isAdOpen(pos) && nativeAdData != null) {
                NativeAdRender.getInstance().closeMsgById(pos);
                ADManager.getInstance().closeAD(pos);
            }
            if (nativeAdData != null) {
                // Size and position come from the request extras width, height, x and y, and each
                // must parse as an integer or parseInt throws. For example, width 600, height 400,
                // x 0 and y 100 draw a 600 by 400 ad at (0, 100).
                int msgW = Integer.parseInt(param.getExtra("width"));
                int msgH = Integer.parseInt(param.getExtra("height"));
                int msgX = Integer.parseInt(param.getExtra("x"));
                int msgY = Integer.parseInt(param.getExtra("y"));
                NativeAdRender.getInstance().showNativeAd(nativeAdData, msgW, msgH, msgX, msgY);
                return true;
            }
            Logger.i("SDKManager", "--原生广告打开失败--");
            return false;
        } else {
            BaseAdapter adapter = findAdapter(platformStr);
            Logger.i("SDKManager", "openType:" + adParam.getOpenType() + ",type:" + adParam.getType());
            if (null != adapter) {
                Logger.i("SDKManager", "openAD:   1 ");
                // bannerActivity is recorded for banners so isActivityChanged can later compare it
                // with the current activity.
                if (adParam.getOpenType().equalsIgnoreCase("banner")) {
                    bannerActivity = activity;
                }
                Logger.i("SDKManager", "openAD:   getOpenType " + adParam.getOpenType());
                Logger.i("SDKManager", "openAD:   getId " + adParam.getId());
                // A banner opened with msg type: the cached entry is cast to NativeAdData, so it
                // must be of that class. It is drawn into a MixNativeBannerView kept per id.
                if (adParam.getOpenType().equalsIgnoreCase("banner") && adParam.getType().equalsIgnoreCase("msg")) {
                    NativeAdData nativeAdData = (NativeAdData) getNativeData(adParam);
                    if (nativeAdData != null) {
                        adParam.markSelfShow();
                        adParam.markTimeout();
                        MixNativeBannerView nativeBannerView;
                        // An existing view for this id is reused. Otherwise a new one is built on
                        // the LifecycleManager context and stored so closeAdParam can find it.
                        if (mixBanners.containsKey(adParam.getId())) {
                            nativeBannerView = mixBanners.get(adParam.getId());
                        } else {
                            Context context = LifecycleManager.getInstance().getContext();
                            Logger.i("SDKManager", "context:" + context);
                            nativeBannerView = new MixNativeBannerView(context);
                            mixBanners.put(adParam.getId(), nativeBannerView);
                        }
                        // The caller's host is used when one is given. Otherwise a default host
                        // places views into this hub's containers and calls onShown for icon-type
                        // items.
                        nativeBannerView.o0(nativeAdData, viewHost != null ? viewHost : new AdViewHost() {
                            @Override
                            public void onClickView(View view, String type) {
                                if (adParam != null && (adParam.getType().equals("icon") || adParam.getType().equals("minivideo") || adParam.getOpenType().equals("icon"))) {
                                    adParam.onShown();
                                }
                                instance().addViewToLayout(view, type);
                            }

                            @Override
                            public Activity getActivity() {
                                return AdHub.this.getCurrentActivity();
                            }
                        });
                        nativeDataCache.remove(adParam.getId());
                        return true;
                    }
                } else if (TextUtils.equals(param.getType(), "msg") && TextUtils.equals(adParam.getOpenType(), "plaque")) {
                    // Only one plaque shows at a time. While one is showing, this request is
                    // reported as failed and its cached data is dropped. The plaque is built on
                    // LifecycleManager's activity with the cached native data, which may be null.
                    if (plaqueView == null) {
                        adParam.markSelfShow();
                        adParam.markTimeout();
                        plaqueView = new NativePlaqueView(LifecycleManager.getInstance().getActivity(), nativeDataCache.get(adParam.getId()), new NativePlaqueView.CloseListener() {
                            @Override
                            public void onClose() {
                                // Frees the slot so the next plaque request can create a view.
                                setNativePlaque(AdHub.this, null);
                            }
                        });
                        plaqueView.show(param);
                    } else {
                        adParam.reportOpenFail("", "NewNativePlaqueView is showing");
                        Logger.d("ADDefine", "NewNativePlaqueView is showing");
                        nativeDataCache.remove(adParam.getId());
                    }
                } else {
                    // Every other open type goes to the adapter after the same markSelfShow and
                    // markTimeout calls that the native paths make.
                    adParam.markSelfShow();
                    adParam.markTimeout();
                    if (viewHost != null) {
                        adapter.openAD(adParam, viewHost);
                    } else {
                        adapter.openAD(adParam, new AdViewHost() {
                            @Override
                            public void onClickView(View view, String type) {
                                if (adParam != null && (adParam.getType().equals("icon") || adParam.getType().equals("minivideo") || adParam.getOpenType().equals("icon"))) {
                                    adParam.onShown();
                                }
                                instance().addViewToLayout(view, type);
                            }

                            @Override
                            public Activity getActivity() {
                                return AdHub.this.getCurrentActivity();
                            }
                        });
                    }
                }
                // Every path with a matching adapter that has not returned yet ends here: the
                // cached data for the id is dropped and true is returned.
                nativeDataCache.remove(adParam.getId());
                return true;
            } else {
                // No adapter matches the item's agent, so the failure is reported to the item, its
                // cached data is dropped, and false is returned.
                adParam.reportOpenFail("", "not find this platform : " + platformStr);

                Logger.d("ADDefine", "openAD  not find this platform : " + platformStr);
                nativeDataCache.remove(adParam.getId());
            }
            return false;
        }
    }

    public NativeData getNativeData(AdItem param) {
        if (param == null) {
            Logger.d("ADDefine", "getNativeData error :  param is null");
            return null;
        }
        Logger.i("ADDefine", "get id:" + param.getId() + ",name:" + param.getType());
        Logger.i("ADDefine", "nativeDataArray:" + nativeDataCache.toString());
        // Returns null when nothing is cached for the id. A hit first gets param passed to
        // copyFrom on the object that O0OOo0 returns.
        NativeData nativeData = nativeDataCache.get(param.getId());
        if (nativeData != null) {
            nativeData.O0OOo0().copyFrom(param);
        }
        return nativeData;
    }

    public void showBanner() {
        // Posted to the UI thread because it touches views. getLayout creates this activity's
        // containers if they do not exist yet, so this also works before any banner has been
        // opened.
        ThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getLayout("banner");
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void hideBanner() {
        ThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getLayout("banner");
                if (layout != null) {
                    // INVISIBLE hides the container but keeps its place in the layout, unlike
                    // GONE.
                    layout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void showMsg() {
        // Same pattern for the msg container, which the yuans type shares.
        ThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getLayout("msg");
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void hideMsg() {
        ThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getLayout("msg");
                if (layout != null) {
                    layout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        Logger.d("ADDefine","getCurrentActivity   ------------   mActivity = "+activity);
        // The default view hosts read this on every call, so they follow the activity last passed
        // to activityOnCreate or activityOnResume.
        return activity;
    }



    /**
     * Returns the container for the given ad type in the current activity,
     * creating the shared containers on first use.
     */
    public FrameLayout getLayout(String key) {
        // Containers are keyed by the activity's hash code as a string, so each activity gets its
        // own set; containers of destroyed activities are dropped from the map on each call.
        // Calling this before any activity is set throws, since activity is dereferenced
        // first.
        String activityKey = activity.hashCode() + "";
        removeDestroyedLayouts();
        HashMap<String, FrameLayout> layouts = layoutsByActivity.get(activityKey);
        // A known type returns its existing container without any view work.
        if (layouts != null && layouts.containsKey(key)) {
            return layouts.get(key);
        }
        // The first request for an activity builds four shared containers in a fixed order.
        // addContentView stacks each one above the previous, so from bottom to top they are icon,
        // banner, msg and splash.
        if (layouts == null) {
            layouts = new HashMap<>();
            FrameLayout iconLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iconLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

            activity.addContentView(iconLayout, iconLayoutParams);
            layouts.put("icon", iconLayout);
            // miniVideo shares the icon container, which is why addViewToLayout keeps existing
            // views for both keys.
            layouts.put("miniVideo", iconLayout);
            FrameLayout bannerLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams bannerLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The banner container only wraps its content in height and sits at the bottom center.
            bannerLayoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER;

            activity.addContentView(bannerLayout, bannerLayoutParam);
            layouts.put("banner", bannerLayout);
            layouts.put("natBanner", bannerLayout);

            FrameLayout msgLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams msgLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            msgLayoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER;
            activity.addContentView(msgLayout, msgLayoutParam);
            layouts.put("msg", msgLayout);
            // yuans shares the msg container.
            layouts.put("yuans", msgLayout);

            FrameLayout yuansLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams yuansLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            activity.addContentView(yuansLayout, yuansLayoutParam);
            // splash and natSplash share the topmost of the four containers, which has no gravity
            // set.
            layouts.put("splash", yuansLayout);
            layouts.put("natSplash", yuansLayout);
            layoutsByActivity.put(activityKey, layouts);
            // For example, a first call with banner returns bannerLayout here. A first call with
            // an unknown key such as reward falls through and also gets its own container.
            if (layouts.get(key) != null) {
                return layouts.get(key);
            }
        }
        // An unknown key gets a dedicated full-screen container, added above all earlier ones and
        // remembered under that key for later calls.
        FrameLayout layout = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.addContentView(layout, layoutParams);
        layouts.put(key, layout);
        layoutsByActivity.put(activityKey, layouts);
        return layout;
    }

    private void removeDestroyedLayouts() {
        // Walks with an explicit iterator so entries can be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<HashMap<String, FrameLayout>> iterator = layoutsByActivity.values().iterator();
        while (iterator.hasNext()) {
            HashMap<String, FrameLayout> layouts = iterator.next();
            if (layouts == null || layouts.isEmpty()) {
                continue;
            }
            // Every container in a set was built with the same activity, so the first container's
            // context identifies the owner.
            Context context = layouts.values().iterator().next().getContext();
            // The current activity's set is never removed here. Other sets are removed only once
            // their activity reports isDestroyed.
            if (context instanceof Activity && context != activity && ((Activity) context).isDestroyed()) {
                iterator.remove();
            }
        }
    }

    public FrameLayout getContainer(String key) {
        // Alias of getLayout, with the same creation behavior.
        return getLayout(key);
    }

    /** The msg and banner layers exist only over an activity. */
    public boolean isMsgEnabled() {
        return activity != null;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * 解析json 格式转换为Map
     */
    public HashMap<String, String> parseJsonToMap(String jsonStr) {
        HashMap<String, String> argMap = new HashMap<String, String>();
        try {
            // Null or empty input returns an empty map. Malformed JSON fails in the JSONObject
            // constructor, so the map also comes back empty.
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jsonObj = new JSONObject(jsonStr);
                JSONArray array = jsonObj.names();
                for (int i = 0; i < array.length(); i++) {
                    // Each top-level value is stored through getString, so numbers become text:
                    // {"id":3,"x":"10"} gives id "3" and x "10".
                    argMap.put(array.getString(i), jsonObj.getString(array.getString(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return argMap;
    }


    /**
     * Collects the adapter class names declared in the ad XML files under the configured assets folder.
     */
    public void loadAdapterNames() {
        // Cleared first so repeated calls do not pile up names.
        adapterNames.clear();
        try {
            // The assets folder name comes from the config key wbADFiles, and the files are read
            // from that folder in the app's assets.
            String adFilePrex = ConfigReader.getInstance().getString("wbADFiles");
            String[] fileNames = application.getAssets().list(adFilePrex);
            if (fileNames != null && fileNames.length > 0) {
                for (String fname : fileNames) {
                    // Only .xml files are parsed; others are skipped.
                    if (!fname.endsWith(".xml")) {
                        continue;
                    }
                    InputStream is = application.getAssets().open(adFilePrex + "/" + fname);
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    Document document = builder.parse(is);
                    Element rootElement = document.getDocumentElement();
                    if (rootElement != null) {
                        // Only the first adaptername element in each file counts, and a name
                        // already collected from another file is not added again.
                        Element adapterNameTag = (Element) rootElement.getElementsByTagName("adaptername").item(0);
                        if (adapterNameTag != null && !adapterNames.contains(adapterNameTag.getTextContent())) {
                            adapterNames.add(adapterNameTag.getTextContent());
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Any I/O or parse failure ends the whole scan, because the try wraps the loop; names
            // found before the failure are kept.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }




    public void  openAD(final String keyvalue){
        HashMap<String, String> adMap = parseJsonToMap(keyvalue);
        final AdItem adParam = getAdParamFromMap(adMap);
        if (adParam != null) {
            // The whole request map becomes the item's extras, so the width, height, x and y for
            // msg opens come from this same JSON.
            adParam.setExtras(adMap);
            synchronized (this) {
                // The open itself runs later on the UI thread; synchronized only covers posting
                // the task.
                ThreadUtils.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // Requests from here always supply a host, so openAdParam's own default
                        // hosts are not used on this route.
                        openAdParam(adParam, new AdViewHost() {
                            @Override
                            public void onClickView(View view, String type) {
                                if(adParam!=null&&(adParam.getType().equals("icon")||adParam.getType().equals("minivideo")||adParam.getOpenType().equals("icon"))) {
                                    adParam.onShown();
                                }
                                instance().addViewToLayout(view,type);
                            }

                            @Override
                            public Activity getActivity() {
                                return AdHub.this.getCurrentActivity();
                            }
                        });
                    }
                });
            }   
        }
    }


    public void showAD(final String keyvalue){
        HashMap<String, String> adMap = parseJsonToMap(keyvalue);
        AdItem adParam = getAdParamFromMap(adMap);
        if (adParam != null) {
            // Only marks the stored item as skipped; nothing is opened or shown here.
            adParam.markSkipped();
        }
    }



    public void loadAdByJson(final String keyvalue){
        AdItem tsParam = new AdItem();
        // A fresh item is restored from the JSON. If restoreFromJson returns false, the request is
        // dropped without any report.
        if (tsParam.restoreFromJson(keyvalue)) {
            final AdItem adParam = tsParam;
            synchronized (this) {
                // Registered by id before the task runs, replacing any earlier item with that id,
                // so open, close and check requests can find it while the load is still pending.
                adParams.put(adParam.getId(), adParam);
                ThreadUtils.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        String platformStr = adParam.getAgent();
                        final BaseAdapter adapter = lookupAdapter(AdHub.this, platformStr);
                        if (null != adapter) {
                            // Native-style types (msg, yuans, or any type containing nat) get a
                            // listener that keeps delivered data in nativeDataCache for
                            // openAdParam and starts picture loading.
                            if(adParam.getType().equals("msg")||adParam.getType().equals("yuans")||adParam.getType().contains("nat")){
                                adParam.setListener(new AdItem.AdListener() {
                                    @Override
                                    public void onError(String source, String msg) {
                                        Logger.d("ADDefine", " onDataLoadFailed  id : " + adParam.getId());
                                    }

                                    @Override
                                    public void onNative(NativeData nativeData) {
                                        getNativeDataCache(AdHub.this).put(adParam.getId(), nativeData);
                                        NativeAdRender.getInstance().loadPictures(adParam);
                                        Logger.d("ADDefine", " onDataLoadSuccess  id : " + adParam.getId());
                                    }
                                });
                            }

                            // The pause time is refreshed before the adapter load starts, and the
                            // load statistic is reported by type after the load call returns.
                            adParam.updatePauseTime();
                            adapter.loadAD(adParam);
                            AdStatistics.getInstance().reportLoad(adParam.getType());
                        } else {
                            // No adapter matches the agent, so the failure goes to the item, which
                            // stays registered in adParams.
                            adParam.onLoadFailed("","not find this platform : " + platformStr);
                            Logger.d("ADDefine", "loadAD   not find this platform : " + platformStr);
                        }
                    }
                });
            }
        }
    }


    public void closeAD(final String keyvalue){
        HashMap<String, String> adMap = parseJsonToMap(keyvalue);
        // Like openAD, only the posting is synchronized; the close itself runs on the UI thread
        // through closeAdParam.
        final AdItem adParam = getAdParamFromMap(adMap);
        if (adParam != null) {
            synchronized (this) {
                ThreadUtils.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        closeAdParam(adParam);
                    }
                });
            }
        }
    }


    public void checkAD(final String keyvalue){
        HashMap<String, String> adMap = parseJsonToMap(keyvalue);
        final AdItem adParam = getAdParamFromMap(adMap);
        if (adParam != null) {
            synchronized (this) {
                ThreadUtils.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is resolved on the UI thread when the task runs. An item
                        // whose agent has no adapter only logs.
                        String platformStr = adParam.getAgent();
                        BaseAdapter adapter = lookupAdapter(AdHub.this, platformStr);
                        if (null != adapter) {
                            adapter.checkAD(adParam);
                        } else {
                            Logger.d("ADDefine", "closeAD  not find this platform : " + platformStr);
                        }
                    }
                });

            }
        }
    }

    /**
     * Called from openAdParam once more than 30 items are registered.
     */
    public void removeClosedAdParams() {
        synchronized (this) {
            Iterator<Integer> iterator = adParams.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                AdItem adParam = adParams.get(key);
                // Removes items whose status is closed or load-failed, while items in any other
                // status stay. iterator.remove keeps the walk valid as the map shrinks.
                if (adParam != null &&(adParam.getStatusValue() == AdItem.statusClosed || adParam.getStatusValue() == AdItem.statusLoadFailed)) {
                    iterator.remove();
                }
            }
        }
    }
}
