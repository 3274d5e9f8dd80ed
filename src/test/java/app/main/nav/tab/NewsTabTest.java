package app.main.nav.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.pool.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    @After
    public void tearDown() {
        AppConfig.INSTANCE.setAuditMode(false);
    }

    /** The news tab routes to the news page while the news channel is on offer, and hides in audit mode. */
    @Test
    public void newsTabHiddenInAuditMode() {
        NewsTab tab = new NewsTab();
        assertEquals("/quavilor/fragment/news", tab.getRoute().getPath());

        AppConfig.INSTANCE.setAuditMode(true);
        assertNull(tab.getRoute());
    }
}
