/*
 * Shows the video grid inside this fragment. It creates an empty frame with a generated id, and
 * once the view exists it puts a GridFragment with freshly obtained grid params into that frame
 * through the child fragment manager.
 */
package app.feed.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetGridParams;

/** The video tab's page (/quavilor/fragment/video, /open/tab/video): the grid of the feed's videos. */
public class VideoGridFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The generated id is how the replace transaction finds the frame as its container.
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GridFragment grid = new GridFragment();
        grid.setGridParams(DPWidgetGridParams.obtain());
        // commitNow applies the replacement synchronously, so the grid is attached before
        // onViewCreated returns.
        getChildFragmentManager().beginTransaction().replace(view.getId(), grid.getFragment()).commitNow();
    }
}
