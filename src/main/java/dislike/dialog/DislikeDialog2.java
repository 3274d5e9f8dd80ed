/*
 * Shows a full-screen, dimmed dialog with a content panel placed at absolute coordinates near an
 * anchor view. The panel holds a top or bottom arrow and a page flipper. The constructor inflates
 * the layout, wires its callbacks and sets up pages, with pageFlipper acting as the PageController
 * and this class as its PageListener. DislikeManager placement data lives in positionState.
 * animateToPosition compares that data before and after a reposition call, then resizes the
 * flipper and slides the content. show and dismiss register and unregister the dialog in
 * WeakRegistry, and cancel goes through dismiss.
 */
package dislike.dialog;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeDialogLinear;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.view.dislike.DPNewDPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.view.dislike.DPPageFlipper;

import app.dp.news.feed.list.core.AppContext;
import app.dp.news.feed.list.util.DimenUtils;
import support.core.view.animation.BezierInterpolators;

public class DislikeDialog2 extends DislikeDialog implements DislikeListener, PageController.PageListener {
    public Resources resources;
    public DislikeListener.Callback windowFocusListener;
    public PageController flipController;
    public DPDislikeDialogLinear dialogLayout;
    public DPNewDPDislikeRelativeLayout contentView;

    public DPPageFlipper pageFlipper;
    public ImageView topArrow;

    public ImageView bottomArrow;

    public Host dataSource;
    public View anchorView;
    /**
     * Picks the reveal direction in animateContent: true clips from 0 up to full height, false
     * from full height down to 0.
     */
    public boolean expandFromTop;
    /**
     * Passed to DislikeManager when the position is recomputed in animateToPosition.
     */
    public boolean showAtRight;
    public DislikeManager.Placement positionState;
    //for page listener
    public int anchorPosition = 0;
    public WindowManager.LayoutParams windowParams;
    public boolean hasWindowFocus = false;

    /**
     * Has three slots, but setupPages fills only index 0, so getPage returns null for ids 1 and 2.
     */
    public DislikeView[] pages;
    /**
     * Wraps the same host passed to the constructor and is handed to the first page.
     */
    public HostRef holder;
    /**
     * Cleared on every dismiss so the dialog drops its reference once closed.
     */
    public Object boundTarget;

    public DislikeDialog2(Activity context, Host host, View anchorView) {
        super(context, R.style.ttdp_dislike_dialog_style);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the status bar is translucent, so the full-screen window also
            // covers the status bar area.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        this.dataSource = host;
        this.anchorView = anchorView;
        this.holder = new HostRef(host);
        resources = AppContext.getContext().getResources();
        dialogLayout = (DPDislikeDialogLinear) ((LayoutInflater) AppContext.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ttdp_dislike_dialog_layout, null);
        contentView = (DPNewDPDislikeRelativeLayout) dialogLayout.findViewById(R.id.content_view);
        // Must run after contentView is assigned, because initViews returns early while
        // contentView is null.
        initViews();
        dialogLayout.setListenerView(contentView);
        // The dialog layout's callback cancels the dialog, and cancel leads to dismiss.
        dialogLayout.setListener(new DPDislikeDialogLinear.O0OOo0() {
            @Override
            public void a() {
                DislikeDialog2.this.cancel();
            }
        });

        // Created empty here and filled by DislikeManager when the dialog is positioned.
        positionState = new DislikeManager.Placement();
        setContentView(dialogLayout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        windowParams = window.getAttributes();
        // The window fills the screen at offset 0,0, so the content is placed by setX/setY in
        // screen terms rather than by window gravity.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        windowParams.x = 0;
        windowParams.y = 0;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.alpha = 1f;
        // Window animations are off and the dim is 0.3, so the visible entrance comes only from
        // the clip animation in animateContent.
        windowParams.windowAnimations = 0;
        windowParams.dimAmount = 0.3f;
        window.setAttributes(windowParams);

        contentView.setCallback(new DPDislikeRelativeLayout.O0OOo0() {
            @Override
            public void a() {
                onContentClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Registered only after super.show succeeds; dismiss removes the same entry.
        WeakRegistry.getInstance().register(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus1) {
        if (windowFocusListener != null) {
            // The callback fires on every focus change, whether focus was gained or lost.
            windowFocusListener.onDislikeSelected(this);
        }
        setWindowFocus(hasWindowFocus);
    }

    public final void initViews() {
        if (contentView == null) {
            return;
        }
        topArrow = (ImageView) contentView.findViewById(R.id.top_arrow);
        pageFlipper = (DPPageFlipper) contentView.findViewById(R.id.main_layout);
        bottomArrow = (ImageView) contentView.findViewById(R.id.bottom_arrow);
        // Hands the flipper to the content view before the pages are built.
        contentView.O0OOo0(pageFlipper);
        //setup pages
        setupPages();
    }

    public final void setupPages() {
        // The flipper view itself serves as the PageController that supplies page offsets.
        flipController = pageFlipper;
        pages = new DislikeView[3];
        DislikeViewHolder page = new DislikeViewHolder(pageFlipper, this, holder);
        pages[0] = page;
        // Asks the controller to set up page id 1 moving forward, with this dialog as the
        // listener.
        flipController.setupPage(1, this, true);
    }

    @Override
    public void onPageChanged(int pageId, int offset, int direct) {
    }

    // Resizes the flipper from the anchor page height to the target page height and keeps the content in place.
    public final void animateToPosition(int pageId) {
        final boolean anchorBottom = positionState.anchorBottom;
        final float beginPointX = contentView.getX();
        final float beginPointY = contentView.getY();
        final int fromOffset = flipController.getPageOffset(anchorPosition);
        final int toOffset = flipController.getPageOffset(pageId);
        final boolean previousSpaceFit = positionState.fitsSpace;
        final int previousY = positionState.targetY;

        //force update position:

        final int expectedAvailableMinOffset = toOffset - fromOffset + getContentHeight();
        // The requested space is the content height after the resize. For example, a 400 px
        // content whose flipper grows from 200 to 300 asks for 300 - 200 + 400 = 500.
        DislikeManager.getInstance().positionDialogOffset(AppContext.getContext(),
                this,
                anchorView, showAtRight, expectedAvailableMinOffset);

        int arrowDelta = 0;
        // Only a change from fitting to not fitting gives a nonzero delta. The arrows are then
        // hidden and the content slides by the change in targetY, e.g. 100 to 60 gives -40.
        if (previousSpaceFit && !positionState.fitsSpace) {
            // placement no longer fits: hide arrows and move by the change of y
            hideArrows();
            final int currentYPos = positionState.targetY;
            arrowDelta = currentYPos - previousY;
        }

        final int deltaFinal = arrowDelta;

        // Animates the flipper height from the anchor page's offset to the target page's offset
        // over 300 ms.
        ValueAnimator animator = ValueAnimator.ofInt(fromOffset, toOffset).setDuration(300);
        TimeInterpolator interpolator = BezierInterpolators.create(0.14f, 1.0f, 0.34f, 1.0f);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int newHeight = (int) animation.getAnimatedValue();

                ViewGroup.LayoutParams params = getPageFlipper(DislikeDialog2.this).getLayoutParams();
                params.height = newHeight;
                getPageFlipper(DislikeDialog2.this).setLayoutParams(params);

                // The height has already been applied; this return avoids dividing by zero when
                // both offsets match.
                if (toOffset == fromOffset) return;
                // Fraction of the height change done so far. For example, 200 to 300 at a height
                // of 250 gives 0.5.
                final float progress = (float) (1.0 * Math.abs(newHeight - fromOffset) / Math.abs(toOffset - fromOffset));

                if (anchorBottom) {
                    if (deltaFinal != 0) {
                        // With delta -40 and progress 0.5, the content sits 20 px above its start.
                        final float newY = beginPointY + deltaFinal * progress;
                        setContentPosition(beginPointX, newY);
                    } else {
                        // With no delta, the content moves up by as much as the flipper grew, e.g.
                        // -50 at a height of 250 from 200, so its bottom edge stays put.
                        final float deltaY = -(newHeight - fromOffset);
                        setContentPosition(beginPointX, beginPointY + deltaY);
                    }
                } else {
                    // Top-anchored content stays at its start and grows downward, unless a
                    // placement delta must be applied.
                    if (deltaFinal != 0) {
                        final float newY = beginPointY + deltaFinal * progress;
                        setContentPosition(beginPointX, newY);
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * true shows the top arrow and hides the bottom one, and false does the reverse, so exactly
     * one arrow is visible.
     */
    public void setArrowsVisible(boolean visible) {
        DimenUtils.setVisibility(topArrow, visible ? View.VISIBLE : View.GONE);
        DimenUtils.setVisibility(bottomArrow, visible ? View.GONE : View.VISIBLE);
        contentView.requestLayout();
    }

    /**
     * Hides both arrows, which setArrowsVisible never does.
     */
    public void hideArrows() {
        topArrow.setVisibility(View.GONE);
        bottomArrow.setVisibility(View.GONE);
    }

    @Override
    public View getPageView(int pageId) {
        // Builds a new view from the page each time, or returns null for an id with no page.
        DislikeView page = getPage(pageId);
        if (page != null) {
            return page.createView();
        }
        return null;
    }

    public int getRightMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        return params.rightMargin;
    }

    public int getTopArrowHeight() {
        return topArrow.getHeight();
    }

    public int getBottomArrowHeight() {
        return bottomArrow.getHeight();
    }

    public int getContentHeight() {
        // Measured height, so it is 0 before the first measure pass.
        return contentView.getMeasuredHeight();
    }

    public void positionTopArrow(int centerX) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topArrow.getLayoutParams();
        int realWidth;
        // Before layout the width is 0, so the arrow is measured unconstrained to get its natural
        // width.
        if (topArrow.getWidth() == 0) {
            topArrow.measure(0, 0);
            realWidth = topArrow.getMeasuredWidth();
        } else {
            realWidth = topArrow.getWidth();
        }
        // Right margin that centres the arrow on centerX. For example, centerX 30, width 20 and
        // content margin 10 give 10.
        params.rightMargin = centerX - realWidth / 2 - getRightMargin();
        int defaultRadius = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_radius);
        // A margin below the corner radius falls back to half the radius, e.g. 10 with radius 16
        // becomes 8.
        if (params.rightMargin < defaultRadius) {
            params.rightMargin = defaultRadius / 2;
        }
        topArrow.setLayoutParams(params);
    }

    public void positionBottomArrow(int centerX) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomArrow.getLayoutParams();
        int realWidth;
        if (bottomArrow.getWidth() == 0) {
            bottomArrow.measure(0, 0);
            realWidth = bottomArrow.getMeasuredWidth();
        } else {
            realWidth = bottomArrow.getWidth();
        }
        // Same centring and clamping as positionTopArrow, applied to the bottom arrow.
        params.rightMargin = centerX - realWidth / 2 - getRightMargin();
        int defaultRadius = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_radius);
        if (params.rightMargin < defaultRadius) {
            params.rightMargin = defaultRadius / 2;
        }
        bottomArrow.setLayoutParams(params);
    }

    public void showAt(int x, int y) {
        ViewGroup.MarginLayoutParams containerMargin = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams selfMargin = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Adds both the container and the content margins so the panel's top-left lands on x,y.
        contentView.setX(x + containerMargin.leftMargin + selfMargin.leftMargin);
        contentView.setY(y + containerMargin.topMargin + selfMargin.topMargin);
        show();
        // The reveal runs only if the content is already measured; otherwise the panel appears
        // without animation.
        animateContent(true, null);
    }

    public void showAtWithOffset(int x, int y, int offset) {
        ViewGroup.MarginLayoutParams containerMargin = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams selfMargin = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Places the content like showAt but shows it without the reveal animation.
        contentView.setX(x + containerMargin.leftMargin + selfMargin.leftMargin);
        contentView.setY(y + containerMargin.topMargin + selfMargin.topMargin);
        show();
    }

    @Override
    public void setAnchorPosition(int pageId) {
        anchorPosition = pageId;
    }

    @Override
    public void cancel() {
        // Routes through dismiss so cancelling also unregisters the dialog and clears boundTarget.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WeakRegistry.getInstance().unregister(this);
        boundTarget = null;
    }

    public void dismissFromCallback(boolean notifyPlatform) {
        dismiss();
    }

    public void onContentClick() {

    }

    @Override
    public void hidePage(int pageId) {
        final DislikeView page = getPage(pageId);
        if (page != null) {
            // Releases the page, turns off the clip used by the reveal, then animates from the
            // anchor page height to this page's height.
            page.release();
            contentView.setClipAnimationEnable(false);
            animateToPosition(pageId);
        }
    }

    public final DislikeView getPage(int index) {
        // Guards against null, empty and out-of-range indexes, returning null instead of throwing.
        if (pages != null && pages.length > 0 && index < pages.length && index >= 0) {
            return pages[index];
        }
        return null;
    }

    public Host getDataSource() {
        return dataSource;
    }

    public void updateWidth() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pageFlipper.getLayoutParams();
        int suggestWidth = resources.getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_max_width);
        int screenWidth = DimenUtils.getScreenWidth(AppContext.getContext());
        final int delta = resources.getDimensionPixelSize(R.dimen.ttdp_dislike_list_item_horizontal_outside_padding);

        // On screens no wider than the max width plus both side paddings, the flipper spans the
        // parent. Otherwise it keeps the max width, aligned to the right.
        if (screenWidth <= suggestWidth + 2 * delta) {
            // For example, with a max width of 300 and padding of 16, a 320 px screen is at most
            // 332, so the flipper spans the parent; a 400 px screen keeps 300 right-aligned.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.width = suggestWidth;
        }
        pageFlipper.setLayoutParams(params);
    }

    public boolean isContentMeasured() {
        // Both dimensions must be positive, so the content is not seen as measured before the
        // first layout.
        return contentView.getMeasuredWidth() > 0 && contentView.getMeasuredHeight() > 0;
    }

    public void setContentPosition(float x, float y) {
        contentView.setX(x);
        contentView.setY(y);
    }

    public void setExpandFromTop(boolean expandFromTop) {
        this.expandFromTop = expandFromTop;
    }

    public final boolean animateContent(boolean show, Animation.AnimationListener animationListener) {
        // Returns false without touching the clip, so a caller can try again once the content is
        // laid out.
        boolean suc = isContentMeasured();
        if (!suc) {
            return false;
        }
        // Clip drawing is enabled before animating; hidePage turns it off again.
        contentView.setClipAnimationEnable(true);
        final int totalHeight = contentView.getMeasuredHeight();
        if (show) {
            final ValueAnimator animator;
            if (expandFromTop) {
                // Grows the visible part from 0 to the full height, redrawing and relayouting on
                // each frame.
                animator = ValueAnimator.ofInt(0, totalHeight).setDuration(300);
                contentView.setFromBottomToTop(false);
                final TimeInterpolator interpolator = BezierInterpolators.create(0.14f, 1.0f, 0.34f, 1.0f);
                animator.setInterpolator(interpolator);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int drawingClip = (int) animation.getAnimatedValue();
                        getContentView(DislikeDialog2.this).setDrawingClip(drawingClip);
                        getContentView(DislikeDialog2.this).invalidate();
                        getContentView(DislikeDialog2.this).requestLayout();
                    }
                });
            } else {
                // Runs from full height down to 0 with the from-bottom-to-top flag set, so the
                // reveal starts from the bottom edge.
                animator = ValueAnimator.ofInt(totalHeight, 0).setDuration(300);
                contentView.setFromBottomToTop(true);
                final TimeInterpolator interpolator = BezierInterpolators.create(0.14f, 1.0f, 0.34f, 1.0f);
                animator.setInterpolator(interpolator);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int drawingClip = (int) animation.getAnimatedValue();
                        getContentView(DislikeDialog2.this).setDrawingClip(drawingClip);
                        getContentView(DislikeDialog2.this).invalidate();
                        getContentView(DislikeDialog2.this).requestLayout();
                    }
                });
            }
            animator.start();
        }
        return true;
    }

    public DislikeManager.Placement getPositionState() {
        return positionState;
    }

    @Override
    public void bindCallback(DislikeListener.Callback callback) {
        this.windowFocusListener = callback;
    }

    public void setWindowFocus(boolean focus) {
        // Repeated values are ignored, so the field changes only on a real transition.
        if (hasWindowFocus == focus) {
            return;
        }
        hasWindowFocus = focus;
    }

    /**
     * Mutable holder for the host, shared with the first page.
     */
    public static class HostRef {
        public Host host;

        public HostRef(Host host) {
            this.host = host;
        }
    }


    /**
     * Supplies layout metrics and a reset hook for the dialog's data source.
     */
    public static abstract class Host {
        public abstract Metrics getMetrics();

        public abstract void reset();


        /**
         * Plain pixel bounds and limits with no behaviour of their own.
         */
        public static class Metrics {
            public int left;
            public int right;
            public int top;
            public int bottom;
            public int minTop;
            public int maxBottom;
            public int offsetTop;
            public int offsetBottom;
        }
    }


    /**
     * Static accessors let the anonymous animator listeners reach the views through the dialog
     * instance.
     */
    public static DPNewDPDislikeRelativeLayout getContentView(DislikeDialog2 dialog) {
        return dialog.contentView;
    }

    public static DPPageFlipper getPageFlipper(DislikeDialog2 dialog) {
        return dialog.pageFlipper;
    }
}
