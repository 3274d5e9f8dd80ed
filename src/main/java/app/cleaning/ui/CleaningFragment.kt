package app.cleaning.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.helper.StepRunner
import app.cleaning.CleaningViewModel
import app.cleaning.CleaningViewModelFactory
import app.pool.EventDispatcher
import app.protocol.Callback
import app.sdk.prepare.setOnceClickAction
import app.strings.decode.StringDecoder
import app.ui.base2.BindingFragment
import app.ui.base2.runStep
import app.ui.binding.OpenFragmentCleaningBinding
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class CleaningFragment : BindingFragment<OpenFragmentCleaningBinding>() {

    var callback: Callback<Boolean>? = null

    /**
     * Scoped to the activity, so the view model and its clean result outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val viewModel: CleaningViewModel by lazy {
        ViewModelProvider(requireActivity(), CleaningViewModelFactory()).get(CleaningViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = OpenFragmentCleaningBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAnimations()
        updateCloseButton()
    }

    private fun updateCloseButton() {
        if (viewModel.uiState.isCloseVisible) {
            binding.cleaningCloseIv.visibility = View.VISIBLE
            binding.cleaningCloseIv.setOnceClickAction { callback?.accept(false) }
        } else {
            binding.cleaningCloseIv.visibility = View.GONE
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

        val stepRunner = StepRunner.runner()
        // A cancelled run reports false and a completed one reports true. Both do nothing if no
        // callback is set.
        stepRunner.onCancel { callback?.accept(false) }
        stepRunner.onComplete { callback?.accept(true) }

        // Steps run in the order they are registered. The end animation starts only after the
        // start step resumes its continuation.
        runStep(stepRunner) { cont ->
            playStartAnimation { isSuccess ->
                cont.resume(isSuccess)
            }
        }
        runStep(stepRunner) { cont ->
            playEndAnimation { isSuccess ->
                cont.resume(isSuccess)
            }
        }

        // Runs in the fragment's lifecycle scope, so the steps end with it.
        fragmentLifecycle.launch {
            stepRunner.runSteps()
        }
    }

    private fun playStartAnimation(onEnd: (Boolean) -> Unit) {
        with(viewModel.uiState.startInfo()) {
            binding.cleaningTitleTv.text = title
            binding.cleaningDescTv.text = description
        }

        with(binding.animation) {
            // Stops any running playback before the frame bounds change, so the new segment starts
            // from its own minFrame.
            cancelAnimation()
            minFrame = 0
            maxFrame = 80
            speed = 1f
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Pausing holds the last frame on screen while the clean result is awaited.
                    binding.animation.pauseAnimation()

                    // 等待清理结果
                    fragmentLifecycle.launch {
                        val isSuccess = viewModel.awaitCleanDone()
                        onEnd.invoke(isSuccess)
                    }
                    onEnd.invoke(true)
                }
            })

            playAnimation()
        }
    }

    private fun playEndAnimation(onEnd: (Boolean) -> Unit) {
        with(viewModel.uiState.endInfo()) {
            binding.cleaningTitleTv.text = title
            binding.cleaningDescTv.text = description
        }

        with(binding.animation) {
            cancelAnimation()
            // Starts at frame 80, where the start segment stopped, so the two segments play as one
            // continuous 0 to 144 run.
            minFrame = 80
            maxFrame = 144
            speed = 1f
            repeatCount = 0
            // With repeatCount 0 the animation plays once, so the repeat mode has no visible
            // effect.
            repeatMode = ValueAnimator.REVERSE

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.animation.pauseAnimation()
                    onEnd.invoke(true)
                }
            })

            playAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the event sent in setupAnimations, so each shown screen sends one open event
        // and one close event.
        EventDispatcher.dispatch(
            StringDecoder.decryptString292(),
            viewModel.uiState.trackParams()
        )
    }
}
