/*
 * Result page of a popup scene. It shows the scene's message, puts the ad named by the scene view
 * model into its ad container, and hands itself back through done when the close view is tapped.
 * The view model is scoped to the host activity, so this page reads the same scene state that the
 * earlier pages used.
 */
package app.popup.scenes.result

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.lib.ad.callback.AdResultConsumer
import app.lib.ad.dialog.api.AdManagerHolder
import app.popup.scenes.PopupPageFragment
import app.process.callback.ResultCallback
import cn.bweandroidhvc.ldctspower.R
import com.app.api.ad.container.base.IAdContainer

/**
 * The scene's result page: the scene's message and the result ad that the popup config names; closing it hands
 * the page back.
 */
class ResultFragment : PopupPageFragment(R.layout.popup_result_fragment) {
    companion object {
        fun newInstance(callback: ResultCallback<Fragment, Boolean>) = ResultFragment().withCallback(callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = viewModel
        // getMessage can return null, in which case the text is empty.
        view.requireViewById<TextView>(R.id.popup_result_message).text = vm.scenes.title.getMessage()
        val adLayout = view.requireViewById<ViewGroup>(R.id.popup_result_ad)
        val adName = vm.getAdName()
        // When the ad name is null or empty, no ad is requested and the container stays empty.
        if (!adName.isNullOrEmpty()) {
            // The container gives the ad manager the host activity, and this page's ad layout as
            // the parent. The result consumer ignores the outcome.
            AdManagerHolder.getInstance().showAd(adName, object : IAdContainer {
                override fun getActivity(): Activity = requireActivity()
                override fun getParent(): ViewGroup = adLayout
            }, AdResultConsumer { })
        }
        // Closing does not wait for the ad to finish.
        view.requireViewById<View>(R.id.popup_result_close).setOnClickListener { done() }
    }
}
