/*
 * Wraps the WeChat open SDK for one app: it loads the app id and secrets, registers the app, signs
 * the user in and sends shares. init reads bundled XML assets and calls requestConfig, which tries
 * a cached config from shared preferences and fetches a fresh one on a background thread, queuing
 * callers until a complete config arrives. Sign-in sends an auth request carrying a random state;
 * onAuthResponse checks that state, and AccessTokenTask trades the returned code for a token while
 * RefreshTokenTask renews an expired one. Each share method checks readiness and starts a task
 * thread that posts the send to the UI thread, where sendMedia builds the request. Responses go to
 * the stored authCallback and shareCallback, so whichever callback was set last is told.
 */
package app.wechat.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vimedia.core.kinetic.common.param.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import sdk.plugin.common.app.lifecycle.ActivityLifecycle;
import sdk.plugin.common.base.net.HttpHelper;
import sdk.plugin.common.base.utils.BitmapUtil;
import sdk.plugin.common.base.utils.LogUtil;
import sdk.plugin.common.base.utils.ParamUtil;
import sdk.plugin.common.base.utils.TaskExecutor;
import sdk.plugin.common.base.utils.TeaUtil;
import sdk.plugin.common.base.utils.UiThreadUtil;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public final class WeChatManager {
    /**
     * Created anew by every init call from the current activity; init must run before any method
     * that uses it.
     */
    public IWXAPI api;
    /**
     * Set only after a successful token exchange or refresh; doLogin starts from this object when
     * it exists.
     */
    public LoginResult authResult = null;
    /**
     * Cleared by every doLogin and set by fetchUserInfoFromServer when a response parses.
     */
    public UserInfoResult userInfo = null;
    /**
     * Replaced by each doLogin; onAuthResponse, AccessTokenTask and RefreshTokenTask all report to
     * whichever callback is current at that moment.
     */
    public AuthCallback authCallback = null;
    /**
     * Set by each share runnable just before it sends, so onShareResponse reports to the latest
     * share.
     */
    public ShareCallback shareCallback = null;
    /**
     * Gates sharing in checkShareAvailable; becomes true when local assets register the app or the
     * remote config arrives.
     */
    public boolean inited = false;
    // 0: config not requested (or the last request failed), 1: request in progress, 2: config loaded
    public int wxInfoState = 0;
    /**
     * Callbacks queued while the config request is in flight; drained on the UI thread once
     * parseConfig accepts a complete config, or answered false when the request ends without one.
     */
    public List<InitCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Shared by all instances: init fills appId and appSecret from assets, and parseConfig
     * overwrites all five under the instance lock.
     */
    public static String appId = "";
    public static String mchId = "";
    public static String apiKey = "";
    public static String appSecret = "";
    public static String notifyUrl = "";
    /**
     * Lazily created singleton; doLogin and checkShareAvailable consult getInstance() for
     * installation and registration, so they read the singleton's state rather than this object's.
     */
    public static WeChatManager instance = null;
    /** The config server and WeChat's sign-in service (settings wechat.config.host, wechat.api.host). */
    public static String configHost = System.getProperty("wechat.config.host", "https://cfg.sdk-config.example");
    public static String apiHost = System.getProperty("wechat.api.host", "https://api.weixin.qq.com");
    /**
     * Set once by registerApp2 and never cleared; while false, init rescans the assets and login
     * and installation checks fail.
     */
    public boolean registered = false;
    /**
     * Nonce of the latest auth request, written on the UI thread by startAuthRequest and consumed
     * by onAuthResponse; volatile makes that write visible to other threads.
     */
    private volatile String authState = null;

    public interface AuthCallback {
        void onAuthResult(LoginResult result);
    }

    /**
     * Told true once the remote config is loaded, or false when a request ends without one.
     */
    public interface InitCallback {
        void onInit(boolean z);
    }

    /**
     * Only ever told true, at most once per init call; when neither assets nor remote config
     * supply an app id it is not called at all.
     */
    public interface ReadyCallback {
        void onReady(boolean z);
    }

    public interface ShareCallback {
        void onShareResult(ShareResult result);
    }

    public interface UserInfoCallback {
        void onUserInfo(UserInfoResult result);
    }

    public static WeChatManager getInstance() {
        if (instance == null) {
            instance = new WeChatManager();
        }
        return instance;
    }

    /**
     * Only before registration does it scan every .xml asset under wxids for a package element
     * equal, ignoring case, to this app's package name. From a match it takes appid and, if
     * present, appkey, and a later matching file overwrites an earlier one. A match registers the
     * app at once and fires readyCallback; either way the remote config is requested, and without
     * a match registration waits for that config.
     */
    public void init(Context context, final ReadyCallback readyCallback, boolean showDlg) {
        LogUtil.d("WeChatApi", " init ");
        this.api = WXAPIFactory.createWXAPI(ActivityLifecycle.getInstance().getActivity(), null);
        boolean hasConfig = false;
        if (!this.registered) {
            try {
                String packageName = Utils.get_package_name();
                String[] list = context.getAssets().list("wxids");
                if (list != null && list.length > 0) {
                    for (String str : list) {
                        if (str.endsWith(".xml")) {
                            InputStream open = context.getAssets().open("wxids/" + str);
                            // Any IO or parse error aborts the scan of the remaining files but
                            // keeps hasConfig and any values already read.
                            Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                    .parse(open).getDocumentElement();
                            if (documentElement != null) {
                                Element element = (Element) documentElement.getElementsByTagName("package").item(0);
                                if (element != null && element.getTextContent().equalsIgnoreCase(packageName)) {
                                    Element element2 = (Element) documentElement.getElementsByTagName("appid").item(0);
                                    if (element2 != null) {
                                        appId = element2.getTextContent();
                                        Element element3 = (Element) documentElement.getElementsByTagName("appkey").item(0);
                                        if (element3 != null) {
                                            appSecret = element3.getTextContent();
                                        }
                                        // appkey is optional: a file with appid alone counts as a
                                        // match and leaves appSecret unchanged.
                                        hasConfig = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e2) {
                e2.printStackTrace();
            } catch (SAXException e3) {
                e3.printStackTrace();
            }
        }
        LogUtil.d("WeChatApi", " init    mIsInited = " + this.inited);
        if (!this.inited) {
            // registerApp2 always returns true, so the immediate ready call depends only on
            // hasConfig.
            if (hasConfig && registerApp2()) {
                this.inited = true;
                if (readyCallback != null) {
                    readyCallback.onReady(true);
                }
            }
            // Lets the config callback skip a second registration and ready call when the assets
            // already did both.
            final boolean cfg = hasConfig;
            requestConfig(new InitCallback() {
                @Override
                public void onInit(boolean ok) {
                    if (ok) {
                        WeChatManager.this.inited = true;
                        if (!cfg && WeChatManager.this.registerApp2() && readyCallback != null) {
                            readyCallback.onReady(true);
                        }
                    }
                }
            });
        } else if (readyCallback != null) {
            readyCallback.onReady(true);
        }
    }

    /**
     * Reports false until registered, without asking the SDK.
     */
    public boolean isWeChatInstalled() {
        if (!this.registered) {
            return false;
        }
        return this.api.isWXAppInstalled();
    }

    public boolean isRegistered() {
        if (!this.registered) {
            return false;
        }
        return true;
    }

    /**
     * Registers appId with the SDK the first time only and always reports success; later calls
     * keep the registration made with the appId of that first call.
     */
    public boolean registerApp2() {
        LogUtil.d("WeChatApi", " initWXInfo ");
        if (!this.registered) {
            this.api.registerApp(appId);
        }
        this.registered = true;
        return true;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Only the call that moves the state from 0 to 1 loads anything; calls while loaded are
     * answered true at once on the caller's thread, and calls while in flight wait in the queue.
     * The cached config is parsed synchronously on the calling thread and, if complete, answers
     * the queue right away; the network fetch still runs and refreshes the cache.
     */
    public void requestConfig(final InitCallback back) {
        LogUtil.d("WeChatApi", " initGetWXInfo ");
        boolean doInit = false;
        synchronized (this) {
            if (this.wxInfoState == 2) {
                back.onInit(true);
            } else if (this.wxInfoState == 1) {
                this.pendingCallbacks.add(back);
            } else if (this.wxInfoState == 0) {
                this.wxInfoState = 1;
                this.pendingCallbacks.add(back);
                doInit = true;
            }
        }
        LogUtil.d("WeChatApi", " initGetWXInfo  doInit = " + doInit + " , mGetWXInfo = " + this.wxInfoState);
        if (doInit) {
            boolean cached = false;
            Context context = ActivityLifecycle.getInstance().getActivity();
            String cachedCfg = readCachedConfig(context);
            // An empty string, what readCachedConfig returns when nothing is saved, counts as no
            // cache.
            if (cachedCfg != null && cachedCfg.length() > 0) {
                Log.d("WeChatApi", "read success");
                // parseConfig returns true whenever the cached text parses with resultCode 0, and
                // a true here means the fetched response is only stored, not parsed.
                cached = parseConfig(cachedCfg);
            }
            // Project, device and package identifiers joined as a query string, later passed
            // through TeaUtil.encrypt and sent as the value parameter.
            final String str = "pid=" + Utils.get_prjid() + "&lsn=" + Utils.get_lsn() + "&imsi=" + Utils.get_imsi() + "&chlid=" + Utils.get_mmid() + "&appid=" + Utils.get_appid() + "&imei=" + Utils.get_imei() + "&package=" + Utils.get_package_name();
            final boolean cfg = cached;
            // The HTTP call blocks, so it runs on a new thread; parsing happens there and
            // callbacks are posted to the UI thread.
            new Thread() {
                @Override
                public void run() {
                    String url = configHost + "/getWxApp/v2?value=" + TeaUtil.encrypt(str);
                    Log.d("WeChatApi", url);
                    final String result = new HttpHelper().get(url).getBody();
                    if (result != null && result.length() != 0) {
                        if (!cfg) {
                            WeChatManager.this.parseConfig(result);
                        }
                        // The raw response is saved through TaskExecutor even when its resultCode
                        // is nonzero, and the next request that starts from state 0 parses it as
                        // the cache.
                        TaskExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                WeChatManager.this.saveCachedConfig(ActivityLifecycle.getInstance().getActivity(), result);
                            }
                        });
                    }
                    // Reached on success and failure alike: if parsing set state 2 the queue was
                    // already answered true; otherwise, including an empty or null body, the queue
                    // is answered false and the state reset to 0.
                    if (WeChatManager.this.wxInfoState != 2) {
                        WeChatManager.this.answerPendingCallbacks(false);
                    }
                }
            }.start();
        }
    }

    /**
     * Answers the queued callbacks on the UI thread, off the network thread, and clears them so none
     * is notified twice. A failure first sets the state back to 0, so a later request fetches again.
     */
    private void answerPendingCallbacks(final boolean ok) {
        final List<InitCallback> backs;
        synchronized (this) {
            if (!ok) {
                this.wxInfoState = 0;
            }
            backs = new ArrayList<>(this.pendingCallbacks);
            this.pendingCallbacks.clear();
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (InitCallback back : backs) {
                    if (back != null) {
                        back.onInit(ok);
                    }
                }
            }
        });
    }

    /**
     * Uses the same preferences file and key as saveCachedConfig.
     */
    public String readCachedConfig(Context context) {
        return context.getSharedPreferences("libSocialPrefsFile", 0).getString("WeChatApi", "");
    }

    /**
     * Returns false only for an unparsable response or a nonzero resultCode; a missing field still
     * returns true but leaves state and values unchanged, and the request then fails the pending
     * callbacks. A non-numeric resultCode throws NumberFormatException.
     */
    public final boolean parseConfig(String res) {
        Map<String, String> result = ParamUtil.toMap(res);
        if (result == null) {
            return false;
        }
        String tmp = result.get("resultCode");
        // Example: resultCode 0 continues, resultCode 1 or a missing resultCode returns false.
        if (tmp == null || Integer.parseInt(tmp) != 0) {
            return false;
        }
        String appIdCfg = result.get("appid");
        String mchIdCfg = result.get("mchid");
        String apiKeyCfg = result.get("apikey");
        String appSecretCfg = result.get("appsecret");
        String notifyUrlCfg = result.get("notifyurl");
        if (appIdCfg != null && mchIdCfg != null && apiKeyCfg != null && appSecretCfg != null && notifyUrlCfg != null) {
            // Values and state change together under the lock, so code holding the lock never sees
            // state 2 with old values.
            synchronized (this) {
                appId = appIdCfg;
                mchId = mchIdCfg;
                apiKey = apiKeyCfg;
                appSecret = appSecretCfg;
                notifyUrl = notifyUrlCfg;
                this.wxInfoState = 2;
            }
            // Drains the queue with true on the UI thread; requestConfig then sees state 2 and
            // skips the failure answer.
            answerPendingCallbacks(true);
        }
        return true;
    }

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so
     * readCachedConfig sees the value immediately in this process.
     */
    public void saveCachedConfig(Context context, String res) {
        SharedPreferences.Editor editor = context.getSharedPreferences("libSocialPrefsFile", 0).edit();
        editor.putString("WeChatApi", res);
        editor.apply();
    }

    /**
     * Non-forced login: reuses a valid token or refreshes a recently expired one before asking
     * WeChat for a new grant.
     */
    public void login(AuthCallback callback) {
        doLogin(false, callback);
    }

    public LoginResult getValidAuthResult() {
        if (isAuthValid()) {
            return this.authResult;
        }
        return null;
    }

    /**
     * expiresIn is compared as seconds against a millisecond age, e.g. expiresIn 7200 allows up to
     * 7,200,000 ms, so a token 7,000,000 ms old is valid and one 7,300,000 ms old is not; the
     * token's result must also be 1.
     */
    public boolean isAuthValid() {
        if (this.authResult == null) {
            return false;
        }
        TokenInfo token = this.authResult.getToken();
        if (token.getResult() != 1 || System.currentTimeMillis() - token.createTime >= token.expiresIn * 1000) {
            return false;
        }
        return true;
    }

    /**
     * Registration and installation are checked first, and a failure is reported to callback
     * synchronously with result 0. With force it always requests a new grant; otherwise a
     * still-valid token is returned at once, a recently expired one is refreshed, and anything
     * else starts a new auth request.
     */
    public void doLogin(boolean force, AuthCallback callback) {
        this.userInfo = null;
        this.authCallback = callback;
        // ret may be the stored authResult itself, so the setResult(0) calls below change that
        // stored object too.
        LoginResult ret = this.authResult != null ? this.authResult : new LoginResult();
        boolean canlogin = false;
        String tip = "";
        if (!this.registered) {
            ret.setResult(0);
            tip = "登录微信失败，尚未初始化完成，请稍后再试！";
            ret.setMessage(tip);
        } else if (getInstance().isWeChatInstalled()) {
            if (getInstance().isRegistered()) {
                canlogin = true;
            } else {
                ret.setResult(0);
                tip = "微信登录授权失败，版本过低，请升级微信版本！";
                ret.setMessage(tip);
                canlogin = false;
            }
        } else {
            ret.setResult(0);
            tip = "微信登录授权失败，尚未安装微信！";
            ret.setMessage(tip);
        }
        if (!canlogin) {
            if (callback != null) {
                callback.onAuthResult(ret);
            }
        } else if (force) {
            startAuthRequest();
        } else {
            TokenInfo tk = ret.getToken();
            // A result of 1 marks a token set by AccessTokenTask or RefreshTokenTask.
            if (tk.getResult() == 1) {
                long now = System.currentTimeMillis();
                long diff = now - tk.createTime;
                if (diff < tk.expiresIn * 1000) {
                    // Still valid: answered synchronously on the caller's thread.
                    callback.onAuthResult(ret);
                    return;
                } else if (diff < 2592000000L) {
                    ret.setResult(0);
                    ret.setMessage("正在更新微信登录信息...");
                    // The task starts its work from its constructor and reports through
                    // authCallback, so the object need not be kept.
                    new RefreshTokenTask(ret);
                    return;
                }
            }
            // No usable token, or one expired more than 30 days ago: ask WeChat for a fresh grant.
            startAuthRequest();
        }
    }

    public UserInfoResult getUserInfo() {
        return this.userInfo;
    }

    /**
     * Logs in first when there is no auth result or its result is 0; a login answered with result
     * 0 is turned into a failed user-info result, and any other result goes on to the server
     * request.
     */
    public void fetchUserInfo(final UserInfoCallback callback) {
        if (this.authResult == null || this.authResult.getResult() == 0) {
            login(new AuthCallback() {
                @Override
                public void onAuthResult(LoginResult authResult) {
                    if (authResult == null || authResult.getResult() == 0) {
                        UserInfoResult GetUserInfoResult = new UserInfoResult();
                        GetUserInfoResult.setResult(0);
                        GetUserInfoResult.setMessage("更新用户信息错误，登录失败");
                        callback.onUserInfo(GetUserInfoResult);
                        return;
                    }
                    WeChatManager.this.fetchUserInfoFromServer(callback);
                }
            });
        } else {
            fetchUserInfoFromServer(callback);
        }
    }

    /**
     * Every share method checks readiness synchronously, reporting failure to callback on the
     * caller's thread, then hands its arguments to a task on a new thread.
     */
    public void shareText(String title, String description, int scene, ShareCallback callback) {
        if (checkShareAvailable(callback)) {
            new Thread(new TextShareTask(this, callback, description, title, scene)).start();
        }
    }

    public void shareImage(String title, String description, int scene, Bitmap imageData, ShareCallback callback) {
        if (checkShareAvailable(callback)) {
            new Thread(new ImageShareTask(this, callback, imageData, title, description, scene)).start();
        }
    }

    public void shareEmoji(String title, String description, int scene, String emojiFilePath, Bitmap thumbData, ShareCallback callback) {
        if (checkShareAvailable(callback)) {
            new Thread(new EmojiShareTask(this, callback, emojiFilePath, title, description, scene, thumbData)).start();
        }
    }

    public void shareVideo(String videoUrl, String videoLowbandUrl, String title, String description, int scene, Bitmap thumbData, ShareCallback callback) {
        if (checkShareAvailable(callback)) {
            new Thread(new VideoShareTask(this, callback, videoUrl, title, description, scene, thumbData)).start();
        }
    }

    public void shareWebpage(String url, String title, String description, int scene, Bitmap thumbData, ShareCallback callback) {
        if (checkShareAvailable(callback)) {
            new Thread(new WebpageShareTask(this, callback, url, title, description, scene, thumbData)).start();
        }
    }

    public void shareMiniProgram(String webpageUrl, String miniprogramUserName, String miniprogramPath, String title, String description, int scene, Bitmap thumbData, ShareCallback callback) {
        if (checkShareAvailable(callback)) {
            new Thread(new MiniProgramShareTask(this, callback, webpageUrl, miniprogramUserName, miniprogramPath, title, description, scene, thumbData)).start();
        }
    }

    /**
     * Re-registers appId and sends the launch request directly, with no inited or installation
     * check; api must already exist from init.
     */
    public void launchMiniProgram(String miniprogramUserName, String miniprogramPath) {
        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = miniprogramUserName;
        launchMiniProgramReq.path = miniprogramPath;
        launchMiniProgramReq.miniprogramType = 0;
        this.api.registerApp(appId);
        this.api.sendReq(launchMiniProgramReq);
    }

    /**
     * Checks inited, then installation, then registration; the first failing check sets the
     * message and result 0 goes to callback. Returns true only when all pass, and then callback is
     * not called.
     */
    public final boolean checkShareAvailable(ShareCallback callback) {
        String tip = "";
        ShareResult result = new ShareResult();
        result.setResult(0);
        boolean result2 = false;
        if (!this.inited) {
            tip = "微信分享失败，尚未初始化完成，请稍后再试！";
            result.setMessage(tip);
        } else if (getInstance().isWeChatInstalled()) {
            if (getInstance().isRegistered()) {
                result2 = true;
            } else {
                tip = "微信版本过低，无法分享，请升级微信版本！";
                result.setMessage(tip);
            }
        } else {
            tip = "微信尚未安装，无法分享！";
            result.setMessage(tip);
        }
        if (!result2 && callback != null) {
            callback.onShareResult(result);
        }
        return result2;
    }

    /**
     * Waits 100 ms on a new thread, then on the UI thread creates a fresh state, stores it,
     * re-registers appId and sends a snsapi_userinfo auth request.
     */
    public final void startAuthRequest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    UiThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            String state = WeChatManager.this.newAuthState();
                            // Stored before sendReq so the response can be matched; a response
                            // carrying any other state counts as failure.
                            WeChatManager.this.authState = state;
                            req.state = state;
                            WeChatManager.this.api.registerApp(WeChatManager.appId);
                            WeChatManager.this.api.sendReq(req);
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupted sleep means no auth request is sent and authCallback is never
                    // told.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 16 random bytes as 32 lowercase hex digits; masking with 0xff makes a negative byte such as
     * -1 print as "ff", e.g. bytes 0x0a and -1 give "0aff".
     */
    private String newAuthState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Clears the stored state before comparing, so each state matches at most one response; with
     * no pending request it always fails.
     */
    private boolean consumeAuthState(String state) {
        String expected = this.authState;
        this.authState = null;
        return expected != null && expected.equals(state);
    }

    /**
     * Does nothing when no authCallback is set. For an SDK auth response, errCode -2 reports
     * result 2, and errCode 0 with a matching state moves on to the token exchange. Any response
     * that is not a SendAuth.Resp is reported as an error with result 0.
     */
    public void onAuthResponse(BaseResp resp) {
        if (this.authCallback != null) {
            LoginResult ret = new LoginResult();
            String tip = "";
            TokenParam getTokenParam = ret.getTokenParam();
            if (resp instanceof SendAuth.Resp) {
                SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                if (!TextUtils.isEmpty(sendAuthResp.code)) {
                    Log.d("WeChatApi", "resp token received");
                    getTokenParam.code = sendAuthResp.code;
                }
                getTokenParam.state = sendAuthResp.state;
                getTokenParam.url = sendAuthResp.url;
                getTokenParam.lang = sendAuthResp.lang;
                getTokenParam.country = sendAuthResp.country;
                switch (resp.errCode) {
                    case -2:
                        getTokenParam.setResult(2);
                        ret.setResult(2);
                        tip = "授权登录取消";
                        break;
                    case 0:
                        // Only a success response has its state checked and consumed; a cancel or
                        // error leaves the stored state in place.
                        if (!consumeAuthState(sendAuthResp.state)) {
                            getTokenParam.setResult(0);
                            ret.setResult(0);
                            tip = "授权登录失败";
                            break;
                        }
                        getTokenParam.setResult(1);
                        ret.setResult(0);
                        ret.setMessage("授权登录成功，加载微信用户参数");
                        // executeOnExecutor exists from API 11, so older versions fall back to
                        // plain execute.
                        if (Build.VERSION.SDK_INT >= 11) {
                            // The callback is answered later by AccessTokenTask.onPostExecute,
                            // hence the early return.
                            new AccessTokenTask(ret).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                            return;
                        } else {
                            new AccessTokenTask(ret).execute(new Void[0]);
                            return;
                        }
                    default:
                        getTokenParam.setResult(0);
                        getTokenParam.setResult(0);
                        tip = "授权登录失败";
                        break;
                }
                ret.setMessage(tip);
                this.authCallback.onAuthResult(ret);
                return;
            }
            getTokenParam.setResult(0);
            ret.setResult(0);
            ret.setMessage("授权登录发生错误");
            this.authCallback.onAuthResult(ret);
        }
    }

    /**
     * Maps errCode to result: 0 gives 1, -2 gives 2, and -4 and every other code give 0; e.g.
     * errCode -3 reports 0 with the generic failure message.
     */
    public void onShareResponse(BaseResp resp) {
        String tip = "";
        ShareResult result = new ShareResult();
        result.setResult(0);
        switch (resp.errCode) {
            case -4:
                tip = "分享被拒绝";
                result.setResult(0);
                break;
            case -2:
                tip = "分享取消";
                result.setResult(2);
                break;
            case 0:
                tip = "分享成功";
                result.setResult(1);
                break;
            default:
                tip = "分享失败";
                result.setResult(0);
                break;
        }
        result.setMessage(tip);
        if (this.shareCallback != null) {
            this.shareCallback.onShareResult(result);
        }
    }

    /**
     * A non-null, unrecycled thumbnail is shrunk by BitmapUtil.createThumb and encoded, then the
     * caller's bitmap is recycled, so it cannot be used after this call.
     */
    public final void sendMedia(String title, String description, int scene, Bitmap thumbData, WXMediaMessage.IMediaObject mediaObject) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = title;
        msg.description = description;
        if (thumbData != null && !thumbData.isRecycled()) {
            byte[] tmpData = BitmapUtil.toByteArray(BitmapUtil.createThumb(thumbData), true);
            Log.d("WeChatApi", "msg.thumbData.length = " + tmpData.length);
            msg.thumbData = tmpData;
            thumbData.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        // The transaction id is the media type, an underscore and the current time in ms, e.g. an
        // object whose type() is 5 sent at 1234 ms gives "5_1234"; a null object gets only the
        // time.
        if (mediaObject == null) {
            req.transaction = String.valueOf(System.currentTimeMillis());
        } else {
            req.transaction = mediaObject.type() + "_" + System.currentTimeMillis();
        }
        this.api.registerApp(appId);
        this.api.sendReq(req);
    }

    /**
     * Runs the HTTP call on a new thread and always answers on the UI thread. Without an
     * authResult the callback gets a new result that nothing filled, and when parsing fails
     * userInfo stays unset.
     */
    public void fetchUserInfoFromServer(final UserInfoCallback userInfoCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UserInfoResult GetUserInfoResult = new UserInfoResult();
                if (WeChatManager.this.authResult != null) {
                    String access_token = WeChatManager.this.authResult.getToken().accessToken;
                    String open_id = WeChatManager.this.authResult.getToken().openId;
                    String url = String.format(apiHost + "/sns/userinfo?access_token=%s&openid=%s", new Object[]{access_token, open_id});
                    if (GetUserInfoResult.parse(new HttpHelper().get(url).getBody())) {
                        WeChatManager.this.userInfo = GetUserInfoResult;
                        // The access token used for the request is attached to the stored user
                        // info.
                        WeChatManager.this.userInfo.setAccessToken(WeChatManager.this.authResult.getToken().accessToken);
                    }
                }
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userInfoCallback.onUserInfo(GetUserInfoResult);
                    }
                });
            }
        }).start();
    }

    /**
     * Starts from its constructor: a progress dialog is posted to the UI thread while a new thread
     * calls refresh. Afterwards, on the UI thread, the dialog is closed and authCallback gets the
     * result on success, or a non-forced login is started again.
     */
    public class RefreshTokenTask {
        public ProgressDialog dialog;
        public LoginResult result = null;

        public RefreshTokenTask(LoginResult loginResult) {
            result = loginResult;
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RefreshTokenTask.this.dialog = ProgressDialog.show(ActivityLifecycle.getInstance().getActivity(), "提示",
                            "正在更新微信登录信息...");
                }
            });
            new Thread() {
                @Override
                public void run() {
                    RefreshTokenTask.this.refresh();
                    UiThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialog progressDialog = RefreshTokenTask.this.dialog;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (RefreshTokenTask.this.result.getResult() == 1) {
                                WeChatManager.this.authCallback.onAuthResult(RefreshTokenTask.this.result);
                            } else {
                                WeChatManager.this.login(WeChatManager.this.authCallback);
                            }
                        }
                    });
                }
            }.start();
        }

        /**
         * Exchanges the refresh token for a new access token, parsed into the same TokenInfo.
         * Success stores result as authResult; an empty or null body is marked ERR_HTTP, and every
         * failure sets both results to 0.
         */
        public void refresh() {
            TokenInfo token = result.getToken();
            String refreshToken = token.refreshToken;
            String url = String.format(apiHost + "/sns/oauth2/refresh_token?appid=%s&refresh_token=%s&grant_type=refresh_token",
                    WeChatManager.appId, refreshToken);
            Log.d("WeChatApi", "refresh access token");
            String response = new HttpHelper().get(url).getBody();
            if (response != null && response.length() != 0) {
                token.parse(response);
                if (token.errCode == TokenInfo.ErrCode.ERR_OK) {
                    Log.d("WeChatApi", "onPostExecute, access token received");
                    token.setResult(1);
                    result.setResult(1);
                    result.setMessage("登录微信成功");
                    WeChatManager.this.authResult = result;
                } else {
                    token.setResult(0);
                    result.setResult(0);
                    result.setMessage("登录微信失败，原因" + token.errCode.name());
                }
            } else {
                token.errCode = TokenInfo.ErrCode.ERR_HTTP;
                token.setResult(0);
                result.setResult(0);
                result.setMessage("登录微信失败，更新微信参数错误");
            }
        }
    }

    /**
     * Created by onAuthResponse after a matching grant. It shows a progress dialog before the
     * work, trades the code for a token in doInBackground, then closes the dialog and reports to
     * authCallback.
     */
    public class AccessTokenTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog dialog;
        public LoginResult result = null;

        public AccessTokenTask(LoginResult result) {
            this.result = result;
        }

        @Override
        public Void doInBackground(Void... params) {
            TokenParam tokenParam = this.result.getTokenParam();
            TokenInfo token = this.result.getToken();
            // appSecret must already hold the value from the assets or the remote config, since it
            // is sent as the secret parameter.
            String url = String.format(apiHost + "/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    WeChatManager.appId, WeChatManager.appSecret, tokenParam.code);
            Log.d("WeChatApi", "get access token");
            String response = new HttpHelper().get(url).getBody();
            if (response != null && response.length() != 0) {
                token.parse(response);
                if (token.errCode == TokenInfo.ErrCode.ERR_OK) {
                    Log.d("WeChatApi", "onPostExecute, access token received");
                    token.setResult(1);
                    this.result.setResult(1);
                    this.result.setMessage("登录微信成功");
                    // Only success replaces authResult; failures leave the previous one in place.
                    WeChatManager.this.authResult = this.result;
                    return null;
                }
                token.setResult(0);
                this.result.setResult(0);
                this.result.setMessage("登录微信失败，原因" + token.errCode.name());
            } else {
                // An empty or null body is marked ERR_HTTP rather than parsed.
                token.errCode = TokenInfo.ErrCode.ERR_HTTP;
                token.setResult(0);
                this.result.setResult(0);
                this.result.setMessage("登录微信失败，获取授权信息错误");
            }
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            ProgressDialog progressDialog = dialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Success and failure alike go to the authCallback current at this moment.
            WeChatManager.this.authCallback.onAuthResult(result);
        }

        @Override
        public void onPreExecute() {
            dialog = ProgressDialog.show(ActivityLifecycle.getInstance().getActivity(), "提示",
                    "正在登录中...");
        }
    }
}
