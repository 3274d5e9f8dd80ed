/*
 * Guide keeps a Builder and, on show, adds a full-screen GuideView to the activity's content view;
 * dismiss removes it again. GuideView stacks the components in a centered column. On every layout
 * it works out the highlight rectangle from the target's bounds and moves the column down to that
 * rectangle's bottom. Drawing fills the dim color and then erases a rounded hole with a CLEAR
 * paint. Touches are tested against the same rectangle.
 */
package com.mc.cpyr.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.widget.guide.event.listener.ChoiceCallback;
import app.widget.guide.event.listener.GuideStateCallback;

/**
 * A guide overlay over an activity: dims the screen (alpha 0..255), leaves the target view clear in a rounded
 * frame unless the overlay covers it, and shows its components below the target. A tap on the target is a
 * "yes" choice, a tap elsewhere a "no"; an outside-touchable guide lets touches elsewhere reach the page.
 */
public class Guide {
    private final Builder builder;
    private GuideView view;

    Guide(Builder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        // A non-null view marks the guide as showing, so a second show does nothing.
        if (view != null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = new GuideView(activity);
        // As the last, full-size child of the content view, the overlay is drawn on top and gets
        // touches first.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.stateCallback != null) builder.stateCallback.onShow();
    }

    public void dismiss() {
        // A dismiss without a show does nothing, and onDismiss fires only after a real removal.
        if (view == null) return;
        ((ViewGroup) view.getParent()).removeView(view);
        // Clearing the view lets a later show add a fresh overlay from the same builder.
        view = null;
        if (builder.stateCallback != null) builder.stateCallback.onDismiss();
    }

    /** A view that the guide shows below its target. */
    public interface Component {
        View getView(Context context);
    }

    private class GuideView extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();

        GuideView(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; without this the dim and the hole would never
            // be drawn.
            setWillNotDraw(false);
            // A software layer gives the view its own bitmap, so the CLEAR paint erases only the
            // overlay's dim and the page shows through the hole.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each component builds its view with the overlay's context, in the order it was
            // added.
            for (Component component : builder.components) column.addView(component.getView(context));
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            Rect r = new Rect();
            // targetView must be set before the first layout.
            builder.targetView.getGlobalVisibleRect(r);
            int[] own = new int[2];
            getLocationOnScreen(own);
            int pad = builder.highlightPadding;
            // The target's visible bounds are shifted by the overlay's own screen position and
            // grown by the padding on every side. For example, left 100 with the overlay at x 0
            // and padding 8 gives 92.
            target.set(r.left - own[0] - pad, r.top - own[1] - pad, r.right - own[0] + pad, r.bottom - own[1] + pad);
            // This puts the components just below the padded hole; it is recomputed on each layout
            // pass.
            getChildAt(0).setTranslationY(target.bottom);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            // With overlayTarget the hole is skipped and the dim covers the target too, but
            // touches are still tested against the rectangle.
            if (!builder.overlayTarget) canvas.drawRoundRect(target, builder.highlightCorner, builder.highlightCorner, clear);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The test uses the padded rectangle, so a tap in the padding counts as a tap on the
            // target.
            boolean onTarget = target.contains(event.getX(), event.getY());
            // Returning false lets a touch outside the target reach the views beneath; a false on
            // ACTION_DOWN also means the overlay gets no more events of that gesture.
            if (!onTarget && builder.outsideTouchable) return false;
            // The choice is judged where the finger lifts, so a press on the target that is
            // released outside reports "no".
            if (event.getAction() == MotionEvent.ACTION_UP && builder.choiceCallback != null) {
                builder.choiceCallback.onChoice(this, onTarget);
            }
            // Every other touch is consumed, so the page gets none on the target, or anywhere when
            // the guide is not outside-touchable.
            return true;
        }
    }

    public static class Builder {
        View targetView;
        int alpha;
        int highlightCorner;
        int highlightPadding;
        boolean overlayTarget;
        boolean outsideTouchable;
        GuideStateCallback stateCallback;
        ChoiceCallback choiceCallback;
        /**
         * The components are kept in the order they were added; addComponent after show does not
         * change an overlay already built.
         */
        final List<Component> components = new ArrayList<>();

        public void setTargetView(View targetView) {
            this.targetView = targetView;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setHighlightCorner(int corner) {
            this.highlightCorner = corner;
        }

        public void setHighlightPadding(int padding) {
            this.highlightPadding = padding;
        }

        public void setOverlayTarget(boolean overlayTarget) {
            this.overlayTarget = overlayTarget;
        }

        public void setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
        }

        public void setOnVisibilityChangedListener(GuideStateCallback callback) {
            this.stateCallback = callback;
        }

        public void setOnChoiceListener(ChoiceCallback callback) {
            this.choiceCallback = callback;
        }

        public void addComponent(Component component) {
            components.add(component);
        }

        public Guide createGuide(Activity activity) {
            // The guide keeps the builder itself rather than a copy, so setters called later
            // affect later layouts, draws and touches.
            return new Guide(this);
        }
    }
}
