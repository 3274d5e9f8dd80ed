/*
 * Runs a float ValueAnimator under a lifecycle-aware base class and reports its progress through
 * the inherited state LiveData. configure or animate builds and starts a new animator.
 * bindAnimatorListeners turns each frame into a ValueEvent holding the value formatted by
 * MoneyState, and also posts StartEvent and EndEvent. pause, resume and release act on the
 * animator built most recently.
 */
package app.animation.gold.flow

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.bank.interest.MoneyState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 属性动画
 */
class AnimatorFlow(
    lifecycleOwner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit,
) : LifecycleAnimation(lifecycleOwner, block) {

    private var _animator: ValueAnimator? = null

    /**
     * 释放资源
     */
    override fun release() {
        // Cancelling a started animator also fires its end listener, so an EndEvent is posted
        // before the reference is cleared.
        _animator?.cancel()
        _animator = null
    }

    /**
     * 配置动画
     */
    override fun configure(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) {
        _animator = ValueAnimator.ofFloat(*values)
        _animator?.duration = duration
        _animator?.interpolator = interpolator
        _animator?.setStartDelay(delay)
        bindAnimatorListeners()
        _animator?.start()
    }

    /**
     * Must run after _animator is assigned. While it is null, every safe call here is skipped and
     * no listener is attached.
     */
    fun bindAnimatorListeners() {
        // 设置动画更新监听
        _animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                // setValue updates synchronously, so this depends on the animator calling back on
                // the main thread, which holds when it was started there.
                state.setValue(
                    if (_animator != null) AnimationEvent.ValueEvent(MoneyState.lazyInstance.value.formatMoney(value)) else null
                )
            }
        })
        // 添加动画监听器，分发动画开始与结束事件
        _animator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                state.setValue(AnimationEvent.StartEvent(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                state.setValue(AnimationEvent.EndEvent(animation))
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * 暂停动画
     */
    override fun pause() {
        _animator?.pause()
    }

    /**
     * 恢复动画
     */
    override fun resume() {
        _animator?.resume()
    }

    /**
     * 以指定时长执行动画
     */
    override fun animate(view: View, duration: Long, vararg values: Float) {
        // Unlike configure, this path keeps the animator's default interpolator and sets no start
        // delay.
        _animator = ValueAnimator.ofFloat(*values)
        _animator?.duration = duration
        bindAnimatorListeners()
        _animator?.start()
    }
}
