package com.mc.cpyr.lib_common.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Shows a page's result dialogs while the page is there, and tells it when one is closed. */
class AdViewModel(private val owner: Fragment) {
    fun showDialog(dialog: DialogFragment, fm: FragmentManager, tag: String, onClose: () -> Unit) {
        if (!owner.isAdded) return
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onClose()
        })
        dialog.show(fm, tag)
    }
}
