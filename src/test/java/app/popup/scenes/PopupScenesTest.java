package app.popup.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.vimedia.ad.nat.PlaceholderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.event.EventAgent;
import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;
import app.pool.EventDispatcher;
import app.popup.scenes.anim.AnimationFragment;
import app.popup.scenes.param.PopupScenesParam;
import app.popup.scenes.result.ResultFragment;
import app.popup.scenes.ui.GameDrawScene;
import app.sdk.prepare.ContainerActivity;
import app.strings.decode.StringDecoder;
import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class PopupScenesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearConfig() {
        OnlineConfig.INSTANCE.setConfig(null);
    }

    /** The online config with one battery event item: its scene name, status and popup texts (ad slots). */
    private static void configItem(String name, String status) {
        OnlineConfig.INSTANCE.setConfig(new Gson().fromJson("{\"eventDispatcher\":{\"items\":[{\"name\":\"" + name
            + "\",\"status\":\"" + status + "\",\"texts\":[\"\",\"jkzs_plaque\",\"title_msg\",\"jkzs_plaque\"],\"source\":\"" + name + "\"}]}}",
            AppConfig.class));
    }

    private Intent chargerConnected() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void chargingWithItsItemOnRunsTheRechargeSceneThenFinishesItsHost() {
        configItem("chongdian", "1");
        Intent started = chargerConnected();
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());

        FragmentActivity host = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        Fragment page = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment anim = page.getChildFragmentManager().getFragments().get(0);
        assertTrue(anim instanceof AnimationFragment);
        // the charging scene's first step has run: it counted the background apps
        assertTrue(((TextView) anim.requireView().findViewById(R.id.popup_anim_steps)).getText().toString()
            .startsWith("正在优化手机配置 ✓"));

        // after the animation, the pre-ad that the config names, until its close
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(page.getChildFragmentManager().findFragmentByTag("AdDF#jkzs_plaque") != null);
        ViewGroup content = host.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof PlaceholderView) ((PlaceholderView) content.getChildAt(i)).close.performClick();
        }
        ShadowLooper.idleMainLooper();
        Fragment result = page.getChildFragmentManager().getFragments().get(0);
        assertTrue(result instanceof ResultFragment);
        String message = ((TextView) result.requireView().findViewById(R.id.popup_result_message)).getText().toString();
        assertTrue(message, message.matches("\\d+个后台应用!\n预计充电加速\\d+%!"));
        assertTrue(((ViewGroup) result.requireView().findViewById(R.id.popup_result_ad)).getChildCount() > 0);

        result.requireView().findViewById(R.id.popup_result_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
    }

    @Test
    public void chargingWithItsItemOffStartsNoScene() {
        configItem("chongdian", "0");
        assertNull(chargerConnected());
    }

    @Test
    public void batteryFallWithItsItemOnOpensTheHostThatFinishesForLackOfAScene() {
        configItem("dianLiang", "1");
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 89));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();

        assertEquals(PopupScenesLauncher.ROUTE, started.getStringExtra(ContainerActivity.FRAGMENT_PATH));
        // the scene page rejects code 17 when its view is made, so the host finishes before it would resume
        FragmentActivity host = Robolectric.buildActivity(ContainerActivity.class, started).create().start().get();
        assertTrue(host.isFinishing());
    }

    @Test
    public void gameDrawSceneShowsItsAdDialogAndReportsTheShow() {
        List<String> events = new ArrayList<>();
        EventDispatcher.INSTANCE.register(new EventAgent() {
            @Override public void onEvent(String event) { }
            @Override public void onEvent(String event, Map<String, String> map) { events.add(event); }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameDrawScene scene = new GameDrawScene(new PopupScenesConfig.Params(new app.onlineconfig.model.PopupConfig()));

        Fragment dialog = scene.createFragment(new app.onlineconfig.model.OnlineConfig.Style("game", true), status -> { });
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "game_draw").commitNow();
        ShadowLooper.idleMainLooper();

        assertTrue(events.contains(StringDecoder.INSTANCE.decryptGameDrawOpen()));
        assertTrue(events.contains(StringDecoder.INSTANCE.decryptShowSuccess()));
    }

    /** A scene's page is recreated from its saved arguments, which hold the param as a parcel. */
    @Test
    public void paramReadBackFromAParcelKeepsItsTextsAndExtras() {
        PopupScenesParam param = new PopupScenesParam(15, true);
        param.setTitle("充电加速");
        param.setExtras(Collections.singletonMap("ad", "jkzs_plaque"));
        Parcel parcel = Parcel.obtain();
        param.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PopupScenesParam copy = PopupScenesParam.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("充电加速", copy.getTitle());
        assertEquals(Collections.singletonMap("ad", "jkzs_plaque"), copy.getExtras());
    }
}
