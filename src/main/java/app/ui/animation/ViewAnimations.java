/*
 * Creates one of four animators for a view, hands it the given lifecycle, starts it and returns it
 * so the caller keeps a handle on the running animation. The animator classes come from the base
 * library, and the float values go to their constructors unchanged. All four methods reject a null
 * view or lifecycle before anything is built.
 */
package app.ui.animation;

import android.view.View;

import com.vellafen.baselib.view.anim.BaseAnimator;
import com.vellafen.baselib.view.anim.JitterAnimator;
import com.vellafen.baselib.view.anim.JumpAnimator;
import com.vellafen.baselib.view.anim.SpinAnimator;
import com.vellafen.baselib.view.anim.ZoomAnimator;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

/**
 * description : 执行一些缩放等动画
 */
public final class ViewAnimations {
    //抖动
    public static final BaseAnimator playJitter(View $this$jitter, Lifecycle lifecycle){
        Intrinsics.checkNotNullParameter($this$jitter, "$this$jitter");
        Intrinsics.checkNotNullParameter(lifecycle,"lifecycle");
        JitterAnimator jitterAnimator = new JitterAnimator(lifecycle, $this$jitter);
        // Starts at once, with no delay.
        jitterAnimator.start(0L);
        // The returned animator is the same object that was just started.
        return jitterAnimator;
    }
    //缩放
    public static final BaseAnimator playZoom(View $this$playZoom, Lifecycle lifecycle){
        Intrinsics.checkNotNullParameter($this$playZoom, "$this$playZoom");
        Intrinsics.checkNotNullParameter(lifecycle,"lifecycle");
        BaseAnimator zoomAnimator = new ZoomAnimator(lifecycle , $this$playZoom, 1.0F, 1.1F, 1.0F);
        zoomAnimator.start(0L);
        return zoomAnimator;
    }

    //动画   向上进行抛
    public static final BaseAnimator playJump(View $this$playJump, Lifecycle lifecycle){
        Intrinsics.checkNotNullParameter($this$playJump, "$this$playJump");
        Intrinsics.checkNotNullParameter(lifecycle,"lifecycle");
        JumpAnimator jumpAnimator = new JumpAnimator(lifecycle, $this$playJump, -10.0F, 5.0F, -10.0F);
        // Started after a random delay of 0 to 1000 ms, unlike the other animations.
        jumpAnimator.start(RangesKt.random(new LongRange(0L, 1000L), Random.Default));
        return jumpAnimator;


    }

    //旋转
    public static final BaseAnimator playSpin(View $this$playSpin, Lifecycle lifecycle){
        Intrinsics.checkNotNullParameter($this$playSpin, "$this$playSpin");
        Intrinsics.checkNotNullParameter(lifecycle,  "lifecycle");
        BaseAnimator spinAnimator = new SpinAnimator(lifecycle, $this$playSpin,  -90.0F,360F, -90.0F);
        // Starts without delay, like jitter and zoom.
        spinAnimator.start(0L);
        return spinAnimator;
    }
}
