/*
 * Gets the bitmap from the detail page through a view model scoped to the hosting activity.
 */
package com.mc.cpyr.module_wallpaper.dialog

import android.app.WallpaperManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.mc.cpyr.module_wallpaper.R
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperDetailViewModel

/**
 * The lock-screen tip: applies the unlocked image (the detail page's bitmap) as the lock-screen
 * wallpaper; without the image (its download failed) it says so and applies nothing.
 */
class LockScreenTipDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.wallpaper_dialog_lock_screen_tip, container, false)
        // Because of the ?. call, a layout without the use button gets no listener, and the dialog
        // then offers no action.
        view.findViewById<View>(R.id.lock_screen_tip_use)?.setOnClickListener { apply() }
        return view
    }

    private fun apply() {
        // Scoping to requireActivity returns the same WallpaperDetailViewModel the detail page
        // filled, if both use the activity's store. If no instance exists yet, NewInstanceFactory
        // creates an empty one and the bitmap is null.
        val viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WallpaperDetailViewModel::class.java)
        val bitmap = viewModel.bitmapLiveData.value
        if (bitmap == null) {
            Toast.makeText(requireContext(), R.string.wallpaper_download_failed, Toast.LENGTH_SHORT).show()
        } else {
            // A null crop hint uses the whole bitmap, true allows backup, and FLAG_LOCK sets only
            // the lock screen.
            WallpaperManager.getInstance(requireContext()).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            Toast.makeText(requireContext(), R.string.wallpaper_set_success, Toast.LENGTH_SHORT).show()
        }
        // Both branches end here, so either outcome closes the dialog.
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance() = LockScreenTipDialog()
    }
}
