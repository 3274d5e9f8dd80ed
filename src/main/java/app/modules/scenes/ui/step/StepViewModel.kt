package app.modules.scenes.ui.step

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.lib.ad.callback.AdResultConsumer
import app.ui.mvvm.BaseViewModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.app.sceneslib.data.SceneInfo

/**
 * The step pages' shared state: the scene they run (its title, and its result text once done) and
 * the Lottie part of each step. Steps one and two play the animation once; step three loops until
 * it is finished.
 */
class StepViewModel : BaseViewModel() {
    var sceneInfo = SceneInfo(id = 0, name = "signal_boost", speedUpState = "信号增强")

    fun startStepOne(view: LottieAnimationView, consumer: AdResultConsumer<Boolean>) = playOnce(view, consumer)

    fun startStepTwo(view: LottieAnimationView, consumer: AdResultConsumer<Boolean>) = playOnce(view, consumer)

    fun startStepThree(view: LottieAnimationView, consumer: AdResultConsumer<Boolean>) {
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }

    fun finishStepThree(view: LottieAnimationView, consumer: AdResultConsumer<Boolean>) {
        view.cancelAnimation()
        consumer.accept(true)
    }

    private fun playOnce(view: LottieAnimationView, consumer: AdResultConsumer<Boolean>) {
        view.repeatCount = 0
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.removeAnimatorListener(this)
                consumer.accept(true)
            }
        })
        view.playAnimation()
    }
}
