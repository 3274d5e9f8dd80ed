package app.feed.grid;

import com.bytedance.sdk.dp.DPWidgetGridParams;

import app.feed.sdk.core.component.base.BaseFragment;

/** The video tab's page (/quavilor/fragment/video, /open/tab/video): the grid of the feed's videos. */
public class VideoGridFragment extends BaseFragment.Host {
    public VideoGridFragment() {
        GridFragment grid = new GridFragment();
        grid.setGridParams(DPWidgetGridParams.obtain());
        page = grid;
    }
}
