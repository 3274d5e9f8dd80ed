/*
 * Tests WeChatManager against a local WeChatApiServer that serves as both config host and API
 * host. setUp installs a WeChat package carrying the certificate, resets the static singleton, and
 * calls init, waiting until the ready callback fires. Login requests go out as activity starts
 * that Robolectric records. answerLogin picks up that intent, builds an SDK response echoing the
 * request's state, sends it through the SDK's channel from a context claiming WeChat's package
 * name, and runs the delivered intent through WXEntryActivity. Results may come on other threads
 * or later looper turns, so each is kept in an AtomicReference and polled with waitFor.
 */
package app.wechat.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.wechat.server.WeChatApiServer;
import cn.bweandroidhvc.ldctspower.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class WeChatManagerTest {
    /** WeChat's public signing certificate, which the SDK checks the installed WeChat against. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    private WeChatApiServer server;
    private Application app;
    private WeChatManager manager;

    @Before
    public void setUp() throws Exception {
        server = WeChatApiServer.start();
        // Both hosts are static and must point at the local server before the manager makes
        // requests.
        WeChatManager.configHost = server.url();
        WeChatManager.apiHost = server.url();
        app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Clearing the static instance makes getInstance build a fresh manager, so no state
        // carries over from earlier tests.
        WeChatManager.instance = null;
        manager = WeChatManager.getInstance();
        AtomicReference<Boolean> ready = new AtomicReference<>();
        manager.init(app, ready::set, false);
        // ready stays null until init's callback sets it, with either result.
        waitFor(() -> ready.get() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initRegistersTheAppIdOfTheRemoteConfigAndCachesIt() throws Exception {
        // The expected app id is derived from the package name the same way the server derives it.
        assertEquals(WeChatApiServer.appIdOf(app.getPackageName()), manager.getAppId());
        assertTrue(manager.isWeChatInstalled());
        // Polled because the cache write may finish after init's callback.
        waitFor(() -> app.getSharedPreferences("libSocialPrefsFile", 0).getString("WeChatApi", "").contains(manager.getAppId()));
    }

    @Test
    public void aLoginAnsweredThroughWXEntryActivityExchangesTheCodeAndFetchesTheProfile() throws Exception {
        AtomicReference<UserInfoResult> user = new AtomicReference<>();
        // The callback stays unset until the login is answered and the profile fetched.
        manager.fetchUserInfo(user::set);
        answerLogin(BaseResp.ErrCode.ERR_OK, "c1");
        waitFor(() -> user.get() != null);
        // The server echoes the code: "c1" gives token "token-c1" and the nickname "user
        // openid-c1".
        assertEquals("token-c1", manager.authResult.getToken().accessToken);
        assertEquals("user openid-c1", user.get().nickname);
    }

    @Test
    public void aDeniedLoginFetchesNoProfile() throws Exception {
        AtomicReference<UserInfoResult> user = new AtomicReference<>();
        manager.fetchUserInfo(user::set);
        // A denied login still calls back, with an error message, and stores no auth result.
        answerLogin(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        waitFor(() -> user.get() != null);
        assertEquals("更新用户信息错误，登录失败", user.get().getMessage());
        assertNull(manager.authResult);
    }

    @Test
    public void aFailedConfigRequestAnswersFalseAndALaterRequestTriesAgain() throws Exception {
        // Waits for setUp's config to be cached, then clears it so the fresh manager must request
        // the config again.
        SharedPreferences prefs = app.getSharedPreferences("libSocialPrefsFile", 0);
        waitFor(() -> !prefs.getString("WeChatApi", "").isEmpty());
        prefs.edit().clear().commit();
        WeChatManager.instance = null;
        manager = WeChatManager.getInstance();
        // Pointing the config host under "/missing" makes the first request fail, so the callback
        // answers false.
        WeChatManager.configHost = server.url() + "/missing";
        AtomicReference<Boolean> first = new AtomicReference<>();
        manager.requestConfig(first::set);
        waitFor(() -> first.get() != null);
        assertFalse(first.get());

        // With the host restored, the same manager requests again instead of keeping the failure,
        // and answers true.
        WeChatManager.configHost = server.url();
        AtomicReference<Boolean> second = new AtomicReference<>();
        manager.requestConfig(second::set);
        waitFor(() -> second.get() != null);
        assertTrue(second.get());
    }

    @Test
    public void aLoginPastItsExpiryButYoungerThan30DaysIsRenewedWithItsRefreshToken() throws Exception {
        AtomicReference<LoginResult> first = new AtomicReference<>();
        manager.login(first::set);
        answerLogin(BaseResp.ErrCode.ERR_OK, "c1");
        waitFor(() -> first.get() != null);
        // Backdating by 7201 s puts the token 1 s past its 7200 s lifetime but far under 30 days,
        // so the next login renews it.
        manager.authResult.getToken().createTime -= 7201 * 1000L; // the token was issued for 7200 s

        AtomicReference<LoginResult> again = new AtomicReference<>();
        manager.login(again::set);
        waitFor(() -> again.get() != null);
        // The refreshed token, together with no started activity, shows the renewal sent no new
        // login request to WeChat.
        assertEquals("token-refresh-c1", again.get().getToken().accessToken);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Answers the login request sent to WeChat as WeChat does: a response echoing its state, through the SDK's channel. */
    private void answerLogin(int errCode, String code) throws Exception {
        AtomicReference<Intent> request = new AtomicReference<>();
        // The request intent may start after a delay; updateAndGet keeps the first intent found,
        // so later polls do not take another one.
        waitFor(() -> request.updateAndGet(r -> r != null ? r : shadowOf(app).getNextStartedActivity()) != null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The state is read from the request's extras so the response matches the request the
        // manager is waiting on.
        resp.state = new SendAuth.Req(request.get().getExtras()).state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the manager's app id, and the token key marks the bundle as a message.
        args.content = "weixin://sendresp?appid=" + manager.getAppId();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The sender context reports WeChat's package name so the message looks as if WeChat sent
        // it.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The SDK delivers the response as an activity start to this app; WXEntryActivity must
        // handle it in create and finish.
        Intent response = shadowOf(app).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, response).create().get().isFinishing());
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 s, idling the main looper between checks; the final
     * assert makes a timeout fail the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
