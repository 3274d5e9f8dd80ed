/*
 * Plays a two-stage cleaning animation and reports the outcome to the host through callback.
 * setupAnimations dispatches a tracking event, loads the animation assets, and registers two
 * suspend steps on a StepRunner. The first step plays frames 0–80 and then waits for the view
 * model's cleaning result. The second step plays frames 80–144. The runner's abort handler passes
 * false to callback and its finish handler passes true; a second tracking event is dispatched when
 * the view is destroyed.
 */
package app.cleaning.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.step.suspendStep
import com.dn.vi.app.base.helper.StepRunner
import app.cleaning.CleaningViewModel
import app.cleaning.CleaningViewModelFactory
import app.pool.EventDispatcher
import app.protocol.Callback
import app.sdk.prepare.ViewClickKt
import app.strings.decode.StringDecoder
import app.ui.base2.BindingFragment
import app.ui.binding.CleaningBinding
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class CleaningFragment : BindingFragment<CleaningBinding>() {

    /**
     * Assigned by the host. While it is null, every outcome (abort, finish, close tap) is dropped
     * by the safe call.
     */
    var callback: Callback<Boolean>? = null

    /**
     * Scoped to the activity, so this fragment shares the CleaningViewModel instance with other
     * users of the same provider. The first access must come after attachment, because
     * requireActivity throws before that.
     */
    private val viewModel: CleaningViewModel by lazy {
        ViewModelProvider(requireActivity(), CleaningViewModelFactory()).get(CleaningViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CleaningBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup calls read viewModel.uiState. The animation steps are queued here, before the
        // close button is configured.
        setupAnimations()
        updateCloseButton()
    }

    private fun updateCloseButton() {
        if (viewModel.uiState.isCloseVisible) {
            binding.icon.visibility = View.VISIBLE
            // A tap reports false, the same value the runner's abort handler sends.
            ViewClickKt.setOnceClickAction(binding.icon) { callback?.accept(false) }
        } else {
            binding.icon.visibility = View.GONE
        }
    }

    private fun setupAnimations() {
        EventDispatcher.dispatch(
            StringDecoder.decryptString110(),
            viewModel.uiState.trackParams()
        )

        with(binding.animation) {
            setImageAssetsFolder("open/lottieFiles/clean/images")
            setAnimation("open/lottieFiles/clean/data.json")
        }

        // The outcome reaches callback only through these two handlers, not directly from the
        // steps.
        val stepRunner = StepRunner.startProcess()
        stepRunner.setOnAbort { callback?.accept(false) }
        stepRunner.setOnFinish { callback?.accept(true) }

        // Each step resumes its continuation with the Boolean that its animation callback
        // delivers. The start step is registered before the end step.
        suspendStep(requireActivity(), stepRunner) { cont ->
            playStartAnimation { isSuccess ->
                cont.resume(isSuccess)
            }
        }
        suspendStep(requireActivity(), stepRunner) { cont ->
            playEndAnimation { isSuccess ->
                cont.resume(isSuccess)
            }
        }

        // Nothing plays until runSteps is launched, after both steps are registered.
        fragmentLifecycle.launch {
            stepRunner.runSteps()
        }
    }

    private fun playStartAnimation(onEnd: (Boolean) -> Unit) {
        with(viewModel.uiState.startInfo()) {
            binding.title.text = title
            binding.subtitle.text = description
        }

        with(binding.animation) {
            cancelAnimation()
            setMinFrame(0)
            // Frame 80 is the boundary; playEndAnimation continues from frame 80 to 144.
            setMaxFrame(80)
            speed = 1f
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Removing this listener first ensures a later end of the same view cannot
                    // start the wait again.
                    binding.animation.removeAnimatorListener(this)
                    binding.animation.pauseAnimation()

                    // 等待清理结果
                    fragmentLifecycle.launch {
                        // The animation stays paused at frame 80 until awaitCleanDone returns. Its
                        // Boolean becomes the start step's result.
                        val isSuccess = viewModel.awaitCleanDone()
                        onEnd.invoke(isSuccess)
                    }
                }
            })

            playAnimation()
        }
    }

    private fun playEndAnimation(onEnd: (Boolean) -> Unit) {
        with(viewModel.uiState.endInfo()) {
            binding.title.text = title
            binding.subtitle.text = description
        }

        with(binding.animation) {
            cancelAnimation()
            setMinFrame(80)
            setMaxFrame(144)
            speed = 1f
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.animation.pauseAnimation()
                    // Always reports true; the cleaning result was already delivered by the start
                    // step.
                    onEnd.invoke(true)
                }
            })

            playAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the event in setupAnimations and sends the same trackParams.
        EventDispatcher.dispatch(
            StringDecoder.decryptString292(),
            viewModel.uiState.trackParams()
        )
    }
}
