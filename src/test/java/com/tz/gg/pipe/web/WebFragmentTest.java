package com.tz.gg.pipe.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.common.ui.base.lookup.Hunter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.bweandroidhvc.ldctspower.R;

/** The web page at "/pipe/sense/web", with the "web.req2" hook that the page looks up registered. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private final List<Object> hooked = new ArrayList<>();

    @Before
    public void registerHook() {
        // The cast makes the hooked::add method reference implement the Listener type under which
        // Hunter stores it.
        Hunter.register("web.req2", (com.module.pipe.sense.web.hook.Listener) hooked::add);
    }

    private WebView open(String lockName) {
        return open(Robolectric.buildActivity(FragmentActivity.class).setup().get(), lockName);
    }

    private WebView open(FragmentActivity activity, String lockName) {
        // ARouter's navigation() for a fragment route returns a new instance of it, which is then
        // set up before it is added.
        WebFragment page = (WebFragment) ARouter.getInstance().build("/pipe/sense/web").navigation();
        page.setUrl("http://127.0.0.1:9/news/1");
        page.setLockName(lockName);
        // commitNow adds the page synchronously, so its views exist when findViewById runs below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        // List.of(page) requires exactly one call, with the page itself as argument.
        assertEquals(List.of(page), hooked);
        return activity.findViewById(R.id.web_view);
    }

    @Test
    public void lockPageOpensTheUrlWithTheLockNewsAdEmbedded() {
        WebView webView = open("lock");

        assertEquals("http://127.0.0.1:9/news/1", shadowOf(webView).getLastLoadedUrl());
        // For "lock", one container is added inside the WebView and it holds one view, the
        // embedded ad.
        assertEquals(1, webView.getChildCount());
        assertEquals(1, ((ViewGroup) webView.getChildAt(0)).getChildCount());
    }

    @Test
    public void unfilledLockNewsClosesTheEmbed() {
        // ad.nofill naming the lock_news slot leaves that ad unfilled; it is cleared in finally so
        // later tests get ads.
        System.setProperty("ad.nofill", "lock_news");
        try {
            assertEquals(0, open("lock").getChildCount());
        } finally {
            System.clearProperty("ad.nofill");
        }
    }

    /** A page of the app, which the web page finishes at its root. */
    public static class Page extends app.ui.base2.BaseActivity {
    }

    @Test
    public void backGoesBackAPageAndFinishesOnlyAtTheRoot() {
        Page activity = Robolectric.buildActivity(Page.class).setup().get();
        WebView webView = open(activity, "news");
        // Two history entries mean the first back press can go to news/1, leaving only the root
        // entry for the second press.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:9/news/1");
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:9/news/2");

        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:9/news/1", webView.getUrl());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKeysEmbedNothing() {
        // A lock name other than "lock" embeds nothing in the WebView.
        assertEquals(0, open("news").getChildCount());
    }
}
