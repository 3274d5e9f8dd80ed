/*
 * Animation page of a popup scene. It observes the host activity's scene view model for the state
 * icon, the message and the pending steps. It then runs the ready, task and finish phases,
 * starting each phase from the previous phase's callback. When the finish phase reports back, done
 * hands the page to its callback.
 */
package app.popup.scenes.anim

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.lib.ad.callback.AdResultConsumer
import app.popup.model.TaskItem
import app.popup.scenes.PopupPageFragment
import app.process.callback.ResultCallback
import cn.bweandroidhvc.ldctspower.R

/**
 * The scene's animation page: its ready, task and finish parts one after another (the icon of each state, the
 * steps as they run), then the page hands itself back.
 */
class AnimationFragment : PopupPageFragment(R.layout.popup_anim_fragment) {
    companion object {
        /**
         * The callback is attached when the page is made, so done can reach whoever created it.
         */
        fun newInstance(callback: ResultCallback<Fragment, Boolean>) = AnimationFragment().withCallback(callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = viewModel
        val icon = view.requireViewById<ImageView>(R.id.popup_anim_icon)
        val steps = view.requireViewById<TextView>(R.id.popup_anim_steps)
        vm.readyState.observe(viewLifecycleOwner) { icon.setImageResource(it) }
        vm.message.observe(viewLifecycleOwner) { view.requireViewById<TextView>(R.id.popup_anim_message).text = it }
        // Only TaskItems with a non-empty title are listed, one per line, and a step in state 3
        // gets a check mark. For example, steps "A" in state 3 and "B" in state 2 read "A ✓" then
        // "B".
        vm.pendingItems.observe(viewLifecycleOwner) { items ->
            steps.text = items.filterIsInstance<TaskItem>().filter { it.title.isNotEmpty() }
                .joinToString("\n") { if (it.state == 3) it.title + " ✓" else it.title }
        }
        // Each phase starts only from the previous phase's consumer, which fixes the order as
        // ready, then task, then finish.
        vm.showReady(AdResultConsumer {
            vm.showTask(AdResultConsumer {
                vm.showFinish(AdResultConsumer { done() })
            })
        })
    }
}
