/*
 * Fans application and activity lifecycle callbacks out to a base lifecycle listener and a fixed
 * set of module managers held in static fields. dispatchAttachBaseContext has to run first,
 * because it fills those fields through initManagers, and every later call skips a field that is
 * still null. Some modules get the attach and create calls only in the main process.
 * dispatchApplicationCreate loads an activity-name list from assets. After that, activity
 * callbacks are dropped for any activity whose name matches an entry in the list.
 */
package sdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.vimedia.ad.common.ADManager;
import com.vimedia.extensions.ExtentionManager;
import com.vimedia.pay.manager.PayManager;
import com.vimedia.push.PHManager;
import com.vimedia.social.SocialManager;
import com.vimedia.tj.TJManager;
import com.vimedia.track.TrackManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import sdk.core.base.common.utils.AssetUtil;
import sdk.core.base.common.utils.ProcessUtil;
import app.log.Logger;
import startup.context.ContextInitializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ManagerHub {

    /**
     * Set before any module init runs, so a repeated init call returns at once, even if an earlier
     * call threw partway through.
     */
    public static boolean initialized = false;

    /**
     * Each manager field stays null until initManagers assigns it, and every dispatch method skips
     * a null manager.
     */
    public static PayManager payManager = null;
    public static SocialManager socialManager = null;
    public static TJManager tjManager = null;
    public static ADManager adManager = null;
    public static PHManager pushManager = null;
    public static TrackManager trackManager = null;
    public static ExtentionManager extensionManager = null;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Stays null until loadActivityWhitelist finds a "list" key; while it is null,
     * isActivityAllowed returns true for every activity.
     */
    public static JSONArray activityWhitelist = null;

    /**
     * Each getInstance call has its own try that catches Throwable, so an absent class or a
     * failing constructor leaves only that one field null and the remaining managers still load.
     */
    public static void initManagers() {
        try {
            adManager = ADManager.getInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            trackManager = TrackManager.getInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            tjManager = TJManager.getInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            pushManager = PHManager.getInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            payManager = PayManager.getInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            socialManager = SocialManager.getInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            extensionManager = ExtentionManager.getInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Relies on initManagers having run first, normally through dispatchAttachBaseContext; without
     * it every manager field is null and only the common util and the base listener are set up.
     * options must not be null, since it is read unconditionally.
     */
    public static void init(Context context, SdkOptions options) {
        if (initialized) {
            return;
        }
        initialized = true;
        initCommonUtil(context);

        // 初始化基础监听器
        BaseLifecycleListener.getInstance().init();

        if (adManager != null) adManager.init();
        // The track manager is initialised only when the options flag, copied from the builder's
        // ad flag, is true.
        if (options.isInitialized() && trackManager != null) trackManager.init();
        if (tjManager != null) tjManager.init(context);
        if (pushManager != null) pushManager.init();
        if (socialManager != null) socialManager.init();
        if (extensionManager != null) extensionManager.init();
    }

    /**
     * Expects the asset text to be a JSON object; a missing "list" key leaves the previous array
     * in place, and a parse error is printed and also leaves it unchanged.
     */
    public static void loadActivityWhitelist(Context context) {
        String jsonString = AssetUtil.readText("wb/actwhitelist.json", context);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("list")) {
                activityWhitelist = jsonObject.getJSONArray("list");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries two class names in order and uses the first that loads; the class needs a public
     * no-arg constructor and a public initCommon(Context) method.
     */
    public static void initCommonUtil(Context context) {
        // 可选依赖，两个类都找不到时直接跳过
        Class<?> cls = null;
        try {
            cls = Class.forName("com.vimedia.tj.umeng.UMengCommonUtil");
        } catch (Throwable ignored) {
        }
        // The second lookup catches only ClassNotFoundException, so any other error from it
        // propagates to the caller.
        if (cls == null) {
            try {
                cls = Class.forName("androidx.appcompat.app.nat.vmn.UMCU");
            } catch (ClassNotFoundException e) {
            }
        }
        // When neither class loads, the method returns silently and the common helper is never set
        // up.
        if (cls == null) {
            return;
        }
        try {
            Method method = cls.getMethod("initCommon", Context.class);
            Object obj = cls.newInstance();
            method.invoke(obj, context);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Activities that are null or matched by the list are skipped entirely; otherwise the base
     * listener goes first, then each module in a fixed order that the pause and resume dispatchers
     * repeat.
     */
    public static void dispatchActivityCreate(Activity activity) {
        if (activity == null || !isActivityAllowed(activity.getLocalClassName())) {
            return;
        }

        // 分发给基础监听器
        BaseLifecycleListener.getInstance().activityOnCreate(activity);

        // 分发给各个模块
        if (adManager != null) adManager.activityOnCreate(activity);
        if (trackManager != null) trackManager.activityOnCreate(activity);
        if (tjManager != null) tjManager.activityOnCreate(activity);
        if (pushManager != null) pushManager.activityOnCreate(activity);
        if (payManager != null) payManager.activityOnCreate(activity);
        if (socialManager != null) socialManager.activityOnCreate(activity);
        if (extensionManager != null) extensionManager.activityOnCreate(activity);

    }

    /**
     * Uses the same filter and the same listener-then-modules order as dispatchActivityCreate.
     */
    public static void dispatchActivityPause(Activity activity) {
        if (activity == null || !isActivityAllowed(activity.getLocalClassName())) {
            return;
        }

        // 分发给基础监听器
        BaseLifecycleListener.getInstance().activityOnPause(activity);

        // 分发给各个模块
        if (adManager != null) adManager.activityOnPause(activity);
        if (trackManager != null) trackManager.activityOnPause(activity);
        if (tjManager != null)  tjManager.activityOnPause(activity);
        if (pushManager != null) pushManager.activityOnPause(activity);
        if (payManager != null) payManager.activityOnPause(activity);
        if (socialManager != null) socialManager.activityOnPause(activity);
        if (extensionManager != null) extensionManager.activityOnPause(activity);
    }

    /**
     * Uses the same filter and order as the create and pause dispatchers.
     */
    public static void dispatchActivityResume(Activity activity) {
        if (activity == null || !isActivityAllowed(activity.getLocalClassName())) {
            return;
        }

        // 分发给基础监听器
        BaseLifecycleListener.getInstance().activityOnResume(activity);

        // 分发给各个模块
        if (adManager != null) adManager.activityOnResume(activity);
        if (trackManager != null) trackManager.activityOnResume(activity);
        if (tjManager != null) tjManager.activityOnResume(activity);
        if (pushManager != null) pushManager.activityOnResume(activity);
        if (payManager != null) payManager.activityOnResume(activity);
        if (socialManager != null) socialManager.activityOnResume(activity);
        if (extensionManager != null) extensionManager.activityOnResume(activity);
    }

    /**
     * Entry point that must run before the other dispatchers, because it attaches the context and
     * fills the manager fields.
     */
    public static void dispatchAttachBaseContext(final Application application, final Context baseContext) {

        ContextInitializer.attach(baseContext);
        BaseLifecycleListener.getInstance().applicationAttachBaseContext(application, baseContext);
        // Called here so the fields are set before any module is dispatched to; without it every
        // null check fails and no module receives any callback.
        initManagers();
        if (adManager != null) adManager.applicationAttachBaseContext(application, baseContext);
        // The ad, pay and extension managers get this call in every process, but track, tj and
        // push get it only in the main process, after stage 0 is recorded.
        if (ProcessUtil.isMainProcess(application)) {
            StartupStage.set(0);
            if (trackManager != null) trackManager.applicationAttachBaseContext(application, baseContext);
            if (tjManager != null) tjManager.applicationAttachBaseContext(application, baseContext);
            if (pushManager != null) pushManager.applicationAttachBaseContext(application, baseContext);
        }
        if (payManager != null) payManager.applicationAttachBaseContext(application, baseContext);
        // The extension manager is passed only the application, not the base context.
        if (extensionManager != null) extensionManager.applicationAttachBaseContext(application);

    }

    /**
     * In the main process, stage 1 is recorded and track and tj are called; push, pay and
     * extension are called in every process, even though push's attach call ran only in the main
     * process.
     */
    public static void dispatchApplicationCreate(final Application application) {

        // 分发给基础监听器
        BaseLifecycleListener.getInstance().applicationOnCreate(application);

        // 分发给各个模块
        if (adManager != null) adManager.applicationOnCreate(application);
        if (ProcessUtil.isMainProcess(application)) {
            StartupStage.set(1);
            if (trackManager != null) trackManager.applicationOnCreate(application);
            if (tjManager != null) tjManager.applicationOnCreate(application);
        }
        if (pushManager != null) pushManager.applicationOnCreate(application);
        if (payManager != null) payManager.applicationOnCreate(application);
        if (extensionManager != null) extensionManager.applicationOnCreate(application);

        // Loaded last, so any activity callback that arrives before this point passes the filter
        // unconditionally.
        loadActivityWhitelist(application);
    }

    /**
     * Returns false on a match, which blocks dispatch. For example, with the name
     * "ui.SplashActivity" and the list ["Splash"], both are lowercased and "ui.splashactivity"
     * contains "splash", so the result is false. The check works both ways, so an entry that
     * contains the whole name also matches. Empty entries are skipped, and an entry that throws
     * JSONException is printed before the loop moves on.
     */
    public static boolean isActivityAllowed(String name) {
        Logger.d("aaasss", "checkActivityName  name : " + name);
        // An empty or null name, or no loaded list, allows the activity.
        if (TextUtils.isEmpty(name) || activityWhitelist == null) {
            Logger.d("aaasss", "checkActivityName  name : " + name);
            return true;
        }
        for (int i = 0; i < activityWhitelist.length(); i++) {
            try {
                // Lowercased on every pass, which is harmless because lowercasing again leaves the
                // string unchanged.
                name = name.toLowerCase();
                String activityName = activityWhitelist.getString(i).toLowerCase();
                if (!TextUtils.isEmpty(activityName)) {
                    if (name.contains(activityName) || activityName.contains(name)) {
                        Logger.d("aaasss", "checkActivityName  name : " + name);
                        return false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.d("aaasss", "checkActivityName  name : " + name);
        return true;
    }
}
