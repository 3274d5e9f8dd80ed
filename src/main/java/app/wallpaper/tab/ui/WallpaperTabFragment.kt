/*
 * Shows one wallpaper tab as a two-column staggered grid built from data the hosting activity
 * already holds. initView reads the tab key from the arguments and wires two observers. The
 * activity-scoped WallpaperViewModel's wallpaperData goes, together with that key, to this
 * fragment's TabViewModel. That view model's tabList then replaces the adapter items. Tapping an
 * image opens a detail screen with the tapped index and the whole current tabList, and Glide
 * loading is paused while the grid scrolls and resumed when it settles.
 */
package app.wallpaper.tab.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import app.pool.EventDispatcher
import ui.base.BindingFragment
import ui.base.ViewModelKt
import com.app.main.common.binder.ImageSelectBinder
import app.ad.binder.ImageItemBinder
import app.ad.binder.ImageSize
import app.ad.decoration.StaggeredSpacingDecoration
import com.app.main.common.item.ImageSelectItem
import app.bgchange.model.ImageArrayResult
import app.analytics.PageEventTracker
import app.log.Logger
import com.app.main.wallpaper.databinding.WallpaperFragmentTabBinding
import com.app.main.wallpaper.viewmodel.TabViewModel
import app.wallpaper.vm.WallpaperViewModel
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import app.context.AppContext
import app.live.sdk.player.NetworkUtils

class WallpaperTabFragment : BindingFragment<WallpaperFragmentTabBinding>() {

    private val adapter = MultiTypeAdapter()

    /**
     * Scoped to this fragment, so each tab keeps its own filtered list.
     */
    private val tabViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TabViewModel::class.java)
    }

    /**
     * Scoped to the activity, so every tab fragment in that activity observes the same
     * wallpaperData.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
    }

    override fun getViewModel(): ViewModelKt {
        return tabViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        // The value stored by newInstance is only found here when newInstance was called with
        // "WALLPAPER_TAB_FRAGMENT" as its key.
        val key = arguments?.getString("WALLPAPER_TAB_FRAGMENT")
        initWallpaperData(key!!)

        adapter.register(ImageSelectItem::class, ImageSelectBinder(object : ImageSelectBinder.Listener {
            override fun onImageClick(view: View, index: Int, imageText: String?) {
                // Drops clicks that arrive after the fragment is detached, since requireContext
                // throws when there is no attached context.
                if (!isAdded) return
                if (isAdded && !NetworkUtils.isNetworkConnected(requireContext())) {
                    Toast.makeText(AppContext.getAppContext(), "请检查网络", Toast.LENGTH_SHORT).show()
                    return
                }
                Logger.log("imageText = " + imageText)
                PageEventTracker.INSTANCE.trackWallpaperFlowPhotoClick()
                // A null or empty imageText is sent as an empty "from" value.
                EventDispatcher.dispatch("Z_wallpaper_flow_photo_click", mapOf("from" to if (imageText.isNullOrEmpty()) "" else imageText))
                // The detail screen gets the full list plus the tapped position, so it can page
                // through the same items the grid shows.
                ARouter.getInstance()
                    .build("/open/activity/container").withString("fragment:path", "/wallpaper/detail")
                    .withInt("wp_image_index", index)
                    .withParcelableArrayList(
                        "wp_image_show_list",
                        tabViewModel.tabList().value as ArrayList<out Parcelable>
                    )
                    .navigation()
            }
        })
        )
        // Registering both item types lets tabList mix ImageSelectItem and ImageSize entries in
        // one list.
        adapter.register(ImageSize::class, ImageItemBinder(this, "sy_msg"))
        binding.recyclerView.adapter = adapter
        // Two vertical columns whose cells may differ in height.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Removing the item animator keeps reordered staggered cells from animating when new items
        // replaces the list.
        binding.recyclerView.itemAnimator = null
        // Skips adding the decoration when one is already attached, so repeated initView calls on
        // the same RecyclerView do not stack the 10 spacing.
        if (binding.recyclerView.itemDecorationCount == 0)
            binding.recyclerView.addItemDecoration(StaggeredSpacingDecoration(10))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val msg: String
                // Any non-idle state, whether dragging or settling, pauses requests, so images
                // load only once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@WallpaperTabFragment).resumeRequests()
                    msg = "恢复Glide加载图片"
                } else {
                    Glide.with(this@WallpaperTabFragment).pauseRequests()
                    msg = "禁止Glide加载图片"
                }
                Logger.log(msg)
            }
        })
    }

    fun initWallpaperData(key: String?) {
        Logger.log("没有请求网络initWallpaperData: key = " + key)
        // 直接从已有的数据中筛选，不进行网络请求
        activityViewModel.wallpaperData.observe(this, Observer<ImageArrayResult> {
            tabViewModel.loadWallpaperData(it, key)
        })

        tabViewModel.tabList().observe(this, Observer<List<Any>> {
            // Replaces the whole item list and redraws every row instead of computing a diff.
            adapter.items = it
            adapter.notifyDataSetChanged()
        })


    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperFragmentTabBinding {
        return WallpaperFragmentTabBinding.inflate(inflater, container, false)
    }

    companion object {

        /**
         * Builds the fragment with a single string argument stored under the given key.
         */
        fun newInstance(key: String, value: String): WallpaperTabFragment {
            val fragment = WallpaperTabFragment()
            val args = Bundle()
            args.putString(key, value)
            fragment.arguments = args
            return fragment
        }
    }

}
