package app.ui.animation;

import android.view.View;

import com.vellafen.baselib.view.anim.BaseAnimator;
import com.vellafen.baselib.view.anim.JitterAnimator;
import com.vellafen.baselib.view.anim.JumpAnimator;
import com.vellafen.baselib.view.anim.SpinAnimator;
import com.vellafen.baselib.view.anim.ZoomAnimator;

import o0oooOo0.oOOOo00o.o0oOoo00;
import o0oooOo0.oo000o0.o0_2;
import o0oooOo0.oo000o0.oooO00O_2;
import o0oooOo0.oo0O00oo.o0O00000.oOOoOO0o_2;

import oooO00O.oooo000o.oOooO000_2;

/**
 * description : 执行一些缩放等动画
 */
public final class ViewAnimations {
    //抖动
    public static final BaseAnimator playJitter(View $this$jitter, oOooO000_2 lifecycle){
        // Both arguments are checked before the animator is built, so a null view fails here
        // rather than inside the animator.
        oOOoOO0o_2.o0($this$jitter, "$this$jitter");
        oOOoOO0o_2.o0(lifecycle,"lifecycle");
        JitterAnimator jitterAnimator = new JitterAnimator(lifecycle, $this$jitter);
        // The default-argument start form passes mask 1, so the animator's default delay applies
        // instead of the given 0.
        BaseAnimator.start$default(jitterAnimator, 0L, 1, null);
        return jitterAnimator;
    }
    //缩放
    public static final BaseAnimator playZoom(View $this$playZoom, oOooO000_2 lifecycle){
        oOOoOO0o_2.o0($this$playZoom, "$this$playZoom");
        oOOoOO0o_2.o0(lifecycle,"lifecycle");
        // Scales from 1.0 up to 1.1 and back to 1.0, ending at the view's original size.
        BaseAnimator zoomAnimator = new ZoomAnimator(lifecycle , $this$playZoom, 1.0F, 1.1F, 1.0F);
        BaseAnimator.start$default(zoomAnimator, 0L, 1, null);
        return zoomAnimator;
    }

    //动画   向上进行抛
    public static final BaseAnimator playJump(View $this$playJump, oOooO000_2 lifecycle){
        oOOoOO0o_2.o0($this$playJump, "$this$playJump");
        oOOoOO0o_2.o0(lifecycle,"lifecycle");
        // Offsets -10, 5, -10 move the view up, down past rest, then up again.
        JumpAnimator jumpAnimator = new JumpAnimator(lifecycle, $this$playJump, -10.0F, 5.0F, -10.0F);
        // Started with an explicit 0 to 1000 range converted by the helper, unlike the other
        // animations.
        jumpAnimator.start(oooO00O_2.oooO00O(new o0_2(0L, 1000L), o0oOoo00.o0ooooOo));
        return jumpAnimator;


    }

    //旋转
    public static final BaseAnimator playSpin(View $this$playSpin, oOooO000_2 lifecycle){
        oOOoOO0o_2.o0($this$playSpin, "$this$playSpin");
        oOOoOO0o_2.o0(lifecycle,  "lifecycle");
        // Runs from -90 through 360 and back to -90 degrees.
        BaseAnimator spinAnimator = new SpinAnimator(lifecycle, $this$playSpin,  -90.0F,360F, -90.0F);
        BaseAnimator.start$default(spinAnimator, 0L, 1, null);
        return spinAnimator;
    }
}
