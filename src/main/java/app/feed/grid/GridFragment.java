/*
 * Hosts a two-column grid feed of video items, wiring a presenter (the data provider), a grid
 * adapter, refresh, error and progress views, ad loading and show-time reporting. Lifecycle
 * callbacks drive it: onActivityCreated resolves the scene and builds the ad request, onStart and
 * onShow ask the presenter for data, and onDataLoaded pushes results into the adapter. Scroll
 * tracking fills three position-keyed maps (first show time, longest stay, group id), and these
 * are cleared whenever grid positions are rebuilt. Listeners on a shared report dispatcher and a
 * network monitor are added and removed across onStart, onResume and onPause.
 */
package app.feed.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPAuthorActivity;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.proguard.am.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.feed.sdk.core.component.base.BaseFragment;
import app.sdk.dp.core.impl.base.DataProvider;
import app.core.event.LikeEvent;
import app.feed.sdk.core.component.event.SceneChangeEvent;
import app.dp.news.feed.list.core.AppContext;
import app.feed.sdk.core.component.global.NineBlockHelper;
import app.dp.news.feed.list.core.SceneFactory;
import app.dp.news.feed.list.adapter.ItemViewHolder;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.TextInfo;
import grid.queue.QueueConsumer;
import grid.queue.ReportDispatcher;
import grid.queue.TimedQueueItem;
import app.dp.news.feed.list.log.AppLog;
import app.feed.sdk.core.component.utils.CountFormatter;
import app.dp.news.feed.list.util.DimenUtils;
import app.feed.sdk.core.component.utils.NetworkUtils;
import app.feed.sdk.core.component.utils.NewsDataSource;
import app.feed.sdk.core.component.utils.ToastUtils;
import app.feed.sdk.core.network.NetworkListener;
import app.feed.sdk.core.network.NetworkMonitor;
import dislike.dialog.DislikeManager;
import app.feed.sdk.core.ui.widget.scroll.EndlessScrollListener;
import app.feed.sdk.core.ui.widget.scroll.ScrollTracker;

/**
 * Fields are public and are read and rewritten by the anonymous listeners below, so they hold
 * shared state across the fragment's callbacks.
 */
public class GridFragment extends BaseFragment implements DislikeState {

    /**
     * Set by applyScene from gridParams' scene, with a fixed default when that resolves to empty;
     * also used as the ad request category.
     */
    public String sceneName;
    /**
     * May be null if setGridParams is never called, so every reader falls back to an empty scene,
     * null listener or default value.
     */
    public DPWidgetGridParams gridParams;
    /**
     * Built in initGridAdRequest, which onActivityCreated runs after applyScene, so earlier
     * readers see null.
     */
    public AdLoadParams gridAdRequest;

    public DPRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    public DPErrorView errorView;
    public GridWidget adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public NineBlockHelper nineBlockHelper;
    /**
     * Remembered by bindItem on a grid click so likeEventListener knows which cell's like text to
     * refresh.
     */
    public FeedItem currentItem;
    public ItemViewHolder dataLoader;

    /**
     * Keyed by adapter position; a value of 0 means "no pending show", which recordStayDuration
     * writes after reporting.
     */
    public Map<Integer, Long> firstShowTimes = new HashMap<>();
    public Map<Integer, Long> maxStayTimes = new HashMap<>();
    public Map<Integer, Long> groupIds = new HashMap<>();

    /**
     * The presenter is created before applyScene runs, so its scene may be null until applyScene
     * or onStart calls init again.
     */
    @Override
    public DataProvider createDataProvider() {
        return createPresenter();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_grid;
    }

    /**
     * Looks up the views, sets up the grid, its adapter, click handling and scroll tracking; data
     * requests come later from onStart and onShow.
     */
    @Override
    public void initView(View view) {
        setScene(SceneFactory.create(getContext(), DPLuck.SCENE_GRID));
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_grid_refresh);
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(false);
        // Pull-to-refresh and second floor are disabled, so this listener only serves load-more.
        refreshLayout.setOnLoadListener(new DPRefreshLayout.oOooo0_2() {
            @Override
            public void a() {
                ((FeedGridPresenter) dataProvider).loadMore();
            }
        });
        progressBar = (ProgressBar) findView(R.id.ttdp_grid_progress);
        errorView = (DPErrorView) findView(R.id.ttdp_grid_error_view);
        // A retry only requests data when connected; otherwise it shows the no-network toast and
        // leaves the error view as is.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetworkUtils.isConnected(AppContext.getContext())){
                    errorView.o0oOoo00(false);
                    ((FeedGridPresenter) dataProvider).requestAds();
                }else{
                    ToastUtils.show(getActivity(), getResources().getString(R.string.ttdp_str_no_network_tip));
                }
            }
        });
        recyclerView = (RecyclerView) findView(R.id.ttdp_grid_recycler_view);
        // Two columns; initGridAdRequest sizes ads to half the screen width to match.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GridWidget(getContext(), itemClickListener, gridParams,recyclerView,gridAdRequest, sceneName);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new com.bytedance.sdk.dp.proguard.ao.a_2(getContext()));
        // Load-more starts when the scroll listener's threshold of 4 is reached, and idle scroll
        // stops are reported through nineBlockHelper.
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public int getThreshold() {
                return 4;
            }

            @Override
            public void onReachEnd() {
                super.onReachEnd();
                ((FeedGridPresenter) dataProvider).loadMore();
            }

            @Override
            public void onScrollIdle() {
                super.onScrollIdle();
                if (nineBlockHelper != null) {
                    nineBlockHelper.reportScroll(gridParams == null ? "" : gridParams.mScene);
                }
            }
        });
        // Clicks on tags that are not FeedItem are ignored, which skips any cells whose tag is
        // another type.
        adapter.oooO00O(new a_2.o0oOoo00() {
            @Override
            public void O0OOo0(View view, Object tag, ItemViewHolder holder, int position) {
                if(!(tag instanceof FeedItem)){
                    return;
                }
                FeedItem item = (FeedItem) tag;
                AppLog.i("DPGridFragment", "click grid item, start author detail page");
                String drawAdCodeId ="";
                String drawNativeAdCodeId = "";
                String scene = "";
                IDPGridListener  mIDPGridListener= null;
                IDPAdListener mIDPAdListener =null;
                // Defaults used when gridParams is null: empty ids and scene, no listeners and a
                // top padding of 64.
                float mReportTopPadding = 64.f;
                if (gridParams != null) {
                    drawAdCodeId =gridParams.mDrawAdCodeId;
                    drawNativeAdCodeId = gridParams.mDrawNativeAdCodeId;
                    scene = gridParams.mScene;
                    mIDPGridListener = gridParams.mListener;
                    mIDPAdListener = gridParams.mAdListener;
                    mReportTopPadding = gridParams.mReportTopPadding;
                }
                DPDrawPlayActivity.oooo000o(item, drawAdCodeId, drawNativeAdCodeId, scene,
                        mIDPGridListener, mIDPAdListener, mReportTopPadding);
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", item.getGroupId());
                // Remembered before the listeners run so a like made on the opened play page can
                // update this cell's like count.
                bindItem(item,holder);
                if (gridParams != null && gridParams.mListener != null) {
                    gridParams.mListener.onDPGridItemClick(map);
                }
                if(SceneFactory.luckListener!=null){
                    SceneFactory.luckListener.onDPGridItemClick(map);
                }
            }

            @Override
            public boolean o0o00O(View view, Object tag, ItemViewHolder holder, int position) {
                return false;
            }
        });
        // Visibility changes start a show timer for a position when it appears and measure and
        // maybe report the stay when it disappears.
        new ScrollTracker().track(recyclerView, new ScrollTracker.ScrollListener() {
            @Override
            public void onItemScrolled(boolean visible, int position) {
                if (visible) {
                    recordFirstShowTime(position);
                } else {
                    recordStayDuration(position);
                }
            }
        });
    }

    /**
     * Adds likeEventListener each time an item is clicked; onPause removes it.
     */
    public final void bindItem(FeedItem item,ItemViewHolder holder) {
        currentItem = item;
        dataLoader = holder;
        ReportDispatcher.getInstance().addListener(likeEventListener);
    }
    /**
     * Resolves the scene name and pushes it, with the current gridParams and ad request, into the
     * ad request, presenter and adapter; each target is skipped when still null.
     */
    public final void applyScene() {
        sceneName = NewsDataSource.resolveSceneName(gridParams == null ? "" :gridParams.mScene);
        if(TextUtils.isEmpty(sceneName)){
            sceneName = "hotsoon_video";
        }
        if (this.gridAdRequest != null) {
            this.gridAdRequest.setCategory(sceneName);
        }
        if (dataProvider != null){
            ((FeedGridPresenter) dataProvider).init(gridParams, sceneName);
            ((FeedGridPresenter) dataProvider).setLoadParams(gridAdRequest);
        }
        if (adapter != null) {
            adapter.bind(gridParams, sceneName, gridAdRequest);
        }

    }

    /**
     * applyScene runs first so sceneName is ready for the ad request category and for
     * nineBlockHelper, which is created only once.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        applyScene();
        initGridAdRequest();
        if (nineBlockHelper == null){
            nineBlockHelper = new NineBlockHelper(context, sceneName, "nine_block");
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Visible cells get a show start time whenever the fragment is shown, not only when they
        // scroll into view.
        markVisibleItemsShown();
        NetworkMonitor.addListener(networkListener);
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPClientShow(null);
        }
        if (nineBlockHelper != null) {
            nineBlockHelper.show(gridParams == null ? "" : gridParams.mScene);
        }
        // Data is requested here only for an empty adapter while connected, so showing again after
        // data has loaded does not reload.
        if(NetworkUtils.isConnected(getContext())){
            if (null != adapter && adapter.getItemCount() <= 0) {
                if (dataProvider != null){
                    ((FeedGridPresenter) dataProvider).requestAds();
                }
            }
        }

    }


    /**
     * Skips the request once the hosting activity is gone or finishing.
     */
    @Override
    public void refresh() {
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        ((FeedGridPresenter) dataProvider).requestAds();
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume, as onPause unregisters it.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Visible cells get their stay measured on resume; those shown over one second are
        // reported and their timers reset.
        recordVisibleStayDurations();
        NetworkMonitor.removeListener(networkListener);
        if (nineBlockHelper != null){
            nineBlockHelper.syncState();
        }
    }

    /**
     * Removes both dispatcher listeners and the adapter observer that were added in onStart,
     * bindItem and onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        ReportDispatcher.getInstance().removeListener(presenterLikeListener);
        NetworkMonitor.removeListener(networkListener);
        ReportDispatcher.getInstance().removeListener(likeEventListener);
        if(adapter!=null){
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (nineBlockHelper != null){
            nineBlockHelper.syncState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenterLikeListener stays registered from here until onPause.
        ReportDispatcher.getInstance().addListener(presenterLikeListener);
        if (dataProvider != null){
            ((FeedGridPresenter) dataProvider).init(gridParams, sceneName);
            ((FeedGridPresenter) dataProvider).setLoadParams(gridAdRequest);
        }
        // Passing the same type as old and new lets networkListener set the error view and toast
        // without its type-change branch; the request is made directly below instead.
        int curType = NetworkUtils.getNetworkType(getContext());
        networkListener.onNetworkChanged(curType, curType);
        ((FeedGridPresenter) dataProvider).requestAds();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The refresh callback to the host listener is wrapped so a failing listener cannot stop the
     * views from updating.
     */
    @Override
    public void onDataLoaded(boolean isRefresh, List data) {
        if (isRefresh && this.gridParams != null && this.gridParams.mListener != null) {
            try {
                this.gridParams.mListener.onDPRefreshFinish();
            } catch (Throwable e) {
                AppLog.e("DPGridFragment", "error occurred: IDPGridListener.onDPRefreshFinish()", e);
            }
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // Empty or null results leave the adapter untouched, so a failed refresh keeps the old
        // items.
        if (data != null && !data.isEmpty()) {
            if (isRefresh) {
                adapter.d();
                // Positions are reused by the new list, so old show times and group ids would
                // otherwise be charged to the wrong items.
                clearShowCache();
            }
            adapter.a(data);
        }
        if (adapter != null) {
            // emptyData is passed to errorView and makes the progress bar visible, both judged on
            // the adapter's full count, not just this batch.
            boolean emptyData = adapter.getItemCount() <= 0;
            errorView.o0oOoo00(emptyData);
            progressBar.setVisibility(emptyData ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if(gridParams!=null){
            // Drops the cached ads stored under gridParams' hash, the same key initGridAdRequest
            // sets as owner hash.
            AdCacheManager.getInstance().remove(gridParams.hashCode());
        }
    }

    public void setGridParams(DPWidgetGridParams gridParams) {
        this.gridParams = gridParams;
    }

    /**
     * Starts a show timer for every position from first to last visible; if the manager reports no
     * visible item the loop does not run.
     */
    public final void markVisibleItemsShown() {
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                recordFirstShowTime(first);
            }
        }
    }

    public final void recordVisibleStayDurations() {
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                recordStayDuration(first);
            }
        }
    }

    /**
     * An existing non-zero start time is kept, so a cell seen again without a report still
     * measures from its first showing.
     */
    public final void recordFirstShowTime(int position) {
        Long time = firstShowTimes.get(position);
        if (time == null || time == 0) {
            firstShowTimes.put(position, System.currentTimeMillis());
        }
        cacheGroupId(position);
    }

    /**
     * Measures time since first show, tracks the longest stay and reports stays over one second.
     * Example: shown at 10000 ms, hidden at 12500 gives 2500, stored as max and reported, then the
     * start resets to 0; hidden at 10600 instead gives 600, stored as max but not reported, and
     * the start time is kept.
     */
    public final void recordStayDuration(int position) {
        Long firstTime = firstShowTimes.get(position);
        if (firstTime == null || firstTime == 0) {
            // With no start time the cell counts as shown from now, giving a stay of 0 that is not
            // reported.
            firstTime = System.currentTimeMillis();
            firstShowTimes.put(position, firstTime);
        }
        long time = System.currentTimeMillis() - firstTime;
        Long maxTime = maxStayTimes.get(position);
        if (maxTime == null) {
            maxTime = time;
            maxStayTimes.put(position, maxTime);
        }
        // only stays longer than one second are reported
        if (time > 1000) {
            maxTime = Math.max(time, maxTime);
            maxStayTimes.put(position, maxTime);

            GridEventReporter.getInstance().reportGridClientShow(sceneName, getGroupId(position),
                    time, maxTime, gridParams == null ? "" : gridParams.mScene);
            firstShowTimes.put(position, 0L);
        }
    }

    /**
     * Returns -1 for positions whose view was never on screen with a FeedItem tag.
     */
    public final long getGroupId(int position) {
        Long id = groupIds.get(position);
        return id == null ? -1 : id;
    }

    /**
     * The first id cached for a position wins until clearShowCache; positions without a laid-out
     * view or FeedItem tag are retried on later shows.
     */
    public final void cacheGroupId(int position) {
        if (groupIds.get(position) != null) return;
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view == null) return;
            Object tag = view.getTag();
            if (tag instanceof FeedItem) {
                groupIds.put(position, ((FeedItem) tag).getGroupId());
            }
        }
    }

    private void clearShowCache() {
        firstShowTimes.clear();
        maxStayTimes.clear();
        groupIds.clear();
    }

    public final void initGridAdRequest() {
        // With no params the code id is empty and the cache key is 0.
        String codeId = gridParams == null ? "" : gridParams.mGridAdCodeId;
        int cacheKey = gridParams == null ? 0 : gridParams.hashCode();

        gridAdRequest=AdLoadParams.obtain(gridParams!=null?gridParams.mScene:"");

        gridAdRequest.setCodeId(codeId);
        gridAdRequest.setOwnerHash(cacheKey);
        gridAdRequest.setCategory(sceneName);
        // Ad width is half the screen width in px converted to dp, one grid column.
        gridAdRequest.setWidth(DimenUtils.px2dp(DimenUtils.getScreenWidth(AppContext.getContext())/2f));
        // applyScene bound the adapter before this request existed; its ad cells show the request's ads.
        if (adapter != null) adapter.bind(gridParams, sceneName, gridAdRequest);


        // Starts loading ads for this request and prefetches them; host ad events go to the
        // params' ad listener when present.
        AdCacheManager.getInstance().load(2,gridAdRequest,gridParams==null?null:gridParams.mAdListener);
        AdCacheManager.getInstance().prefetch(gridAdRequest,0);

    }

    /**
     * Builds the presenter with whatever gridParams, sceneName and gridAdRequest hold at this
     * point, which may still be null.
     */
    public FeedGridPresenter createPresenter() {
        FeedGridPresenter presenter = new FeedGridPresenter();
        presenter.init(gridParams, sceneName);
        presenter.setLoadParams(gridAdRequest);
        return presenter;
    }

    /**
     * Adapter callbacks: opening an author page for an item and handling the dislike flow for a
     * cell.
     */
    public GridWidget.GridItemListener itemClickListener = new GridWidget.GridItemListener() {
        @Override
        public void onItemClick(FeedItem item, int position) {
            TextInfo textInfo = item.getTextInfo();
            // Items without text info do not open the author page.
            if (textInfo != null) {
                DPAuthorActivity.oooo000o(item,
                        textInfo.getSubtitle(),
                        gridParams != null ? gridParams.mDrawAdCodeId : null,
                        gridParams != null ? gridParams.mScene : null,
                        gridParams != null ? gridParams.mListener : null,
                        gridParams != null ? gridParams.mReportTopPadding : 64);
            }
        }

        @Override
        public void onItemExposed(View view, final int position) {
            // A null view skips the dislike dialog: adapter.b runs and the show caches are cleared
            // at once.
            if(view==null){
                adapter.b(position);
                clearShowCache();
                return;
            }
            // With a view, adapter.b and the cache clearing happen only when the dislike layout's
            // callback fires, followed by a toast.
            DislikeManager.getInstance().showDislike(getActivity(), view, new DPDislikeRelativeLayout.O0OOo0() {
                @Override
                public void a() {
                    adapter.b(position);
                    clearShowCache();
                    ToastUtils.show(getActivity(),AppContext.getContext().getResources().getString(R.string.ttdp_dislike_toast));
                }
            });
        }
    };
    /**
     * Only LikeEvents whose group id matches the last clicked item change a cell, by rewriting
     * that cell's like text from currentItem's like count.
     */
    public QueueConsumer likeEventListener =new QueueConsumer(){

        @Override
        public void consume(TimedQueueItem item) {
            if (item instanceof LikeEvent) {
                LikeEvent event = (LikeEvent) item;
                if (currentItem != null && dataLoader != null){
                    if (event.getGroupId() == currentItem.getGroupId()) {
                        dataLoader.setText(R.id.ttdp_grid_item_like,
                                CountFormatter.format(currentItem.getLikeCount(), 2) + "赞");
                    }
                }
            }
        }
    };
    /**
     * Only range changes are handled; the progress bar is visible while the adapter is empty and
     * hidden once it has items.
     */
    public RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (adapter != null && getActivity() != null && !getActivity().isFinishing()) {
                progressBar.setVisibility((adapter.getItemCount() > 0) ? View.GONE : View.VISIBLE);
            }
        }
    };
    /**
     * When offline, oldType 0 calls errorView with true and any other oldType with false. When
     * online, errorView gets false, type 1 shows no toast and any other type shows the no-wifi
     * tip.
     */
    public final NetworkListener networkListener = new NetworkListener() {
        @Override
        public void onNetworkChanged(int oldType, int newType) {
            if(!NetworkUtils.isConnected(getContext())){
                if(oldType!=0){
                    errorView.o0oOoo00(false);
                }else{
                    errorView.o0oOoo00(true);
                }
            }else{
                errorView.o0oOoo00(false);
                String tips="";
                if(newType==1){
                }else{
                    tips=getResources().getString(R.string.ttdp_str_no_wifi_tip);
                    ToastUtils.show(getActivity(),tips);
                }
                // A real type change while online reloads only if the grid is still empty.
                if(oldType!=newType){
                    if(adapter!=null){
                        if(adapter.getItemCount()<=0&&NetworkUtils.isConnected(getContext())){
                            ((FeedGridPresenter) dataProvider).requestAds();
                        }
                    }
                }
            }
        }
    };

    /**
     * A SceneChangeEvent makes the fragment rerun applyScene, pushing the new scene into the ad
     * request, presenter and adapter.
     */
    public final QueueConsumer presenterLikeListener = new QueueConsumer() {    //场景切换
        @Override
        public void consume(TimedQueueItem item) {
            if(item instanceof SceneChangeEvent){
                applyScene();
            }
        }
    };
}
