/*
 * Places a 300x50 view 60 px below the top of a plain activity's content and asks the
 * DislikeManager singleton to show its popup for it. The test then checks the arrows and the
 * anchor state, and that the choice runs the removal callback and dismisses the dialog.
 */
package dislike.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The dislike popup opens below an item near the top, with its top arrow, and the choice tells the caller. */
@RunWith(RobolectricTestRunner.class)
public class DislikeManagerTest {

    @Test
    public void popupBelowTheItemAndTheChoiceRemovesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View item = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(300, 50);
        lp.topMargin = 60;
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(item, lp);
        // No layout pass has run yet, so the bounds are set by hand to match the margin: top 60,
        // bottom 110.
        item.layout(0, 60, 300, 110);
        List<String> removed = new ArrayList<>();

        DislikeManager.getInstance().showDislike(activity, item, () -> removed.add("item"));
        DislikeDialog2 dialog = (DislikeDialog2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Window focus is delivered by hand, and the looper is idled before the arrows are read,
        // so anything the dialog does on focus or posts has run.
        dialog.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.top_arrow).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.bottom_arrow).getVisibility());
        // A false anchorBottom goes with the top arrow: the popup sits below the item.
        assertFalse(dialog.getPositionState().anchorBottom);

        dialog.findViewById(R.id.no_dislike_item).performClick();
        // The callback ran exactly once before the dialog closed.
        assertEquals("[item]", removed.toString());
        assertFalse(dialog.isShowing());
    }
}
