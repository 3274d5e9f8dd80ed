/*
 * Checks that the StringIds constants equal the app's generated R.string ids. It also checks that
 * they resolve to the expected entry names and load the same text as the R ids.
 */
package app.res;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class StringIdsTest {

    @Test
    public void constantsNameTheirStringsInTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.tab_main, StringIds.tab_main);
        assertEquals(R.string.app_name, StringIds.app_name);
        // Resolving the entry name shows that the id points into the app's resources, not only
        // that two ints are equal.
        assertEquals("tab_main", context.getResources().getResourceEntryName(StringIds.tab_main));
        assertEquals("brvah_loading", context.getResources().getResourceEntryName(StringIds.brvah_loading));
        assertEquals(context.getString(R.string.open_welcome_disagree), context.getString(StringIds.open_welcome_disagree));
    }
}
