/*
 * Hosts one WallpaperTabFragment inside a bare FrameLayout and lets the parent page scroll that
 * list back to its top.
 */
package com.mc.cpyr.module_magic_camera.view.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.wallpaper.tab.ui.WallpaperTabFragment

/** One tab of the camera home's wallpaper pages: the tab's wallpaper list (WallpaperTabFragment). */
class MagicCameraTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The generated id lets the child fragment manager put its fragment into this container
        // and find it again by the container's id.
        return FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the restored child is found here, so no second WallpaperTabFragment is
        // added. commitNow attaches it before this method returns.
        if (childFragmentManager.findFragmentById(view.id) == null) {
            // The tab is read under the fixed key MAGIC_CAMERA_TAB_FRAGMENT, so newInstance must
            // receive that key as tabKey; with any other key the tab is empty.
            val tab = requireArguments().getString("MAGIC_CAMERA_TAB_FRAGMENT").orEmpty()
            childFragmentManager.beginTransaction()
                .replace(view.id, WallpaperTabFragment.newInstance("WALLPAPER_TAB_FRAGMENT", tab))
                .commitNow()
        }
    }

    fun scrollToTop() {
        (childFragmentManager.fragments.firstOrNull() as? WallpaperTabFragment)?.binding?.recyclerView?.scrollToPosition(0)
    }

    companion object {
        fun newInstance(tabKey: String, tab: String, indexKey: String, index: Int): MagicCameraTabFragment {
            val fragment = MagicCameraTabFragment()
            fragment.arguments = Bundle().apply {
                putString(tabKey, tab)
                putInt(indexKey, index)
            }
            return fragment
        }
    }
}
