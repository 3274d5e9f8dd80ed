/*
 * Builds a ListViewWithLoadingState on the application context and checks how its empty and error
 * views are attached. Only the view for the current state is a child of the layout: showEmpty adds
 * the empty view, showContent removes it, and setting the views alone attaches neither. A tap on
 * the empty view reaches the reload listener's onEmptyClick.
 */
package z.hol.loadingstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import z.hol.loadingstate.view.ListViewWithLoadingState;

/** A list wrapped with empty and error views: the empty state shows its view, a tap on it asks for a reload. */
@RunWith(RobolectricTestRunner.class)
public class LoadingStateLayoutTest {

    @Test
    public void emptyStateShowsItsViewAndReloadsOnTap() {
        ListViewWithLoadingState layout = new ListViewWithLoadingState(RuntimeEnvironment.getApplication());
        // The data view is a plain ListView and a direct child of the layout.
        assertEquals(ListView.class, layout.getDataView().getClass());
        assertSame(layout, layout.getDataView().getParent());
        TextView empty = new TextView(layout.getContext());
        TextView error = new TextView(layout.getContext());
        layout.setEmptyView(empty);
        layout.setErrorView(error);
        List<String> taps = new ArrayList<>();
        // The listener records which state view was tapped, so the assertion shows that only the
        // empty one fired.
        layout.setReloadingListener(new LoadingStateLayout.ReloadingListener() {
            @Override
            public void onEmptyClick() {
                taps.add("empty");
            }

            @Override
            public void onErrorClick() {
                taps.add("error");
            }
        });

        layout.showEmpty();
        assertEquals(LoadingStateLayout.State.EMPTY, layout.getState());
        // Only the empty view is attached; the error view stays off the layout.
        assertSame(layout, empty.getParent());
        assertNull(error.getParent());
        // A tap on the attached empty view is what calls onEmptyClick.
        empty.performClick();
        assertEquals("[empty]", taps.toString());

        layout.showContent();
        // showContent detaches the empty view and sets the state back to NORMAL.
        assertNull(empty.getParent());
        assertEquals(LoadingStateLayout.State.NORMAL, layout.getState());
    }

    @Test
    public void stateViewsSetWhileTheContentShowsStayOffTheLayoutUntilTheirState() {
        ListViewWithLoadingState layout = new ListViewWithLoadingState(RuntimeEnvironment.getApplication());
        TextView empty = new TextView(layout.getContext());
        TextView error = new TextView(layout.getContext());
        // Both views are set while the content shows, before any state change.
        layout.setEmptyView(empty);
        layout.setErrorView(error);

        // the content still shows alone
        assertNull(empty.getParent());
        assertNull(error.getParent());
        layout.showEmpty();
        // The empty view joins the layout only once showEmpty runs.
        assertSame(layout, empty.getParent());
    }
}
