/*
 * Flies coin icons across a container from one view to another. startGoldAnimations staggers calls
 * to startFlyAnimator. Each call converts both views' window positions into the parent's
 * coordinates, adds a temporary ImageView at the start bounds, and drives a 0-to-1 ValueAnimator
 * whose updates move the icon through updatePosition. The caller's callback hears only about the
 * first coin, and each icon is removed when its own animation ends.
 */
package app.animation.gold

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.app.lib.common.R
import com.app.lib.common.anim.model.AnimationBounds
import com.app.lib.common.anim.model.AnimationCallback

/**
 * 动画相关工具类
 */
object AnimatorUtils {

    /**
     * 启动飞金币动画
     */
    fun startFlyAnimator(
        parent: ViewGroup?,
        startView: View?,
        endView: View?,
        callback: AnimationCallback?,
        startDelay: Long,
    ) {
        // A missing view or a negative delay logs a warning and returns before any icon is added.
        if (parent == null || startView == null || endView == null) {
            Log.w("AnimatorUtils", "startValueAnimator error: parent=$parent,startView=$startView,endView=$endView")
            return
        }
        if (startDelay < 0) {
            Log.w("AnimatorUtils", "startValueAnimator error:startDelay$startDelay")
            return
        }
        val parentLocation = IntArray(2)
        val startViewLocation = IntArray(2)
        val endViewLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation) // 容器相对屏幕窗口的(x,y)
        startView.getLocationInWindow(startViewLocation) // 起始View相对屏幕窗口的(x,y)
        endView.getLocationInWindow(endViewLocation) // 目标View相对屏幕窗口的(x,y)

        // Subtracting the parent's window offset gives coordinates inside the parent. For example,
        // a start view at window (120, 500) in a parent at (20, 100) becomes (100, 400).
        val startBounds = AnimationBounds(
            x = startViewLocation[0] - parentLocation[0],
            y = startViewLocation[1] - parentLocation[1],
            width = startView.width,
            height = startView.height,
        )

        val endBounds = AnimationBounds(
            x = endViewLocation[0] - parentLocation[0],
            y = endViewLocation[1] - parentLocation[1],
            width = endView.width,
            height = endView.height,
        )

        val gold = ImageView(parent.context)
        val drawable = R.drawable.libcommon_lottery_dial_gold_icon
        gold.setImageResource(drawable)
        gold.x = startBounds.x.toFloat()
        gold.y = startBounds.y.toFloat()
        // The icon keeps the start view's size for the whole flight, since later steps change only
        // x and y.
        parent.addView(gold, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = 800 // 固定值：800ms
        animator.repeatCount = 0 // 固定值：0
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            // The value has already been eased by the interpolator, so the icon speeds up and then
            // slows along a straight line.
            val progress = it.animatedValue as Float // 计算进度动态变化：0.00-1.00
            callback?.onProgress(progress)
            updatePosition(gold, startBounds, endBounds, progress)
        }
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The icon is removed before onEnd is called, so it is already gone from the
                // parent when the callback runs.
                parent.removeView(gold)
                callback?.onEnd(animator)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                callback?.onStart(animation)
            }
        })
        animator.startDelay = startDelay
        animator.start()
    }

    /**
     * 根据动画进度百分比，从 startBounds 向 endBounds 渐变 View
     */
    fun updatePosition(view: View, startBounds: AnimationBounds, endBounds: AnimationBounds, progress: Float) {
        // Each axis is interpolated linearly. A start x of 100, an end x of 300 and progress 0.25
        // give 150.
        var x = startBounds.x + (endBounds.x - startBounds.x) * progress
        var y = startBounds.y + (endBounds.y - startBounds.y) * progress
        view.x = x
        view.y = y
    }

    /**
     * 连续启动多个“金币”动画并通过回调通知动画状态的变化
     */
    fun startGoldAnimations(
        parent: ViewGroup?,
        startView: View?,
        endView: View?,
        number: Int,
        callback: AnimationCallback?,
    ) {
        if (number <= 0) {
            Log.w("AnimatorUtils", "startGoldAnim error:number < 0, number$number")
            return
        }
        for (i in 0 until number) {
            // Coins leave 200 ms apart and each flies for 800 ms. With number 3 the delays are 0,
            // 200 and 400 ms, so the last coin lands at 1200 ms, while the callback's onEnd fires
            // at 800 ms for the first coin.
            startFlyAnimator(parent, startView, endView, if (i == 0) callback else null, i * 200L)
        }
    }
}
