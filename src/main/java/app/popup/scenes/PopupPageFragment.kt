package app.popup.scenes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.process.callback.ResultCallback

/** A page of the popup scene: it reads the host's scene view model and hands itself back when it is done. */
abstract class PopupPageFragment(layoutId: Int) : Fragment(layoutId) {
    private var callback: ResultCallback<Fragment, Boolean>? = null

    val viewModel: PopupScenesViewModel
        get() = ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)

    fun withCallback(callback: ResultCallback<Fragment, Boolean>) = apply { this.callback = callback }

    fun done() {
        callback?.onResult(this, true)
    }
}
