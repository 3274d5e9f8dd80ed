/*
 * Static factory of cubic Bézier time interpolators.
 */
package support.core.view.animation;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Cubic Bézier easing curves through (0,0) and (1,1).
 */
public class BezierInterpolators {

    /**
     * (x1,y1) and (x2,y2) are the two control points. PathInterpolator needs API 21 or later.
     */
    public static TimeInterpolator create(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }
}
