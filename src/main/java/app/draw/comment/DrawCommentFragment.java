/*
 * Shows comments as a web page inside a sliding panel that closes from the close button, a tap on
 * the area outside, a drag or a swipe. A caller configures the panel with chained setters. show
 * then attaches it under the tag dp_draw_comment2_tag through either an androidx or a platform
 * fragment manager. onViewCreated binds the views, sizes the header for full-screen or normal mode
 * and sets up the web view, and loadData loads url or shows the error view when offline. Every
 * close path ends in closeCommentFragment, which removes the tagged fragment and notifies both
 * listeners, while mainPageError links the web callbacks to the error view.
 */
package app.draw.comment;

import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.fragment.app.FragmentTransaction;

import app.core.comment.BaseCommentFragment;
import app.dp.news.feed.list.log.AppLog;
import app.dp.news.feed.list.util.DimenUtils;
import app.dp.news.feed.list.util.NetworkUtils;
import sdk.dp.core.feature.content.base.ReportItem;
import app.feed.sdk.core.component.utils.ToastUtils;
import sdk.dp.core.feature.content.web.BaseWebChromeClient;
import sdk.dp.core.feature.content.web.BaseWebViewClient;
import sdk.dp.core.feature.content.web.WebEventListener;
import sdk.dp.core.feature.webkit.helper.WebViewHelper;
import sdk.dp.core.feature.webkit.helper.WebViewSettings;

/**
 * 评论弹层，内嵌 WebView 展示评论
 */
public class DrawCommentFragment extends ReportItem implements BaseCommentFragment {

    /**
     * Read only in onViewCreated, so enableFullScreen must be called before the view is created to
     * change the header and the outside area.
     */
    public boolean fullScreen = false;
    /**
     * Applied to the swipe layout in onViewCreated, and applied at once by setGestureEnabled if
     * the view already exists.
     */
    public boolean gestureEnabled = false;

    public TextView titleView;
    public ImageView closeButton;
    public DPDrawDragView dragView;
    public DPWebView webView;
    public DPErrorView errorView;
    public View divider;
    /**
     * Told onFragmentShow after loadData starts a load, and onFragmentClose on each
     * closeCommentFragment.
     */
    public ReportItem.FragmentListener listener;
    /**
     * Loaded by loadData and by the retry button, and compared with failing urls to decide whether
     * the main page failed.
     */
    public String url;
    public DPSwipeBackLayout swipeBackLayout;
    /**
     * 标识关闭评论动画防点击
     */
    public AtomicBoolean clickGuard = new AtomicBoolean(false);
    public int commentCount;
    /**
     * Set when the main url fails to load. While it is set, onPageFinished leaves the error view
     * showing, and only the retry button clears it before reloading.
     */
    private boolean mainPageError = false;
    /**
     * Receives onShow after show and onDismiss from each closeCommentFragment.
     */
    public BaseCommentFragment.ShowListener showListener;
    /**
     * Starts the out animation instead of removing the panel at once; removal happens only when
     * that animation ends.
     */
    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickGuard.get()) {
                return;
            }
            clickGuard.set(true);
            playOutAnimation();
        }
    };

    /**
     * Calls getFragment when sameFrag is true and getFragment2 otherwise. These are the same two
     * calls that showCommentFragment makes for an androidx and a platform manager.
     */
    public static DrawCommentFragment newInstance(boolean sameFrag, CommentModel comment, String pageKey, String url, int count) {
        DrawCommentFragment commentFragment = new DrawCommentFragment();
        commentFragment.setComment(comment)
                .setPageKey(pageKey)
                .setUrl(url)
                .setCommentCount(count);
        if (sameFrag) {
            commentFragment.getFragment();
        } else {
            commentFragment.getFragment2();
        }
        return commentFragment;
    }

    /** Like setPageKey, stores nothing: the panel reads no scene. */
    public DrawCommentFragment setScene(String scene) {
        return this;
    }

    /** Stores nothing: the panel looks the same embedded or not. */
    public DrawCommentFragment setEmbedded(boolean embedded) {
        return this;
    }

    public DrawCommentFragment setShowListener(BaseCommentFragment.ShowListener showListener) {
        this.showListener = showListener;
        return this;
    }

    /** Shows the panel in the host fragment's view (its child manager) or through the platform manager. */
    public void show(Fragment host, FragmentManager manager, int id) {
        // A host takes precedence: with a host, its child manager is used and manager is ignored.
        // With neither a host nor a manager, nothing is attached, but onShow still fires.
        showCommentFragment(host == null ? null : host.getChildFragmentManager(), manager, id);
        if (showListener != null) {
            showListener.onShow(this);
        }
    }

    /**
     * Goes through the close button so dismissal gets the same click guard and out animation.
     * Before the view exists, or after onDestroyView nulls closeButton, it does nothing.
     */
    public void dismiss() {
        performClose();
    }

    /**
     * Uses replace, so any fragment already in container id is removed first.
     * commitAllowingStateLoss lets this run after the host has saved its state, but the change can
     * then be lost on restore.
     */
    public void showCommentFragment(androidx.fragment.app.FragmentManager fragMgr, FragmentManager manager, int id) {
        if (fragMgr != null) {
            FragmentTransaction ft = fragMgr
                    .beginTransaction();
            ft.replace(id,
                    getFragment(),
                    "dp_draw_comment2_tag");
            ft.commitAllowingStateLoss();
        } else if (manager != null) {
            manager
                    .beginTransaction()
                    .replace(id, getFragment2(), "dp_draw_comment2_tag")
                    .commitAllowingStateLoss();
        }
    }

    public DrawCommentFragment setPageKey(String pageKey) {
        return this;
    }

    public DrawCommentFragment setCommentListener(ReportItem.FragmentListener listener) {
        this.listener = listener;
        return this;
    }

    public DrawCommentFragment setExtraParam(String extraParam) {
        return this;
    }

    public DrawCommentFragment setComment(CommentModel comment) {
        return this;
    }

    public DrawCommentFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    public DrawCommentFragment setCommentCount(int count) {
        this.commentCount = count;
        return this;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment2;
    }

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view) {
        // Starts the slide-in before the views are bound; playInAnimation does nothing if rootView
        // is still null.
        playInAnimation();
        dragView = (DPDrawDragView) findViewById(R.id.ttdp_draw_comment_container);
        swipeBackLayout = (DPSwipeBackLayout) findViewById(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findViewById(R.id.ttdp_draw_comment_web);
        errorView = (DPErrorView) findViewById(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findViewById(R.id.ttdp_draw_comment_title);
        closeButton = (ImageView) findViewById(R.id.ttdp_draw_comment_close);
        divider = findViewById(R.id.ttdp_draw_comment_line);
        // The header shows the count given through setCommentCount; for example, 12 is passed as
        // the string "12" into the format resource.
        String temp = getResources().getString(R.string.ttdp_str_comment_count2, String.valueOf(commentCount));
        titleView.setText(temp);
        swipeBackLayout.setEnableGesture(gestureEnabled);
        // The swipe layout moves the drag container. Its close callback and the drag view's close
        // callback both skip the out animation and remove the panel directly.
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        swipeBackLayout.addSwipeListener(new DPSwipeBackLayout.SwipeListener() {
            @Override
            public void onClose() {
                closeCommentFragment();
            }

            @Override
            public void onStateChange(int state) {
            }

            @Override
            public void onScroll(int state, float scrollPercent) {
            }

            @Override
            public void onScrollOverThreshold() {
            }
        });
        dragView.setListener(new DPDrawDragView.DragListener() {
            @Override
            public void onClose() {
                closeCommentFragment();
            }
        });

        closeButton.setOnClickListener(closeClickListener);
        // Full-screen mode hides the divider and uses a 13sp title in a 43dp bar; normal mode
        // shows the divider with a 17sp title in a 54dp bar. The title's parent must be a
        // FrameLayout or the cast fails.
        if (fullScreen) {
            divider.setVisibility(View.GONE);
            titleView.setTextSize(13);
            FrameLayout parent = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams lp = parent.getLayoutParams();
            lp.height = DimenUtils.dp2px(43.0f);
            parent.setLayoutParams(lp);
        } else {
            divider.setVisibility(View.VISIBLE);
            titleView.setTextSize(17);
            FrameLayout parent = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams lp = parent.getLayoutParams();
            lp.height = DimenUtils.dp2px(54.0f);
            parent.setLayoutParams(lp);
        }
        // The strip outside the panel closes it through the same guarded click listener as the
        // close button.
        View out = findViewById(R.id.ttdp_draw_comment_out);
        out.setOnClickListener(closeClickListener);
        // The weight sizes the outside strip against the panel in their LinearLayout: 230 in
        // full-screen mode, and 0 otherwise so the strip gets no share of spare space. Any failure
        // here, such as a parent that is not a LinearLayout, is swallowed and the layout's own
        // weight stays.
        try {
            LinearLayout.LayoutParams outLayoutParams = (LinearLayout.LayoutParams) out.getLayoutParams();
            if (fullScreen) {
                outLayoutParams.weight = 230;
            } else {
                outLayoutParams.weight = 0;
            }
            out.setLayoutParams(outLayoutParams);
        } catch (Throwable ignore) {
        }

        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // Retry clears mainPageError before reloading so that the next onPageFinished can hide the
        // error view. When offline, it only shows a toast and leaves the error view up.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    mainPageError = false;
                    webView.loadUrl(url);
                } else {
                    ToastUtils.show(getContext(), getResources().getString(R.string.ttdp_report_no_network_tip));
                }
            }
        });
        // Runs last, after the error view is configured, because the web callbacks set up here use
        // errorView and webView.
        initWebView();
    }

    @Override
    public void loadData() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            webView.loadUrl(url);
            if (listener != null) {
                listener.onFragmentShow(this);
            }
        } else {
            webView.setVisibility(View.GONE);
            errorView.show(true);
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is cleared and destroyed before its reference is dropped. closeButton is
        // nulled as well, so performClose does nothing after this.
        WebViewHelper.clear(getContext(), webView);
        WebViewHelper.destroy(webView);
        webView = null;
        titleView = null;
        closeButton = null;
        rootView = null;
        super.onDestroyView();
    }

    /**
     * 控制侧滑关闭
     *
     * @param gestureEnabled 是否可以侧滑关闭
     * @return this
     */
    public DrawCommentFragment setGestureEnabled(boolean gestureEnabled) {
        // Stored for onViewCreated and also pushed to the swipe layout when it already exists, so
        // swipe-to-close can be toggled at any time.
        this.gestureEnabled = gestureEnabled;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(this.gestureEnabled);
        }
        return this;
    }

    /**
     * 全屏样式：隐藏分割线，缩小标题栏
     *
     * @return this
     */
    public DrawCommentFragment enableFullScreen() {
        fullScreen = true;
        return this;
    }

    /**
     * clearAnimation stops any running animation first, and fillAfter holds the panel at the
     * animation's final frame.
     */
    public final void playInAnimation() {
        if (rootView != null) {
            rootView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            animation.setFillAfter(true);
            rootView.startAnimation(animation);
        }
    }

    /**
     * Needs rootView to exist. The panel is removed only in onAnimationEnd, so closing waits for
     * the animation to finish, and fillAfter holds the final frame until then.
     */
    public final void playOutAnimation() {
        rootView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                closeCommentFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.startAnimation(animation);
    }

    public final void closeCommentFragment() {
        // An androidx wrapper is handled first, otherwise the platform one. In each case the
        // wrapper's own manager and its child manager are searched for the tag, and any match is
        // removed.
        if (supportFragment != null) {
            // Fragment化
            if (supportFragment.getFragmentManager() != null) {
                Fragment oldComment = supportFragment.getFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (oldComment != null) {
                    FragmentTransaction fragmentTransaction = supportFragment.getFragmentManager().beginTransaction();
                    fragmentTransaction.remove(oldComment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }

            if (supportFragment.getChildFragmentManager() != null) {
                Fragment oldComment = supportFragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (oldComment != null) {
                    FragmentTransaction fragmentTransaction = supportFragment.getChildFragmentManager().beginTransaction();
                    fragmentTransaction.remove(oldComment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        } else if (this.fragment != null) {
            // Fragment非V4化

            if (this.fragment.getFragmentManager() != null) {
                android.app.Fragment fragment = this.fragment.getFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (fragment != null) {
                    this.fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }

            // Platform fragments gained getChildFragmentManager in API 17 (JELLY_BEAN_MR1), so the
            // child lookup runs only from that level up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (this.fragment.getChildFragmentManager() != null) {
                    android.app.Fragment fragment = this.fragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                    if (fragment != null) {
                        this.fragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }

            }
        }
        // Both listeners are notified even when no tagged fragment was found to remove.
        if (listener != null) {
            listener.onFragmentClose(this);
        }
        if (showListener != null) {
            showListener.onDismiss(this);
        }
    }

    public final void initWebView() {
        // Caching and zoom are turned off. Both clients forward to the same webEventListener,
        // which drives the error view.
        WebViewSettings webConfig = WebViewSettings.of(getActivity());
        webConfig.setCacheEnabled(false);
        webConfig.setZoomEnabled(false);
        webConfig.apply(webView);
        webView.setWebViewClient(new BaseWebViewClient(webEventListener));
        webView.setWebChromeClient(new BaseWebChromeClient(webEventListener));
    }

    public void performClose() {
        if (closeButton != null) {
            closeButton.performClick();
        }
    }

    public WebEventListener webEventListener = new WebEventListener() {
        @Override
        public void onPageFinished(String url) {
            super.onPageFinished(url);
            // A failure of the main url keeps the error view shown even when a page finishes
            // loading afterward.
            if (mainPageError) {
                return;
            }
            // A finished page hides the error view unless the main url failed. This includes pages other than url.
            errorView.show(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(String url, int errCode, String errMsg) {
            super.onReceivedError(url, errCode, errMsg);
            AppLog.log("DrawComment2Fragment", "comment2 load error: " + errCode + ", " + errMsg);
            // Only an exact string match with the main url counts. Errors for other urls are
            // logged but leave the error view as it is.
            if (url != null && url.equals(DrawCommentFragment.this.url)) {
                mainPageError = true;
                if (errorView != null) {
                    errorView.show(true);
                }
            }
        }
    };
}
