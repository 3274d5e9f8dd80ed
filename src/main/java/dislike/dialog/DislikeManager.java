/*
 * Keeps one dislike popup per manager and positions it against an anchor view. showDialog
 * dismisses any still-showing earlier dialog, builds a new DislikeDialog2, holds it only weakly,
 * binds the callback and shows it. When the dialog fires that callback, the callback built in
 * showDislike runs positionDialog, which calls placeDialogInWindow. That method measures the
 * anchor, derives a usable vertical band from the Host's Metrics, and opens the dialog below or
 * above the anchor, whichever side has more room. The Placement state on the dialog carries across
 * calls whether a first layout happened, which side was used and the last y. placeDialogAtScreen
 * makes the same side choice in screen coordinates, using a caller-given height, and never shows
 * the dialog.
 */
package dislike.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;

import java.lang.ref.WeakReference;

import app.dp.news.feed.list.util.DimenUtils;
import app.dp.news.feed.list.core.AppContext;

public class DislikeManager {
    public static DislikeManager instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static DislikeManager getInstance() {
        if (instance == null) {
            instance = new DislikeManager();
        }
        return instance;
    }


    /**
     * Weak, so the manager does not keep a dismissed dialog alive; showDialog reads it only to
     * dismiss a dialog that is still showing.
     */
    public WeakReference<DislikeDialog2> dialogRef;

    public void positionDialog(Context context, DislikeListener dislikeListener, View anchorView) {
        // Other DislikeListener implementations are ignored without any effect.
        boolean b = dislikeListener instanceof DislikeDialog2;
        if (!b) {
            return;
        }
        placeDialogInWindow(context, (DislikeDialog2) dislikeListener, anchorView);
    }

    public void positionDialogOffset(Context context, DislikeListener dislikeListener, View anchorView, boolean left, int offset) {
        boolean b = dislikeListener instanceof DislikeDialog2;
        if (!b) {
            return;
        }
        placeDialogAtScreen(context, dislikeListener, anchorView, left, offset);
    }

    public void showDialog(Activity activity, View anchorView, DislikeListener.Callback callback, DislikeDialog2.Host host) {
        // Dismissing the earlier dialog first means a second call replaces the popup instead of
        // stacking a new one over it.
        if (dialogRef != null) {
            DislikeDialog2 dislikeDialog = dialogRef.get();
            if (dislikeDialog != null && dislikeDialog.isShowing()) {
                dislikeDialog.dismiss();
            }
        }
        DislikeDialog2 dislikeDialog = new DislikeDialog2(activity, host, anchorView);
        dialogRef = new WeakReference<>(dislikeDialog);
        dislikeDialog.bindCallback(callback);
        dislikeDialog.show();
    }

    /**
     * Per-dialog layout state kept between placement calls: needsLayout stays true until the first
     * placeDialogInWindow, anchorBottom is true when the dialog sits above the anchor, fitsSpace
     * tells whether the content fitted without shifting, and targetY is the last y computed.
     */
    public static class Placement {
        public boolean needsLayout = true;
        public boolean anchorBottom;
        public boolean fitsSpace;
        public int targetY;
    }

    public void placeDialogInWindow(Context context, DislikeDialog2 dislikeDialog, View anchorView) {
        if (dislikeDialog == null || anchorView == null || context == null) {
            return;
        }
        DislikeDialog2.Host dataSource = dislikeDialog.getDataSource();
        if (dataSource == null) {
            return;
        }
        DislikeDialog2.Host.Metrics config = dataSource.getMetrics();
        if (config == null) {
            return;
        }
        Placement placement = dislikeDialog.getPositionState();
        if (placement == null) {
            return;
        }
        // Clears the callback so that this positioning pass is not started again through it.
        dislikeDialog.bindCallback(null);

        int[] anchorPos = new int[2];
        anchorView.getLocationInWindow(anchorPos);

        int screenW = DimenUtils.getScreenWidth(context);
        int screenH = DimenUtils.getScreenHeight(context);

        int topStatusH = DimenUtils.getStatusBarHeight(context);
        // From API 21 the status-bar height is neither used as the top bound nor subtracted from
        // y.
        if (Build.VERSION.SDK_INT >= 21) {
            topStatusH = 0;
        }

        // The width is corrected by left minus right padding, and hMargin is the distance from the
        // corrected centre to the right screen edge. Example: screenW 1080, x 900, width 100,
        // padding 10 and 30 give 100-20=80, then 1080-40-900=140, before the arrow shift is added.
        final int paddingMeasure = anchorView.getPaddingLeft() - anchorView.getPaddingRight();
        int anchorMeasureWidth = anchorView.getWidth() + paddingMeasure;

        int hMargin = screenW - anchorMeasureWidth / 2 - anchorPos[0];
        hMargin += (int) context.getResources().getDimension(R.dimen.ttdp_dislike_dialog_arrow_shift);

        // The usable band runs from max(minTop, status bar) to min(screen height, maxBottom). With
        // createDetailConfig's metrics, a 60px status bar, a 120px bar and a 2000px screen, this
        // gives 180 to 1880.
        int topMax = Math.max(config.minTop, topStatusH);
        int bottomMax = Math.min(screenH, config.maxBottom);

        //手动配置了顶部底部偏移 topMax,bottomMax
        if (config.offsetTop > 0 && config.offsetBottom > 0) {
            // offsetBottom is treated as a height, so the band ends at offsetTop + offsetBottom.
            topMax = config.offsetTop;
            bottomMax = config.offsetBottom + config.offsetTop;
        } else {
            // 配置不生效的情况下,默认topMax=顶部状态栏高度，bottomMax=设备高度
            if (topMax >= bottomMax) {
                topMax = topStatusH;
                bottomMax = screenH;
            }
        }
        int topCanUseH = topMax;
        int bottomCanUseH = bottomMax;

        // These are the free pixels above the anchor's top and below its bottom inside the band;
        // either can be negative when the anchor lies outside it.
        int screenTopSpace = anchorPos[1] - topCanUseH;
        int screenBottomSpace = bottomCanUseH - anchorPos[1] - anchorView.getHeight();

        int ttdp_dislike_dialog_tobar_space = context.getResources().getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_tobar_space);
        int yPosition;
        // 下方空间更大时向下展开
        if (screenBottomSpace > screenTopSpace) {
            dislikeDialog.setArrowsVisible(true);
            yPosition = anchorPos[1] + anchorView.getHeight() - topStatusH;
            dislikeDialog.positionTopArrow(hMargin);
            // The top arrow height is used unless it reports 0, in which case the bottom arrow
            // height is used.
            final int arrowH = dislikeDialog.getTopArrowHeight() > 0 ? dislikeDialog.getTopArrowHeight() : dislikeDialog.getBottomArrowHeight();
            // When the space below is too small, the arrows are hidden and the dialog is pulled up
            // by the overflow plus the arrow height. Example: space 300, content 400, spacing 20,
            // arrow 30 moves y up by 400+20-300+30=150.
            if (screenBottomSpace > dislikeDialog.getContentHeight() + ttdp_dislike_dialog_tobar_space) {
                placement.fitsSpace = true;
            } else {
                dislikeDialog.hideArrows();
                //adjust y position
                yPosition -= dislikeDialog.getContentHeight() + ttdp_dislike_dialog_tobar_space - screenBottomSpace + arrowH;
                placement.fitsSpace = false;
            }
            dislikeDialog.setExpandFromTop(true);
            placement.anchorBottom = false;
        } else {
            dislikeDialog.positionBottomArrow(hMargin);
            dislikeDialog.setArrowsVisible(false);
            dislikeDialog.setExpandFromTop(false);
            int contentHeight = dislikeDialog.getContentHeight();
            final int arrowH = dislikeDialog.getTopArrowHeight() > 0 ? dislikeDialog.getTopArrowHeight() : dislikeDialog.getBottomArrowHeight();
            // dialog 最终Y
            yPosition = anchorPos[1] - contentHeight - topStatusH;

            if (screenTopSpace > contentHeight + ttdp_dislike_dialog_tobar_space) {
                placement.fitsSpace = true;
            } else {
                //adjust y position
                placement.fitsSpace = false;
                dislikeDialog.hideArrows();
                // Mirrors the lower branch: the overflow plus the arrow height pushes the dialog
                // down so it stays inside the top of the band.
                yPosition += contentHeight + ttdp_dislike_dialog_tobar_space - screenTopSpace + arrowH;
            }
            placement.anchorBottom = true;
        }
        dislikeDialog.updateWidth();
        // The first placement calls showAt. Later calls reposition the dialog only when it sits
        // above the anchor, passing the previous targetY with the new y; a later placement below
        // changes the arrows and state but moves nothing here.
        if (placement.needsLayout) {
            dislikeDialog.showAt(0, yPosition);
        } else {
            if (placement.anchorBottom) {
                dislikeDialog.showAtWithOffset(0, yPosition, placement.targetY);
            }
        }
        // Storing y and clearing needsLayout sends every later call into the non-initial branch.
        placement.targetY = yPosition;
        placement.needsLayout = false;
    }

    /**
     * Same band and side logic as placeDialogInWindow, but it uses getLocationOnScreen, takes
     * offset as the content height, and only records targetY without showing anything. fitsSpace
     * is set to false on overflow and is never set to true here.
     */
    public void placeDialogAtScreen(Context context, DislikeListener dislikeListener, View anchorView, boolean left, int offset) {
        if (dislikeListener == null || anchorView == null || context == null) {
            return;
        }
        boolean b = dislikeListener instanceof DislikeDialog2;
        if (!b) {
            return;
        }
        DislikeDialog2 dislikeDialog = (DislikeDialog2) dislikeListener;
        DislikeDialog2.Host dataSource = dislikeDialog.getDataSource();
        if (dataSource == null) {
            return;
        }
        DislikeDialog2.Host.Metrics config = dataSource.getMetrics();
        if (config == null) {
            return;
        }
        Placement placement = dislikeDialog.getPositionState();
        if (placement == null) {
            return;
        }
        dislikeListener.bindCallback(null);

        int[] anchorPos = new int[2];
        anchorView.getLocationOnScreen(anchorPos);

        int screenW = DimenUtils.getScreenWidth(context);
        int screenH = DimenUtils.getScreenHeight(context);

        int topStatusH = DimenUtils.getStatusBarHeight(context);
        if (Build.VERSION.SDK_INT >= 21) {
            topStatusH = 0;
        }

        final int paddingMeasure = anchorView.getPaddingLeft() - anchorView.getPaddingRight();
        int anchorMeasureWidth = anchorView.getWidth() + paddingMeasure;

        int hMargin = screenW - anchorMeasureWidth / 2 - anchorPos[0];
        hMargin += (int) context.getResources().getDimension(R.dimen.ttdp_dislike_dialog_arrow_shift);
        int yPos = 0;
        int topCanUseH;
        int bottomCanUseH;

        int topMax = Math.max(config.minTop, topStatusH);
        int bottomMax = Math.min(screenH, config.maxBottom);

        //手动配置了顶部底部偏移 topMax,bottomMax
        if (config.offsetTop > 0 && config.offsetBottom > 0) {
            topMax = config.offsetTop;
            bottomMax = config.offsetBottom + config.offsetTop;

        } else {
            // 配置不生效的情况下,默认topMax=顶部状态栏高度，bottomMax=设备高度
            if (topMax >= bottomMax) {
                topMax = topStatusH;
                bottomMax = screenH;
            }
        }
        topCanUseH = topMax;
        bottomCanUseH = bottomMax;

        int screenTopSpace = anchorPos[1] - topCanUseH;
        int screenBottomSpace = bottomCanUseH - anchorPos[1] - anchorView.getHeight();

        int ttdp_dislike_dialog_tobar_space = context.getResources().getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_tobar_space);

        // 下方空间更大，或已经向下展开过时，向下放置
        if (screenBottomSpace > screenTopSpace || !placement.needsLayout && !placement.anchorBottom) {
            yPos = anchorPos[1] + anchorView.getHeight();
            final int arrowH = dislikeDialog.getTopArrowHeight() > 0 ? dislikeDialog.getTopArrowHeight() : dislikeDialog.getBottomArrowHeight();
            // When the content fits, fitsSpace keeps its previous value.
            if (screenBottomSpace > offset + ttdp_dislike_dialog_tobar_space) {
            } else {
                //adjust y position
                yPos -= offset + ttdp_dislike_dialog_tobar_space - screenBottomSpace + arrowH;
                placement.fitsSpace = false;
            }
            dislikeDialog.setExpandFromTop(true);
            placement.anchorBottom = false;
        } else {
            dislikeDialog.setExpandFromTop(false);
            final int arrowH = dislikeDialog.getTopArrowHeight() > 0 ? dislikeDialog.getTopArrowHeight() : dislikeDialog.getBottomArrowHeight();
            // dialog 最终Y
            yPos = anchorPos[1] - offset;
            if (screenTopSpace > offset + ttdp_dislike_dialog_tobar_space) {
            } else {
                //adjust y position
                placement.fitsSpace = false;
                yPos += offset + ttdp_dislike_dialog_tobar_space - screenTopSpace + arrowH;
            }
            placement.anchorBottom = true;
        }
        // needsLayout is left unchanged, so a later placeDialogInWindow still treats its own first
        // call as the initial layout.
        placement.targetY = yPos;
    }

    public void showDislike(Activity activity, final View anchorView, DPDislikeRelativeLayout.O0OOo0 listener) {
        // The callback casts the owner to DislikeListener, so any other object throws
        // ClassCastException. It repositions using the anchor's own context.
        DislikeManager.getInstance().showDialog(activity, anchorView, new DislikeListener.Callback() {
            @Override
            public void onDislikeSelected(Object owner) {
                DislikeManager.getInstance().positionDialog(anchorView.getContext(), (DislikeListener) owner, anchorView);
            }
        }, new DislikeDialog2.Host() {

            @Override
            public void reset() {
                if (listener != null) {
                    listener.a();
                }
            }

            @Override
            public Metrics getMetrics() {
                // Builds fresh metrics on every call, so screen-size changes are picked up.
                return getDetailConfig(DislikeManager.this);
            }
        });
    }

    public static DislikeDialog2.Host.Metrics getDetailConfig(DislikeManager dislikeManager) {
        return dislikeManager.createDetailConfig();
    }

    /**
     * minTop is the status bar plus the default bar height, and maxBottom is the screen height
     * minus that bar. Example: status 60, bar 120, screen 2000 give 180 and 1880.
     */
    public final DislikeDialog2.Host.Metrics createDetailConfig() {
        DislikeDialog2.Host.Metrics metrics = new DislikeDialog2.Host.Metrics();
        int ttdp_dislike_detail_default_bar_height = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_dislike_detail_default_bar_height);
        int H = DimenUtils.getScreenHeight(AppContext.getContext());
        metrics.minTop = DimenUtils.getStatusBarHeight(AppContext.getContext()) + ttdp_dislike_detail_default_bar_height;
        metrics.maxBottom = H - ttdp_dislike_detail_default_bar_height;
        return metrics;
    }
}
