package com.mc.cpyr.module_magic_camera.view.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** One tab of the camera home's wallpaper pages: the list of the tab's wallpapers. */
class MagicCameraTabFragment : Fragment() {
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).also { list = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    fun scrollToTop() {
        list?.scrollToPosition(0)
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
