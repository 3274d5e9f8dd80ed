/*
 * Shows one news article in a web view, its comments in a second web view, two ad slots, a
 * related-items list and a bottom bar of like, favor and share buttons, all inside one vertical
 * scroller. setNewsParams must run first, because initData, createPresenter and initView all read
 * newsParams. initData builds the logger, reports entry, registers busListener and starts three ad
 * loads. initView wires the views and loads both URLs. After that, the JS bridge listeners, web
 * event listeners and bus consumer drive the page through shared flags such as newsLoadFailed,
 * commentLoadFailed, firstAdLoaded and secondAdLoaded. Lifecycle callbacks add up reading time,
 * and onFragmentDestroy reports it and releases the web views and ads.
 */
package app.news.detail.text;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsRelatedView;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.bunewsdetail.g;
import com.bytedance.sdk.dp.core.bunewsdetail.h;
import com.bytedance.sdk.dp.core.bunewsdetail.i;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.core.view.digg.MultiDiggView;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.bytedance.sdk.dp.proguard.ak.a_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.ad.AdViewUtils;
import app.core.base.AbsFragment;
import app.core.base.BaseFragment;
import app.core.bridge.JsBridgeListener;
import app.core.bridge.JsMessage;
import app.core.bridge.JsResponse;
import app.core.comment.BaseCommentFragment;
import app.core.event.FavorEvent;
import app.core.event.LikeEvent;
import app.core.event.ReportEvent;
import app.core.global.LuckManager;
import app.core.model.NewsData;
import app.core.settings.SettingsData;
import app.core.utils.ClipboardUtils;
import app.core.utils.JsonUtils;
import app.core.utils.NewsActionStore;
import app.core.utils.WebViewCapture;
import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdHolder;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.core.AppContext;
import app.dp.news.feed.list.event.EventBuilder;
import app.dp.news.feed.list.util.DimenUtils;
import app.dp.news.feed.list.util.Logger;
import app.dp.news.feed.list.util.NetworkUtils;
import app.draw.comment.DrawCommentFragment;
import app.event.AdEvent;
import app.feed.sdk.core.component.utils.ToastUtils;
import app.jsbridge.JsBridge;
import app.news.web.RenderReporter;
import app.news.widget.DiggTouchListener;
import app.news.widget.SingleClickListener;
import app.news.widget.digg.MultiDiggHelper;
import app.sdk.dp.core.impl.base.BasePresenter;
import app.util.CardHandler;
import app.sdk.news.impl.detail.text.DetailParams;
import app.sdk.news.impl.detail.text.DetailView;
import app.sdk.news.impl.detail.text.RelatedAdPresenter;
import grid.queue.QueueConsumer;
import grid.queue.ReportDispatcher;
import grid.queue.TimedQueueItem;
import sdk.dp.core.feature.content.web.BaseWebChromeClient;
import sdk.dp.core.feature.content.web.BaseWebViewClient;
import sdk.dp.core.feature.content.web.WebEventListener;
import sdk.dp.core.feature.webkit.helper.WebViewHelper;
import sdk.dp.core.feature.webkit.helper.WebViewSettings;

import org.json.JSONObject;

/**
 * DetailView lets the presenter deliver related items through setData. uiHandler is built with
 * this object as its CardHandlerCallback, but the class only posts delayed runnables to it.
 */
public class NewsDetailTextFragment extends BaseFragment implements DetailView, CardHandler.CardHandlerCallback {

    public DPScrollerLayout scrollerLayout;
    public DPNewsStatusView statusView;
    public DPNewsStatusView commentErrorView;
    public TextView titleText;
    public TextView sourceText;
    public DPWebView newsWebView;
    public DPWebView commentWebView;
    public FrameLayout ad1Layout;
    public FrameLayout ad2Layout;
    public DPNewsRelatedView relatedView;
    public FrameLayout commentScrollLayout;

    /**
     * Set once an ad holder has been attached to its slot. After that, showFirstAd returns at
     * once, so retries and repeated ad events never render the slot twice. busListener unregisters
     * itself once both flags are true.
     */
    public boolean firstAdLoaded = false;
    public boolean secondAdLoaded = false;
    /**
     * Holder for the first slot, kept across calls so a retry reuses it instead of asking the
     * cache again. It is destroyed and cleared in onFragmentDestroy.
     */
    public AdHolder mAdViewHolder;
    public AdHolder mAdViewHolderSecond;

    public LinearLayout bottomLayout;
    public View bottomDivider;
    public h likeButton;
    public h favorButton;
    public h shareButton;
    /**
     * Pixel sizes are captured when each button is added. The click and touch handlers reuse them
     * so that toggling keeps the icon the same size.
     */
    public int likeIconWidth;
    public int likeImgHeightPx;
    public int favorIconWidth;
    public int favorIconHeight;
    public int shareIconWidth;
    public int shareIconHeight;
    public MultiDiggView diggView;
    /**
     * Created on the first share tap and reused for every later tap.
     */
    public a_2 mShareDialog;

    public DetailParams newsParams;
    public JsBridge newsWebHelper;
    public JsBridge commentWebHelper;

    /**
     * readDurationMs is the total foreground time in milliseconds. resumeTime is the wall-clock
     * time of the last resume, and 0 means no segment is being timed.
     */
    public long readDurationMs = 0L;
    public long resumeTime = 0L;
    /**
     * Total height reported by the page through the syncTotalHeight JS call. updateReadPercent
     * uses it when it exceeds the web view's own content height.
     */
    public int contentHeightPx = 0;
    /**
     * Largest visible slice of the news web view seen so far, with a non-negative top.
     * updateReadPercent uses its bottom edge while the scroller has not passed the web view.
     */
    public Rect visibleRect = new Rect();
    /**
     * High-water mark of how far the article has been read, kept within 0 to 100, and reported on
     * destroy.
     */
    public int readPercent = 0;

    /**
     * Set by the web error listeners only when the failing URL equals the page's own URL. Cleared
     * by the retry handlers before they reload.
     */
    public boolean newsLoadFailed = false;
    public boolean commentLoadFailed = false;

    /**
     * Bound to the main looper so the delayed scroller refreshes run on the UI thread. Destroy and
     * destroyView cancel anything still queued.
     */
    public CardHandler uiHandler = new CardHandler(Looper.getMainLooper(), this);

    /**
     * Set only by the related view's close callback. It suppresses onDPNewsDetailExitOnce in
     * onFragmentDestroy; the top close button leaves it false.
     */
    public boolean closedByUser = false;
    /**
     * Guards reportRender so it runs at most once per fragment.
     */
    public boolean reportSent = false;
    /**
     * The reply fragment currently shown. While it is set, canBackPress dismisses it instead of
     * letting the back press through.
     */
    public DrawCommentFragment backHandler;
    public AdLoadParams firstAdRequest;
    public AdLoadParams secondAdRequest;
    public AdLoadParams relatedAdRequest;

    public DetailLogger logParams;
    public String firstAdCodeId;
    public String secondAdCodeId;
    public boolean showLike;
    public boolean showFavor;
    public boolean showShare;

    /**
     * Taken in initData; reportRender sends the time elapsed since then.
     */
    public long startTime;

    public NewsDetailTextFragment() {
    }

    /**
     * Returns this so the call can be chained. It must run before the fragment initialises, since
     * initData and initView dereference newsParams without checking.
     */
    public final NewsDetailTextFragment setNewsParams(DetailParams newsParams) {
        this.newsParams = newsParams;
        return this;
    }

    /**
     * The presenter receives whatever relatedAdRequest holds at this moment. createAdRequests is
     * the only place in this class that assigns it.
     */
    public RelatedAdPresenter newPresenter() {
        RelatedAdPresenter presenter = new RelatedAdPresenter();
        presenter.setFeedParams(newsParams);
        presenter.setAdParams(relatedAdRequest);
        return presenter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        // Baseline for the render duration that reportRender sends.
        startTime = SystemClock.elapsedRealtime();
        // Any Throwable here, for example from a missing item, leaves logParams null. Every later
        // logging path checks logParams for null before using it.
        try {
            logParams = new DetailLogger(newsParams.channel, newsParams.item, newsParams.fromRelated,
                    newsParams.fromGid, newsParams.getFrom(), newsParams.getScene());
        } catch (Throwable e) {
            Logger.e("DPNewsDetailTextFrag", "detail log error: category or feed");
        }
        // Entry is reported only when logParams.onEnter() returns true. The same map goes to the
        // host listener and to the global luck listener, and each one is skipped independently
        // when absent.
        if (logParams != null && logParams.onEnter()) {
            Map<String, Object> data = new HashMap<>();
            data.put("group_id", newsParams.item.getGroupId());
            data.put("category_name", newsParams.channel);
            data.put("enter_from", logParams.getEnterFrom());
            if (newsParams != null && newsParams.params != null && newsParams.params.mListener != null) {
                newsParams.params.mListener.onDPNewsDetailEnter(data);
            }
            IDPLuckListener luckListener = LuckManager.luckListener;
            if (luckListener != null) {
                luckListener.onDPNewsDetailEnter(data);
            }
        }
        // Registered before createAdRequests starts loading, so an AdEvent produced for these
        // requests finds the consumer in place.
        ReportDispatcher.getInstance().register(busListener);
        createAdRequests();
        // These three flags decide the bottom-bar layout in initBottomButtons during initView, so
        // they must be read here first.
        showLike = SettingsData.getInstance().isLikeEnabled();
        showFavor = SettingsData.getInstance().isFavorEnabled();
        showShare = SettingsData.getInstance().isShareEnabled();
    }

    @Override
    public void initView(View view) {
        // Finishes the host activity without setting closedByUser, so onDPNewsDetailExitOnce still
        // fires on destroy.
        findById(R.id.ttdp_detail_text_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
        scrollerLayout = (DPScrollerLayout) findById(R.id.ttdp_detail_text_scroller_layout);
        statusView = (DPNewsStatusView) findById(R.id.ttdp_detail_text_status);
        commentErrorView = (DPNewsStatusView) findById(R.id.ttdp_detail_text_web_comment_error);
        titleText = (TextView) findById(R.id.ttdp_detail_text_title);
        sourceText = (TextView) findById(R.id.ttdp_detail_text_source);
        newsWebView = (DPWebView) findById(R.id.ttdp_detail_text_web_news);
        commentWebView = (DPWebView) findById(R.id.ttdp_detail_text_web_comment);
        ad1Layout = (FrameLayout) findById(R.id.ttdp_detail_text_ad1);
        ad2Layout = (FrameLayout) findById(R.id.ttdp_detail_text_ad2);
        relatedView = (DPNewsRelatedView) findById(R.id.ttdp_detail_text_related_view);
        bottomLayout = (LinearLayout) findById(R.id.ttdp_news_bottom_layout);
        bottomDivider = findById(R.id.ttdp_news_bottom_divide_line);
        commentScrollLayout = (FrameLayout) findById(R.id.ttdp_news_comment_scroll_layout);
        // All three are built even when their feature is disabled. The add methods then either use
        // them or put a new g instance in their slot.
        likeButton = new h(getHostContext());
        favorButton = new h(getHostContext());
        shareButton = new h(getHostContext());

        // A tapped position is handed back to relatedView. d() marks the close as user-initiated
        // before finishing. The remaining callbacks expose the group id, the related ad request
        // and the detail params.
        relatedView.setListener(new i.O0OOo0() {
            @Override
            public void a(View view, int position) {
                relatedView.o0oOoo00(position);
            }

            @Override
            public void d() {
                closedByUser = true;
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }

            @Override
            public long c() {
                return newsParams.item.getGroupId();
            }

            @Override
            public AdLoadParams a() {
                return relatedAdRequest;
            }

            @Override
            public DetailParams b() {
                return newsParams;
            }
        });

        // On every vertical scroll, the news web view's local visible rect replaces the stored one
        // only if its top is non-negative and it is taller. After that, readPercent is recomputed
        // and the scroll values are forwarded unchanged to the luck listener.
        scrollerLayout.setOnVerticalScrollChangeListener(new DPScrollerLayout.o0_2() {
            @Override
            public void O0OOo0(View scrollerLayout, int w, int h, int oldx) {
                Rect visibleRect = new Rect();
                newsWebView.getLocalVisibleRect(visibleRect);
                if (visibleRect.top >= 0 && (visibleRect.bottom - visibleRect.top) > (NewsDetailTextFragment.this.visibleRect.bottom - NewsDetailTextFragment.this.visibleRect.top)) {
                    NewsDetailTextFragment.this.visibleRect = visibleRect;
                }
                updateReadPercent();
                IDPLuckListener luckListener = LuckManager.luckListener;
                if (luckListener != null) {
                    luckListener.onDPNewsDetailScrollChange(scrollerLayout, w, h, oldx);
                }
            }
        });

        // 标题点击复制
        titleText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                super.onSingleClick();
                // Copies the detail link and confirms with a toast. An empty link returns
                // silently, with no copy and no toast.
                if (newsParams != null) {
                    String url = newsParams.getDetailLink();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    ClipboardUtils.copy(getHostContext(), url);
                    ToastUtils.show(getHostContext(), getRes().getString(R.string.ttdp_str_copy_success));
                }
            }
        });

        // Offline taps are ignored. Otherwise the failure flag is cleared before the reload so the
        // error listener can set it again. The ad calls re-run, but they return early for slots
        // already filled.
        commentErrorView.o0o00O();
        commentErrorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getHostContext())) {
                    return;
                }
                commentLoadFailed = false;
                commentErrorView.o0o00O();
                commentWebView.loadUrl(newsParams.getCommentUrl());
                showFirstAd();
                showSecondAd();
            }
        });

        statusView.o0o00O();
        // Reloads the article. The comments are reloaded as well, but only if they had also
        // failed; comments that loaded are left alone.
        statusView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getHostContext())) {
                    return;
                }
                newsLoadFailed = false;
                statusView.o0o00O();
                newsWebView.loadUrl(newsParams.getDetailLink());
                if (commentLoadFailed) {
                    commentLoadFailed = false;
                    commentErrorView.o0o00O();
                    commentWebView.loadUrl(newsParams.getCommentUrl());
                }
                showFirstAd();
                showSecondAd();
            }
        });

        titleText.setText(newsParams.getTitle());
        sourceText.setText(newsParams.getSourceLabel());

        // The buttons are added and both web views get their clients and bridges before loadUrl.
        // This way the first load's progress, errors and JS calls reach the listeners.
        initBottomButtons();
        initWebViews();

        newsWebView.loadUrl(newsParams.getDetailLink());
        commentWebView.loadUrl(newsParams.getCommentUrl());

        // Each slot fills here only if the cache already holds its ad. Otherwise a matching
        // AdEvent in busListener calls these methods again.
        showFirstAd();
        showSecondAd();
    }

    // Bottom buttons are added in an order that depends on which of like, favor and share are enabled
    public final void initBottomButtons() {
        // Enabled buttons are packed to the right in the order like, favor, share, and each add
        // method puts a g instance in place of a disabled button. For example, like and share
        // enabled but favor disabled gives g, like, share. Favor alone gives g, g, favor.
        if (showLike && showFavor && showShare || !showLike && !showFavor && showShare || !showLike && showFavor && showShare) {
            addLikeButton();
            addFavorButton();
        } else if (showLike && !showFavor && !showShare) {
            addShareButton();
            addFavorButton();
            addLikeButton();
            return;
        } else if (!showLike && showFavor && !showShare || showLike && showFavor && !showShare) {
            addShareButton();
            addLikeButton();
            addFavorButton();
            return;
        } else if (showLike && !showFavor && showShare) {
            addFavorButton();
            addLikeButton();
        } else {
            // With all three disabled, no cells are added and showBottomLayout keeps the bar
            // hidden.
            return;
        }
        // Only the first and fourth branches reach this line; both end with share in the
        // right-hand cell.
        addShareButton();
    }

    public final void addLikeButton() {
        if (showLike) {
            // diggView is created once and then used by likeTouchListener.onTouchAction.
            if (diggView == null) {
                diggView = MultiDiggHelper.create(getHostActivity());
            }
            likeIconWidth = getRes().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_img_height);
            likeImgHeightPx = getRes().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_img_height);
            // Shown as liked if either the item's flag or the shared NewsActionStore entry for
            // this group id says so.
            if (newsParams.item != null && (newsParams.item.isLiked() || NewsActionStore.getInstance().isLiked(newsParams.item.getGroupId()))) {
                setButtonIcon(likeButton, R.drawable.ttdp_news_like,
                        R.string.ttdp_news_has_like_text, likeIconWidth, likeImgHeightPx);
            } else {
                setButtonIcon(likeButton, R.drawable.ttdp_news_unlike,
                        R.string.ttdp_news_like_text, likeIconWidth, likeImgHeightPx);
            }
            addBottomButton(likeButton);
            // Uses a touch listener rather than a click listener because likeTouchListener handles
            // both the click action and raw touches.
            likeButton.setOnTouchListener(likeTouchListener);
        } else {
            addBottomButton(new g(getHostContext()));
        }
    }

    public final void addFavorButton() {
        if (showFavor) {
            favorIconWidth = getRes().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_width);
            favorIconHeight = getRes().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_height);
            if (newsParams.item != null && (newsParams.item.isFavored() || NewsActionStore.getInstance().isFavored(newsParams.item.getGroupId()))) {
                setButtonIcon(favorButton, R.drawable.ttdp_news_favor,
                        R.string.ttdp_news_has_favor_text, favorIconWidth, favorIconHeight);
            } else {
                setButtonIcon(favorButton, R.drawable.ttdp_news_unfavor,
                        R.string.ttdp_news_favor_text, favorIconWidth, favorIconHeight);
            }
            addBottomButton(favorButton);
            // Reads the current state the same way the initial icon did, then flips the icon, item
            // flag and store entry and shows a toast. For example, if neither source is favored,
            // the button switches to favored, stores the id and posts a FavorEvent with favored
            // set to true. The host callback fires only when logParams.sendFavor() returns true.
            favorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsParams.item == null) {
                        return;
                    }
                    long newsId = newsParams.item.getGroupId();
                    boolean hasFavor = newsParams.item.isFavored() || NewsActionStore.getInstance().isFavored(newsId);
                    if (hasFavor) {
                        setButtonIcon(favorButton, R.drawable.ttdp_news_unfavor,
                                R.string.ttdp_news_favor_text, favorIconWidth, favorIconHeight);
                        newsParams.item.setFavored(false);
                        ToastUtils.show(getHostActivity(),
                                getRes().getString(R.string.ttdp_news_favor_cancel_text));
                        NewsActionStore.getInstance().removeFavor(newsId);
                    } else {
                        setButtonIcon(favorButton, R.drawable.ttdp_news_favor,
                                R.string.ttdp_news_has_favor_text, favorIconWidth, favorIconHeight);
                        newsParams.item.setFavored(true);
                        ToastUtils.show(getHostActivity(),
                                getRes().getString(R.string.ttdp_news_favor_success_text));
                        NewsActionStore.getInstance().addFavor(newsId);
                    }
                    FavorEvent favorEvent = new FavorEvent();
                    favorEvent.setGroupId(newsId);
                    favorEvent.setFavored(!hasFavor);
                    favorEvent.post();
                    if (logParams != null && logParams.sendFavor() && newsParams != null && newsParams.params != null && newsParams.params.mListener != null && showFavor) {
                        newsParams.params.mListener.onDPNewsFavor(null,
                                new NewsData(newsParams.item, newsParams.channel));
                    }
                }
            });
        } else {
            addBottomButton(new g(getHostContext()));
        }
    }

    public final void addShareButton() {
        if (showShare) {
            shareIconWidth = getRes().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_width);
            shareIconHeight = getRes().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_height);
            setButtonIcon(shareButton, R.drawable.ttdp_news_share,
                    R.string.ttdp_news_share_text, shareIconWidth, shareIconHeight);
            addBottomButton(shareButton);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Callback b copies the item's share URL and ignores a missing item or empty
                    // URL. Any Throwable from the copy or toast is swallowed, so nothing is shown.
                    // Callback c calls DPPrivacySettingActivity.oooo000o, and callback a does
                    // nothing.
                    if (mShareDialog == null) {
                        mShareDialog = a_2.O0OOo0(getHostActivity());
                    }
                    mShareDialog.o0oOoo00(new a_2.o0oOoo00() {
                        @Override
                        public void a() {
                        }

                        @Override
                        public void b() {
                            try {
                                if (newsParams.item == null) {
                                    return;
                                }
                                String shareUrl = newsParams.item.getShareUrl();
                                if (TextUtils.isEmpty(shareUrl)) {
                                    return;
                                }
                                ClipboardUtils.copy(AppContext.get(), shareUrl);
                                Context context = AppContext.get();
                                ToastUtils.show(getHostActivity(),
                                        context.getResources().getString(R.string.ttdp_str_copy_success));
                            } catch (Throwable e) {
                            }
                        }

                        @Override
                        public void c() {
                            DPPrivacySettingActivity.oooo000o();
                        }
                    });
                    // Passes whether an item exists before showing the dialog.
                    mShareDialog.o00O0oOo(newsParams.item != null);
                    mShareDialog.oooO00O(false);
                    mShareDialog.show();
                }
            });
        } else {
            addBottomButton(new g(getHostContext()));
        }
    }

    /**
     * A width of 0 with weight 1 gives each cell an equal share of bottomLayout's width, so three
     * cells each take a third. The height comes from a dimension resource. A null argument adds
     * nothing.
     */
    public final void addBottomButton(FrameLayout frameLayout) {
        if (frameLayout == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                getRes().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_layout_height));
        layoutParams.weight = 1;
        frameLayout.setLayoutParams(layoutParams);
        bottomLayout.addView(frameLayout);
    }

    /**
     * Resolves textRes against the host context before handing it on. A null layout is ignored.
     */
    public final void setButtonIcon(h layout, int drawableRes, int textRes, int imgWidthPx, int imgHeightPx) {
        if (layout == null) {
            return;
        }
        layout.o0O00000(getHostContext().getString(textRes));
        layout.o0o00O(drawableRes);
        layout.o0oOoo00(imgWidthPx, imgHeightPx);
    }

    /**
     * Both web views turn off zoom and overview mode and get their own listener pair and their own
     * JsBridge. The bridges are kept for sending responses and for release on destroy.
     */
    public final void initWebViews() {
        WebViewSettings newsConfigurator = WebViewSettings.of(getHostActivity());
        newsConfigurator.setZoomEnabled(false);
        newsConfigurator.setOverviewEnabled(false);
        newsConfigurator.apply(newsWebView);
        WebSettings settings = newsWebView.getSettings();
        if (settings != null) {
            // Only the news view gets app-cache settings: a cap of 104857600 bytes (100 × 1024 ×
            // 1024), the app's cache directory and cache mode 1. Any Throwable from these calls is
            // ignored, leaving the defaults.
            try {
                settings.setAppCacheEnabled(true);
                settings.setAppCacheMaxSize(104857600L);
                settings.setAppCachePath(AppContext.get().getCacheDir().getAbsolutePath());
                settings.setCacheMode(1);
            } catch (Throwable e) {
            }
        }
        newsWebView.setWebViewClient(new BaseWebViewClient(newsWebViewListener));
        newsWebView.setWebChromeClient(new BaseWebChromeClient(newsWebViewListener));
        JsBridge newsBridge = JsBridge.create(newsWebView);
        newsBridge.setListener(newsBridgeListener);
        newsWebHelper = newsBridge;

        WebViewSettings commentConfigurator = WebViewSettings.of(getHostActivity());
        commentConfigurator.setZoomEnabled(false);
        commentConfigurator.setOverviewEnabled(false);
        commentConfigurator.apply(commentWebView);
        commentWebView.setWebViewClient(new BaseWebViewClient(commentWebViewListener));
        commentWebView.setWebChromeClient(new BaseWebChromeClient(commentWebViewListener));
        JsBridge commentBridge = JsBridge.create(commentWebView);
        commentBridge.setListener(commentBridgeListener);
        commentWebHelper = commentBridge;
    }

    public final void reportRender() {
        // reportSent is set before the settings check, so a call made while the render check is
        // disabled still prevents any later report.
        if (reportSent) {
            return;
        }
        reportSent = true;
        if (SettingsData.getInstance().isRenderCheckEnabled()) {
            RenderReporter reporter = RenderReporter.getInstance();
            RenderReporter.Builder renderEventBuilder = RenderReporter.newBuilder(newsParams.getScene());
            // The report carries a capture of the news web view, the white color resource as
            // background, the item, the channel and the milliseconds since initData.
            renderEventBuilder.snapshot(WebViewCapture.capture(newsWebView));
            renderEventBuilder.bgColor(AppContext.get().getResources().getColor(R.color.ttdp_white_color));
            renderEventBuilder.feed(newsParams.item);
            renderEventBuilder.category(newsParams.channel);
            renderEventBuilder.duration(SystemClock.elapsedRealtime() - startTime);
            reporter.report(renderEventBuilder);
        }
    }

    public final void showBottomLayout() {
        // The bar stays hidden when all three buttons are disabled. Calling this again only
        // repeats the same values, so the progress and finish callbacks can both call it.
        if (showLike || showFavor || showShare) {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            commentScrollLayout.setPadding(0, 0, 0, DimenUtils.dp2px(44.0F));
        }
    }

    /**
     * Runs the scroller's o0oooOo0 after the delay. The runnable checks isAlive and a null
     * scrollerLayout because it may run after teardown has begun.
     */
    public final void refreshScrollerDelayed(long delay) {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAlive()) {
                    return;
                }
                if (scrollerLayout != null) {
                    scrollerLayout.o0oooOo0();
                }
            }
        }, delay);
    }

    public final void refreshScroller() {
        refreshScrollerDelayed(50L);
    }

    /**
     * The height is the larger of the web view's content height times scale (rounded) and
     * contentHeightPx times scale (truncated), and never less than 1, which avoids dividing by
     * zero. For example, a content height of 2000 at scale 1.5 gives 3000; with visibleRect.bottom
     * at 1200, progress is 40.
     */
    public final void updateReadPercent() {
        int top = scrollerLayout.getOwnScrollY();
        int contentHeight = newsWebView.getContentHeight();
        float scale = newsWebView.getScale();
        int webViewHeight = Math.max(Math.round(contentHeight * scale), Float.valueOf(contentHeightPx * scale).intValue());
        if (webViewHeight <= 0) {
            webViewHeight = 1;
        }
        int progress = 0;
        // While the scroller has not passed the web view's top, progress comes from the largest
        // visible rect. Once it has, progress comes from the web view's own scroll position plus
        // its height. A negative top leaves progress at 0.
        if (top >= 0 && top <= newsWebView.getTop()) {
            progress = Math.round(visibleRect.bottom * 100f / webViewHeight);
        } else if (top > newsWebView.getTop()) {
            if (newsWebView.getScrollY() <= 0) {
                progress = 0;
            } else {
                int visibleBottom = newsWebView.getScrollY() + newsWebView.getMeasuredHeight();
                progress = Math.round(visibleBottom * 100f / webViewHeight);
            }
        }
        // Only a higher value is stored, so scrolling back up never lowers readPercent. A value
        // above 100 is clamped, so 120 is stored as 100.
        if (progress > readPercent) {
            readPercent = progress;
            if (progress < 0) {
                readPercent = 0;
            } else if (progress > 100) {
                readPercent = 100;
            }
        }
    }

    public final void showFirstAd() {
        if (firstAdLoaded) {
            return;
        }
        // A null holder means the ad is not cached yet. The method returns without setting the
        // flag, so a later AdEvent can try again.
        AdHolder holder = (mAdViewHolder != null) ? mAdViewHolder
                : AdCacheManager.getInstance().getAd(firstAdRequest);
        if (holder == null) {
            return;
        }
        mAdViewHolder = holder;

        // The flag is set before rendering, so a render failure does not trigger a retry; it only
        // hides the slot.
        firstAdLoaded = true;
        View view = holder.getAdView();
        if (view != null) {
            ad1Layout.removeAllViews();
            ad1Layout.addView(view);
            AdViewUtils.decorate(ad1Layout);
        }
        holder.render(getHostActivity(), new AdHolder.RenderListener() {
            @Override
            public void onRenderFail(int errCode, String errMsg) {
                ad1Layout.setVisibility(View.GONE);
            }

            @Override
            public void onRenderSuccess() {

            }
        });
    }

    public final void showSecondAd() {
        if (secondAdLoaded) {
            return;
        }
        // Same flow as showFirstAd, but for the second slot with its own holder, request, flag and
        // layout.
        AdHolder holder = (mAdViewHolderSecond != null) ? mAdViewHolderSecond
                : AdCacheManager.getInstance().getAd(secondAdRequest);
        if (holder == null) {
            return;
        }
        mAdViewHolderSecond = holder;

        secondAdLoaded = true;
        View view = holder.getAdView();
        if (view != null) {
            ad2Layout.removeAllViews();
            ad2Layout.addView(view);
            AdViewUtils.decorate(ad2Layout);
        }
        holder.render(getHostActivity(), new AdHolder.RenderListener() {
            @Override
            public void onRenderFail(int errCode, String errMsg) {
                ad2Layout.setVisibility(View.GONE);
            }

            @Override
            public void onRenderSuccess() {

            }
        });
    }

    public final void createAdRequests() {
        // With no params, no requests are built and the ad code ids stay null, so busListener
        // never matches an AdEvent. The two code ids are kept so busListener can match events to
        // slots.
        if (newsParams != null && newsParams.params != null) {
            IDPAdListener adListener = newsParams.params.mAdListener;
            firstAdCodeId = newsParams.params.mNewsFirstAdCodeId;
            firstAdRequest = createAdRequest(firstAdCodeId);
            requestAd(firstAdRequest, adListener);
            secondAdCodeId = newsParams.params.mNewsSecondAdCodeId;
            secondAdRequest = createAdRequest(secondAdCodeId);
            requestAd(secondAdRequest, adListener);
            relatedAdRequest = createAdRequest(newsParams.params.mRelatedAdCodeId);
            requestAd(relatedAdRequest, adListener);
        }
    }

    /**
     * Each request records the scene, code id, params hash as owner, channel, a width in dp and a
     * height of 0. For example, a screen 360 dp wide gives a width of 352.
     */
    public final AdLoadParams createAdRequest(String codeId) {
        AdLoadParams request = AdLoadParams.obtain(newsParams.getScene());
        request.setCodeId(codeId);
        request.setOwnerHash(newsParams.params.hashCode());
        request.setCategory(newsParams.channel);
        request.setWidth(DimenUtils.px2dp(DimenUtils.getScreenWidth(AppContext.get())) - 8);
        request.setHeight(0);
        return request;
    }

    public final void requestAd(AdLoadParams params, IDPAdListener listener) {
        // Registration comes before load, so the listener is attached by the time loading begins.
        AdCacheManager.getInstance().register(2, params, listener);
        AdCacheManager.getInstance().load(params, 0);
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Pending runnables are cancelled first because they touch views that are destroyed below.
        uiHandler.removeCallbacksAndMessages(null);
        // If the fragment is destroyed while still resumed, the open segment is added so the exit
        // report includes it.
        if (resumeTime > 0) {
            readDurationMs += System.currentTimeMillis() - resumeTime;
            resumeTime = 0;
        }
        // The read percent is reported only when logParams.reportPercent accepts the value and a
        // host listener exists.
        if (logParams != null && logParams.reportPercent(readPercent) && newsParams != null && newsParams.params != null && newsParams.params.mListener != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("group_id", newsParams.item.getGroupId());
            data.put("percent", readPercent);
            data.put("category_name", newsParams.channel);
            data.put("enter_from", logParams.getEnterFrom());
            newsParams.params.mListener.onDPNewsOtherA(data);
        }
        // The exit report goes out when logParams.reportExit accepts the accumulated duration. As
        // on entry, the host and luck listeners are each notified when present.
        if (logParams != null && logParams.reportExit(readDurationMs)) {
            Map<String, Object> data = new HashMap<>();
            data.put("group_id", newsParams.item.getGroupId());
            data.put("category_name", newsParams.channel);
            data.put("enter_from", logParams.getEnterFrom());
            if (newsParams != null && newsParams.params != null && newsParams.params.mListener != null) {
                newsParams.params.mListener.onDPNewsDetailExit(data);
            }
            IDPLuckListener luckListener = LuckManager.luckListener;
            if (luckListener != null) {
                luckListener.onDPNewsDetailExit(data);
            }
        }
        // Fires unless the related view's close callback finished the activity. enter_from becomes
        // null when the logger could not be built.
        if (!closedByUser && newsParams != null && newsParams.params != null && newsParams.params.mListener != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("group_id", newsParams.item.getGroupId());
            data.put("category_name", newsParams.channel);
            data.put("enter_from", logParams != null ? logParams.getEnterFrom() : null);
            newsParams.params.mListener.onDPNewsDetailExitOnce(data);
        }
        // The bridges are released before their web views are cleared and destroyed.
        if (newsWebHelper != null) {
            newsWebHelper.release();
        }
        if (commentWebHelper != null) {
            commentWebHelper.release();
        }
        ReportDispatcher.getInstance().unregister(busListener);
        WebViewHelper.clear(getHostContext(), newsWebView);
        WebViewHelper.destroy(newsWebView);
        WebViewHelper.clear(getHostContext(), commentWebView);
        WebViewHelper.destroy(commentWebView);
        // References are dropped after destroy, and the ad holders are destroyed and nulled the
        // same way.
        newsWebView = null;
        commentWebView = null;
        if (mAdViewHolder != null) {
            mAdViewHolder.destroy();
            mAdViewHolder = null;
        }
        if (mAdViewHolderSecond != null) {
            mAdViewHolderSecond.destroy();
            mAdViewHolderSecond = null;
        }
        backHandler = null;
    }

    @Override
    public boolean canBackPress() {
        // Returning false consumes the back press after dismissing the open reply fragment; with
        // no reply open, true lets it through.
        DrawCommentFragment backHandler = this.backHandler;
        if (backHandler != null) {
            backHandler.dismiss();
            return false;
        }
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Related ads load 100 ms after lazy load through the presenter. Destroying the view first
        // cancels the load.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((RelatedAdPresenter) mPresenter).loadRelatedAds();
            }
        }, 100L);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Adds the segment since the last resume and resets resumeTime to 0. For example, resuming
        // at 10 000 and pausing at 25 000 adds 15 000 ms.
        if (resumeTime > 0) {
            readDurationMs += System.currentTimeMillis() - resumeTime;
            resumeTime = 0;
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // A resume without an intervening pause first banks the open segment, so no time is lost,
        // and then starts a new segment.
        if (resumeTime > 0) {
            readDurationMs += System.currentTimeMillis() - resumeTime;
        }
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onFragmentDestroyView() {
        super.onFragmentDestroyView();
        // Cancels queued refreshes, which reference views of this layout.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        // Recomputes the percent once more, so the value reported on destroy reflects the final
        // scroll position.
        updateReadPercent();
    }

    @Override
    public void setData(List list) {
        // Related items are dropped when the fragment is no longer alive or the activity is
        // finishing. Otherwise the list is applied and the scroller refreshes 50 ms later.
        if (isAlive() && getHostActivity() != null && !getHostActivity().isFinishing()) {
            relatedView.o0oOOoOO(list);
            refreshScrollerDelayed(50L);
        }
    }

    /**
     * onClickAction toggles the like state just as the favor button does, but without a toast, and
     * posts a LikeEvent with the new state. onTouchAction hands touches to diggView when it
     * exists, passing only the item's own liked flag.
     */
    public DiggTouchListener likeTouchListener = new DiggTouchListener() {
        @Override
        public void onClickAction(View view) {
            if (newsParams.item == null) {
                return;
            }
            long newsId = newsParams.item.getGroupId();
            boolean hasLike = newsParams.item.isLiked() || NewsActionStore.getInstance().isLiked(newsId);
            if (hasLike) {
                setButtonIcon(likeButton, R.drawable.ttdp_news_unlike,
                        R.string.ttdp_news_like_text, likeIconWidth, likeImgHeightPx);
                newsParams.item.setLiked(false);
                NewsActionStore.getInstance().removeLike(newsId);
            } else {
                setButtonIcon(likeButton, R.drawable.ttdp_news_like,
                        R.string.ttdp_news_has_like_text, likeIconWidth, likeImgHeightPx);
                newsParams.item.setLiked(true);
                NewsActionStore.getInstance().addLike(newsId);
            }
            LikeEvent likeEvent = new LikeEvent();
            likeEvent.setGroupId(newsId);
            likeEvent.setLiked(!hasLike);
            likeEvent.post();
            // The host like callback fires only when logParams.sendLike() returns true and a
            // listener is present.
            if (logParams != null && logParams.sendLike() && newsParams != null && newsParams.params != null && newsParams.params.mListener != null && showLike) {
                newsParams.params.mListener.onDPNewsLike(null,
                        new NewsData(newsParams.item, newsParams.channel));
            }
        }

        @Override
        public boolean onTouchAction(View view, MotionEvent event) {
            if (diggView != null) {
                boolean liked = newsParams.item != null && newsParams.item.isLiked();
                return diggView.o00O0oOo(view, liked, event);
            }
            return false;
        }
    };

    public JsBridgeListener commentBridgeListener = new JsBridgeListener() {
        @Override
        public void onJsCall(String nativeName, JsMessage data) {
            // A jumpToPage call with pageName replyDetail opens an embedded DrawCommentFragment in
            // the detail container. It uses the url from the params and replyCount from pageMeta.
            if ("jumpToPage".equals(nativeName)) {
                if ("replyDetail".equals(JsonUtils.getString(data.params, "pageName"))) {
                    String url = JsonUtils.getString(data.params, "url");
                    int replyCount = JsonUtils.getInt(JsonUtils.getJsonObject(data.params, "pageMeta"), "replyCount");
                    DrawCommentFragment fragment = DrawCommentFragment.newInstance(getAttachTarget(), newsParams.item,
                            newsParams.channel, url, replyCount);
                    fragment.setScene(newsParams.getScene());
                    fragment.setEmbedded(true);
                    // While the reply fragment is shown it is stored as backHandler, and the
                    // activity's oooo000o gets false. On dismiss it is cleared and true is passed.
                    fragment.setShowListener(new BaseCommentFragment.ShowListener() {
                        @Override
                        public void onShow(AbsFragment fragment) {
                            if (fragment instanceof DrawCommentFragment) {
                                backHandler = (DrawCommentFragment) fragment;
                            }
                            if (getHostActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) getHostActivity()).oooo000o(false);
                            }
                        }

                        @Override
                        public void onDismiss(AbsFragment fragment) {
                            if (fragment instanceof DrawCommentFragment && backHandler != null) {
                                backHandler = null;
                            }
                            if (getHostActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) getHostActivity()).oooo000o(true);
                            }
                        }
                    });
                    fragment.show(getHostFragment(), getHostFragmentManager(),
                            R.id.ttdp_detail_text_container);
                }
            } else if ("refreshWebviewHeight".equals(nativeName)) {
                refreshScrollerDelayed(50L);
            }
        }

        @Override
        public void onJsEvent(String nativeName, JsMessage data) {

        }
    };

    public JsBridgeListener newsBridgeListener = new JsBridgeListener() {
        @Override
        public void onJsCall(String nativeName, JsMessage data) {
            // The fold height is twice the screen height minus the status bar, 48 dp and 85 dp,
            // minus both ad slots. A slot measured at 30 dp or less counts as 200 dp. It is sent
            // back in dp.
            if ("getArticleFoldHeight".equals(nativeName)) {
                if (data != null && data.hasCallback()) {
                    // Example at density 3: a 2000 px screen with a 60 px status bar gives 4000 −
                    // 60 − 144 − 255 = 3541. Two unmeasured ads subtract 600 each, leaving 2341
                    // px, about 780 dp.
                    int windowHeight = DimenUtils.getScreenHeight(getHostContext()) * 2
                            - DimenUtils.getStatusBarHeight(getHostContext())
                            - DimenUtils.dp2px(48.0F)
                            - DimenUtils.dp2px(85.0F);
                    int defaultAdHeight = DimenUtils.dp2px(200.0F);
                    int firstAdHeight = ad1Layout.getMeasuredHeight() > DimenUtils
                            .dp2px(30.0F) ? ad1Layout.getMeasuredHeight() : defaultAdHeight;
                    int secondAdHeight = ad2Layout.getMeasuredHeight() > DimenUtils
                            .dp2px(30.0F) ? ad2Layout.getMeasuredHeight() : defaultAdHeight;
                    windowHeight = windowHeight - firstAdHeight - secondAdHeight;
                    newsWebView.getLocalVisibleRect(visibleRect);

                    refreshScrollerDelayed(50L);

                    JsResponse response = JsResponse.create();
                    response.callbackId(data.callbackId);
                    response.put("height", DimenUtils.px2dp(windowHeight));
                    response.send(newsWebHelper);
                }
                // The luck listener's loading-over event fires whenever getArticleFoldHeight is
                // called, even without a callback to answer.
                if (LuckManager.luckListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", newsParams.item.getGroupId());
                    map.put("category_name", newsParams.channel);
                    map.put("enter_from", logParams != null ? logParams.getEnterFrom() : null);
                    LuckManager.luckListener.onDPNewsDetailLoadingOver(map);
                }
            } else if ("syncTotalHeight".endsWith(nativeName)) {
                // Missing keys give 0. Any Throwable leaves contentHeightPx unchanged.
                try {
                    contentHeightPx = JsonUtils.optInt(data.params, "totalHeight", 0);
                } catch (Throwable e) {
                }
            } else if ("trackEvent".equals(nativeName)) {
                // Every key of the nested params object is copied into the event. An empty event
                // name sends nothing.
                if (data.params != null) {
                    String event = JsonUtils.getString(data.params, "event");
                    if ("click_detail".equals(event)) {
                        refreshScroller();
                    }
                    if (!TextUtils.isEmpty(event)) {
                        JSONObject params = JsonUtils.getJsonObject(data.params, "params");
                        EventBuilder builder = EventBuilder.create(newsParams.channel, event, newsParams.getScene());
                        if (params != null && params.length() > 0) {
                            Iterator<String> iterator = params.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                Object value = JsonUtils.opt(params, key);
                                builder.put(key, value);
                            }
                        }
                        // For click_detail the ids, group source, enter_from and non-empty channel
                        // are added, plus from_gid only when the page was opened from a related
                        // item. These are added after the page's own keys.
                        if ("click_detail".equals(event)) {
                            builder.putLong("group_id", newsParams.item.getGroupId());
                            builder.putLong("item_id", newsParams.item.getItemId());
                            builder.putInt("group_source", newsParams.item.getGroupSource());
                            builder.putString("enter_from", logParams != null ? logParams.getEnterFrom() : null);
                            if (!TextUtils.isEmpty(newsParams.channel)) {
                                builder.putString("category_name", newsParams.channel);
                            }

                            if (newsParams.fromRelated) {
                                builder.putLong("from_gid", newsParams.fromGid);
                            }
                        }
                        if ("feed_detail_load".equals(event)) {
                            builder.putString("category_name", newsParams.channel);
                        }
                        builder.send();
                    }
                }
            } else if ("getDynamicConfig".equals(nativeName)) {
                // Answers with theme.expandBtn holding the configured background and font colors.
                // Any Throwable is swallowed, and then no response is sent.
                try {
                    JSONObject expandBtn = JsonUtils.newJson();
                    JsonUtils.put(expandBtn, "bgColor", SettingsData.getInstance().getExpandBtnBgColor());
                    JsonUtils.put(expandBtn, "fontColor", SettingsData.getInstance().getExpandBtnFontColor());
                    JSONObject theme = JsonUtils.newJson();
                    JsonUtils.put(theme, "expandBtn", expandBtn);
                    JsResponse response = JsResponse.create();
                    response.callbackId(data.callbackId);
                    response.put("theme", theme);
                    response.send(newsWebHelper);
                } catch (Throwable e) {
                }
            } else if ("docIsReady".equals(nativeName)) {
                // Ignored after a comment failure, so the comment error view is not touched while
                // it reflects the error.
                if (!commentLoadFailed && commentErrorView != null) {
                    commentErrorView.o0oOOoOO();
                }
            }
        }

        @Override
        public void onJsEvent(String nativeName, JsMessage data) {

        }
    };

    public QueueConsumer busListener = new QueueConsumer() {
        @Override
        public void consume(TimedQueueItem event) {
            // Events for the first code id are checked first, so if both ids are equal only the
            // first slot reacts. The consumer unregisters once both slots are filled.
            if (event instanceof AdEvent) {
                AdEvent adEvent = (AdEvent) event;
                if (firstAdCodeId != null && firstAdCodeId.equals(adEvent.getAdId())) {
                    showFirstAd();
                } else if (secondAdCodeId != null && secondAdCodeId.equals(adEvent.getAdId())) {
                    showSecondAd();
                }
                if (firstAdLoaded & secondAdLoaded) {
                    ReportDispatcher.getInstance().unregister(this);
                }
            } else if (event instanceof ReportEvent) {
                reportRender();
            }
        }
    };

    public WebEventListener newsWebViewListener = new WebEventListener() {
        @Override
        public void onProgressChanged(int newProgress) {
            super.onProgressChanged(newProgress);
            // Progress above 90 is treated like a finished page unless the article failed. The
            // status view gets o0oOOoOO, the bar appears and the scroller refreshes.
            if (newProgress > 90 && !newsLoadFailed && statusView != null) {
                statusView.o0oOOoOO();
                showBottomLayout();
                refreshScrollerDelayed(30L);
            }
        }

        @Override
        public void onReceivedError(String url, int errorCode, String description) {
            super.onReceivedError(url, errorCode, description);
            Logger.e("DPNewsDetailTextFrag", "news load error: " + errorCode + ", " + description);
            // Only an error for the detail link itself marks the article as failed; errors for any
            // other URL are only logged.
            if (url != null && url.equals(newsParams.getDetailLink())) {
                newsLoadFailed = true;
                if (statusView != null) {
                    statusView.o0O00000();
                }
                refreshScrollerDelayed(30L);
            }
        }

        @Override
        public void onPageFinished(String url) {
            super.onPageFinished(url);
            if (!newsLoadFailed && statusView != null) {
                statusView.o0oOOoOO();
                showBottomLayout();
            }
            // The scroller refresh runs even after a failure, so the layout is re-measured with
            // whatever the page shows.
            refreshScrollerDelayed(30L);
        }


    };

    public WebEventListener commentWebViewListener = new WebEventListener() {
        @Override
        public void onProgressChanged(int newProgress) {
            super.onProgressChanged(newProgress);
            // Mirrors the news listener, using commentLoadFailed, commentErrorView and the comment
            // URL. A comment failure never touches the bottom bar.
            if (newProgress > 90 && !commentLoadFailed && commentErrorView != null) {
                commentErrorView.o0oOOoOO();
                refreshScrollerDelayed(30L);
            }
        }

        @Override
        public void onReceivedError(String url, int errorCode, String description) {
            super.onReceivedError(url, errorCode, description);
            Logger.e("DPNewsDetailTextFrag", "comment load error: " + errorCode + ", " + description);
            if (url != null && url.equals(newsParams.getCommentUrl())) {
                commentLoadFailed = true;
                if (commentErrorView != null) {
                    commentErrorView.o0O00000();
                }
                refreshScrollerDelayed(30L);
            }
        }

        @Override
        public void onPageFinished(String url) {
            super.onPageFinished(url);
            if (!commentLoadFailed && commentErrorView != null) {
                commentErrorView.o0oOOoOO();
            }
            refreshScrollerDelayed(30L);
        }
    };

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_detail_text;
    }
}
