/*
 * Runs a popup flow for its host activity. onViewReady reads a PopupScenesParam from the arguments
 * and passes it to the activity-scoped PopupScenesViewModel, closing the activity if init returns
 * false. onResumeDeferred registers four steps on one StepRunner: an optional animation child
 * fragment, an optional ad, an optional result child fragment, then another optional ad. Each step
 * either resumes its continuation with true at once or dispatches an event with the view model's
 * ad params and resumes later with the callback's result. The runner's finish callback closes the
 * activity.
 */
package app.popup.scenes

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.pool.EventDispatcher
import app.popup.scenes.anim.AnimationFragment
import app.popup.scenes.param.PopupScenesParam
import app.popup.scenes.result.ResultFragment
import com.app.core.feature.power.PowerPlugin
import app.lib.ad.callback.AdResultConsumer
import app.process.callback.ResultCallback
import app.process.util.FragmentSwitcher
import app.strings.decode.StringDecoder
import app.ui.base2.BindingFragment
import app.ui.base2.step.resumedContStep
import com.dn.vi.app.base.helper.StepRunner
import app.ui.tabs.R
import app.ui.tabs.databinding.CardHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class PopupScenesFragment : BindingFragment<CardHandler>() {

    companion object {

        /**
         * The param is stored under "scenes_param", the same key onViewReady reads back, so the
         * two strings must change together.
         */
        fun newInstance(param: PopupScenesParam): PopupScenesFragment {
            val args = Bundle()
            args.putParcelable("scenes_param", param)
            val fragment = PopupScenesFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardHandler {
        return CardHandler.inflate(inflater, container, false)
    }

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; the first
     * access calls requireActivity, which throws if the fragment is not attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            PopupScenesViewModel::class.java
        )
    }

    /**
     * The safe call makes this a no-op once the fragment has no activity.
     */
    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Each resumedContStep call only registers a step on the runner, in the order written; nothing
     * runs until runSteps is launched at the end of this method.
     */
    override fun onResumeDeferred() {
        super.onResumeDeferred()
        EventDispatcher.dispatch(
            StringDecoder.decryptString262(),
            this.viewModel.getAdParams()
        )

        val scope = fragmentLifecycle
        val runner = StepRunner.startProcess()
        // Completing the runner is the only place in this method that closes the activity.
        runner.setOnFinish(Runnable {
            PowerPlugin.instance().log("PopupScenesFragment onFirstVisible: finishedAction")
            finishActivity()
        })

        // loadLdyBeforeAd is called before the hasLdyBeforeName check, so the check can see what
        // the load set; with no name the step resumes with true and shows nothing.
        resumedContStep(this, runner) {
            PowerPlugin.instance().log("PopupScenesFragment resumedContStep: 显示动画页")
            viewModel.loadLdyBeforeAd()
            if (!viewModel.hasLdyBeforeName()) {
                it.resume(true)
            } else {
                EventDispatcher.dispatch(
                    StringDecoder.decryptString263(),
                    this@PopupScenesFragment.viewModel.getAdParams()
                )
                // The callback gets the fragment that FragmentSwitcher.attach is then called with,
                // and the continuation is resumed only after that call, with the fragment's own
                // boolean.
                val showFragment = AnimationFragment.newInstance(object : ResultCallback<Fragment, Boolean> {
                    override fun onResult(fragment: Fragment, result: Boolean) {
                        FragmentSwitcher.attach(childFragmentManager, fragment)
                        it.resume(result)
                    }
                })
                // Bottom gravity pairs with the bottom-in and bottom-out animations passed to show
                // below.
                binding.containerLayout.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                FragmentSwitcher.show(
                    childFragmentManager,
                    showFragment,
                    binding.containerLayout.id,
                    R.anim.news_fragment_bottom_in,
                    R.anim.news_fragment_bottom_out
                )
            }
        }


        // This step decides on hasLdyAfterName but calls showLdyBeforeAd; the continuation resumes
        // only when the AdResultConsumer receives a result.
        resumedContStep(this, runner) {
            PowerPlugin.instance().log("PopupScenesFragment onFirstVisible: sd  before")
            if (!viewModel.hasLdyAfterName()) {
                it.resume(true)
            } else {
                EventDispatcher.dispatch(
                    StringDecoder.decryptString063(),
                    this@PopupScenesFragment.viewModel.getAdParams()
                )
                this@PopupScenesFragment.viewModel.showLdyBeforeAd(
                    this@PopupScenesFragment.requireActivity(),
                    this@PopupScenesFragment.childFragmentManager,
                    object : AdResultConsumer<Boolean> {
                        override fun accept(result: Boolean) {
                            it.resume(result)
                        }
                    }
                )
            }
        }



        // Same pattern as the first step: loadLdyAfterAd runs first, then hasAdResultName picks
        // between resuming with true and showing ResultFragment.
        resumedContStep(this, runner) {
            PowerPlugin.instance().log("PopupScenesFragment onFirstVisible: show result")
            viewModel.loadLdyAfterAd()
            if (!viewModel.hasAdResultName()) {
                it.resume(true)
            } else {
                EventDispatcher.dispatch(
                    StringDecoder.decryptString328(),
                    this@PopupScenesFragment.viewModel.getAdParams()
                )
                val showFragment = ResultFragment.newInstance(object : ResultCallback<Fragment, Boolean> {
                    override fun onResult(fragment: Fragment, result: Boolean) {
                        FragmentSwitcher.attach(childFragmentManager, fragment)
                        it.resume(result)
                    }
                })
                // Centered and shown with showDirect, so unlike the animation page no enter or
                // exit animation resources are passed.
                binding.containerLayout.gravity = Gravity.CENTER
                FragmentSwitcher.showDirect(
                    childFragmentManager,
                    showFragment,
                    binding.containerLayout.id
                )
            }
        }

        // Decides on hasAdName and then calls showLdyAfterAd, resuming with whatever boolean the
        // consumer receives.
        resumedContStep(this, runner) {
            PowerPlugin.instance().log("PopupScenesFragment onFirstVisible: ---->")
            if (!viewModel.hasAdName()) {
                it.resume(true)
            } else {
                EventDispatcher.dispatch(
                    StringDecoder.decryptString203(),
                    this@PopupScenesFragment.viewModel.getAdParams()
                )
                this@PopupScenesFragment.viewModel.showLdyAfterAd(
                    this@PopupScenesFragment.requireActivity(),
                    this@PopupScenesFragment.childFragmentManager,
                    object : AdResultConsumer<Boolean> {
                        override fun accept(result: Boolean) {
                            it.resume(result)
                        }
                    }
                )
            }
        }

        // Steps only run once runSteps is called inside the fragment scope; registering them above
        // does not start anything.
        scope.launch {
            runner.runSteps()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The event is sent with the view model's ad params whenever the view is destroyed,
        // whether or not any step ran.
        EventDispatcher.dispatch(
            StringDecoder.decryptString292(),
            this.viewModel.getAdParams()
        )
    }

    override fun onViewReady() {
        // param is null when there are no arguments or no value under the key; that null is passed
        // to init unchanged.
        val param = this.arguments?.getParcelable<PopupScenesParam>(
            "scenes_param"
        )
        PowerPlugin.instance().log("PopupScenesFragment initLayout: param:$param")
        // A false result from init closes the activity here, apart from the step runner.
        if (!this.viewModel.init(param)) {
            finishActivity()
        }
    }


}
