package com.mc.cpyr.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows the dialogs of [fragment]'s page, once per tag, while the page is added. */
class DialogHelper(private val fragment: Fragment) {
    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String, onShown: () -> Unit) {
        if (!fragment.isAdded || manager.findFragmentByTag(tag) != null) return
        dialog.show(manager, tag)
        onShown()
    }
}
