package app.guide.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuidePrefsTest {

    @Test
    public void guideTimesAreKeptApartAndReadBackByAnotherInstance() {
        GuidePrefs prefs = GuidePrefs.Companion.getInstance();
        assertEquals(0L, prefs.getFontGuideTime());

        prefs.setFirstGuideTime(1000L);
        prefs.setFontGuideTime(2000L);

        GuidePrefs other = new GuidePrefs();
        assertEquals(1000L, other.getFirstGuideTime());
        assertEquals(2000L, other.getFontGuideTime());
    }
}
