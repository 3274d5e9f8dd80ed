// Stand-in for vimedia's mediation manager (com.vimedia.ad.common.ADManager, not served): it keeps the slots of
// the ad config that the app ships (assets named by ConfigReader's "wbADFiles", one XML file per network with its
// <adaptername>, its <appid> and the <position> elements it serves), hands loads and opens to the app's AdHub, and reports
// each ad's status changes back through VimediaAdWrapper and the registered status listener.
package com.vimedia.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import ad.session.AdConfig;
import ad.session.AdError2;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdResult;
import ad.session.AdViewHost;
import ad.session.VimediaAdWrapper;
import sdk.config.ConfigReader;

public class ADManager {
    /** Listener of every open result, status change and click. */
    public interface O0OOo0 {
        void o0O00000(AdItem adItem);

        void o0o00O(AdItem adItem, AdResult adResult, AdError2 adError2);

        void o0oOoo00(AdItem adItem, int status);

        void O0OOo0(AdItem adItem);
    }

    private static ADManager instance;
    /** Slot name to its config (agent, type, openType, sid). */
    public final HashMap<String, HashMap<String, String>> positions = new HashMap<>();
    /** Slot name to the newest ad loaded for it. */
    private final HashMap<String, AdItem> items = new HashMap<>();
    /** The networks' configs (name, appid) of the files that give an <appid>, handed to their adapters. */
    private final java.util.List<AdConfig> configs = new java.util.ArrayList<>();
    private int nextId = 1;
    private O0OOo0 listener;

    public static synchronized ADManager getInstance() {
        if (instance == null) instance = new ADManager();
        return instance;
    }

    public void setListener(O0OOo0 listener) {
        this.listener = listener;
    }

    public void init() {
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        loadPositions(application);
        AdHub.instance().applicationAttachBaseContext(application, context);
        for (AdConfig config : configs) AdHub.instance().loadAD(config);
    }

    public void applicationOnCreate(Application application) {
        AdHub.instance().applicationOnCreate(application);
    }

    public void activityOnCreate(Activity activity) {
        AdHub.instance().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        AdHub.instance().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        AdHub.instance().activityOnPause(activity);
    }

    /** Reads the <position> elements of each network's XML file: the slots that network serves. */
    private void loadPositions(Context context) {
        try {
            String dir = ConfigReader.getInstance().getString("wbADFiles");
            String[] names = context.getAssets().list(dir);
            if (names == null) return;
            for (String name : names) {
                if (!name.endsWith(".xml")) continue;
                try (InputStream in = context.getAssets().open(dir + "/" + name)) {
                    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
                    String agent = root.getElementsByTagName("agent").item(0).getTextContent();
                    NodeList appId = root.getElementsByTagName("appid");
                    AdConfig config = new AdConfig();
                    if (appId.getLength() > 0 && config.load(new JSONObject().put("name", agent).put("appid", appId.item(0).getTextContent()).toString())) {
                        configs.add(config);
                    }
                    NodeList list = root.getElementsByTagName("position");
                    for (int i = 0; i < list.getLength(); i++) {
                        Element e = (Element) list.item(i);
                        HashMap<String, String> cfg = new HashMap<>();
                        cfg.put("agent", agent);
                        cfg.put("sid", agent + "_" + e.getAttribute("name"));
                        // its type, openType and the render settings (subStyle) that a slot may give
                        for (int j = 0; j < e.getAttributes().getLength(); j++) {
                            cfg.put(e.getAttributes().item(j).getNodeName(), e.getAttributes().item(j).getNodeValue());
                        }
                        positions.put(e.getAttribute("name"), cfg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Starts a load for the slot: the new ad's id, or -1 for a slot the config doesn't name. */
    public int loadAD(String position) {
        HashMap<String, String> cfg = positions.get(position);
        if (cfg == null) return -1;
        HashMap<String, String> extras = new HashMap<>(cfg);
        int id = nextId++;
        extras.put("id", String.valueOf(id));
        extras.put("positionName", position);
        extras.put("code", position);
        extras.put("strategyName", position);
        extras.put("status", String.valueOf(AdItem.statusInit));
        AdHub.instance().loadAdByJson(new JSONObject(extras).toString());
        return id;
    }

    /** A slot is ready when its newest ad has loaded and has not been opened yet. */
    public boolean isADReady(String position) {
        AdItem item = items.get(position);
        return item != null && item.getStatusValue() == AdItem.statusLoading;
    }

    public boolean isAdOpen(String position) {
        AdItem item = items.get(position);
        return item != null && item.getStatusValue() >= AdItem.statusTimeout && item.getStatusValue() < AdItem.statusClosed;
    }

    public boolean openAD(String position, int x, int y, int w, int h) {
        return openAD(position, x, y, w, h, null);
    }

    public boolean openAD(String position, int x, int y, int w, int h, AdViewHost host) {
        if (!isADReady(position)) return false;
        AdItem item = items.get(position);
        item.putExtra("x", String.valueOf(x));
        item.putExtra("y", String.valueOf(y));
        item.putExtra("width", String.valueOf(w));
        item.putExtra("height", String.valueOf(h));
        return AdHub.instance().openAdParam(item, host);
    }

    public void closeAD(String position) {
        AdItem item = items.get(position);
        if (item != null) AdHub.instance().closeAdParam(item);
    }

    public void changeStatus(AdItem item) {
        items.put(item.getPositionName(), item);
        if (listener != null) listener.o0oOoo00(item, item.getStatusValue());
        VimediaAdWrapper wrapper = VimediaAdWrapper.getSingleton();
        if (item.getStatusValue() == AdItem.statusLoading) {
            wrapper.notifyLoadShow(item);
            wrapper.finishLoad(item.getCode());
        } else if (item.getStatusValue() == AdItem.statusClosed) {
            wrapper.closeAd(item);
        }
    }

    public void onLoadFail(AdItem item, AdError2 error) {
        VimediaAdWrapper.getSingleton().reportLoadError(item, error);
        VimediaAdWrapper.getSingleton().finishLoad(item.getCode());
    }

    public void onNativeLoaded(AdItem item) {
        if (listener != null) listener.o0O00000(item);
    }

    public void onShow(AdItem item) {
        VimediaAdWrapper.getSingleton().notifyShow(item);
    }

    public void onClicked(AdItem item) {
        if (listener != null) listener.O0OOo0(item);
        VimediaAdWrapper.getSingleton().notifyClick(item);
    }

    public void openSuccess(AdItem item) {
        if (listener != null) listener.o0o00O(item, AdResult.SUCCESS, null);
    }

    public void openFail(AdItem item, AdError2 error) {
        if (listener != null) listener.o0o00O(item, AdResult.FAIL, error);
        VimediaAdWrapper.getSingleton().notifyError(item, error);
    }

    public void onADReward(AdItem item) {
        VimediaAdWrapper.getSingleton().notifyReward(item);
    }

    public void openResultNative(AdItem item, int result) {
        if (listener != null) listener.o0o00O(item, result == 1 ? AdResult.SUCCESS : AdResult.FAIL, null);
    }
}
