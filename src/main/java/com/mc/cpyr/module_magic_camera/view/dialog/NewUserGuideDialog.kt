package com.mc.cpyr.module_magic_camera.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mc.cpyr.module_magic_camera.R

/** The new user's guide to the camera home's effects; closes on its button. */
class NewUserGuideDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.magic_dialog_new_user_guide, container, false)
        view.findViewById<View>(R.id.magic_guide_ok)?.setOnClickListener { dismiss() }
        return view
    }
}
