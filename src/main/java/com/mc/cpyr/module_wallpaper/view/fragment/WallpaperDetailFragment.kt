/*
 * Shows a vertically paged list of wallpapers and ad items, plays or loads the selected page's
 * media, and lets the user unlock a wallpaper through an ad dialog and then apply it.
 * onFirstResume reads the start index and list from the arguments, registers a binder for each
 * item kind on the shared adapter, then sets up a layout manager whose page callbacks keep
 * currentIndex in step with the visible page. The type checks, playback and button handlers all
 * read wallpaperList at currentIndex, so it must be a valid index before any of them run.
 * Unlocking loads an image into the view model's bitmap LiveData or downloads a video into one
 * shared target file; applying a video opens the system live wallpaper chooser unless
 * VideoWallpaperService is already the live wallpaper.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import app.bgchange.WallpaperPath
import app.analytics.PageEventTracker
import app.ad.binder.ImageSize as AdItem
import app.ad.binder.AdItemBinder
import com.mc.cpyr.lib_camera.binder.WallpaperItemBinder
import com.mc.cpyr.lib_camera.dialog.WallpaperInfoDialogHolder
import com.mc.cpyr.lib_camera.entity.WallpaperParamEntity
import com.mc.cpyr.lib_camera.util.BgLog
import com.mc.cpyr.lib_camera.util.BitmapLoader
import com.mc.cpyr.lib_camera.widget.FingerGuideLayout
import ui.base.BindingFragment
import com.mc.cpyr.lib_common.dialog.AdViewModel
import com.mc.cpyr.lib_common.util.dpToPx
import com.mc.cpyr.module_player.AmazingVideoPlayer
import com.mc.cpyr.state.PlayStatus as PlayState
import com.mc.cpyr.module_wallpaper.R
import com.mc.cpyr.module_wallpaper.databinding.WallpaperFragmentDetailBinding
import com.mc.cpyr.module_wallpaper.dialog.LockScreenTipDialog
import com.mc.cpyr.module_wallpaper.view.listener.OnPageChangeListener
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import com.mc.cpyr.module_wallpaper.view.widget.WallpaperInfoPopupWindow
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperDetailViewModel
import com.qq.tu.mp.VideoWallpaperService
import com.tencent.mmkv.MMKV
import com.baselib.core.common.kit.adapter.WallpaperAdapter
import app.context.AppContext
import com.baselib.core.common.kit.util.ScreenUtils
import app.lib.ad.dialog.api.result.model.AdDialogAction as AdStatus
import ads.dialog.core.AdDialogManager
import com.adkit.ui.ext.setOnceClickListener
import com.adsdk.unlock.state.AdResultConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reached through this route; the caller must put wp_image_index and wp_image_show_list into the
 * arguments, which onFirstResume reads.
 */
@Route(path = "/wallpaper/detail")
class WallpaperDetailFragment : BindingFragment<WallpaperFragmentDetailBinding>(){

    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    private val adapter = WallpaperAdapter()
    /**
     * Stays -1 until onFirstResume reads the start index, and onPageSelected then sets it to the
     * selected page.
     */
    private var currentIndex: Int = -1
    /**
     * Holds both WallpaperParamEntity and AdItem entries, so each cast to WallpaperParamEntity
     * relies on the item at that index being a wallpaper.
     */
    private var wallpaperList: List<Any> = mutableListOf()
    /**
     * Persists the one-time finger guide flag across launches.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()
    /**
     * Built on first use, which here is the dialog shown after the live wallpaper changes.
     */
    private val adHelper by lazy { AdViewModel(this@WallpaperDetailFragment) }
    /**
     * Flipped by each tap on a wallpaper item; true shows the info group and hides the unlock
     * button, false reverses both.
     */
    private var isInfoShowing = false;
    private var infoPopupWindow: WallpaperInfoPopupWindow?= null
    /**
     * Set from the isComplete flag of every video download progress callback; handleBtnTextIsUse
     * only starts applying a video while it is true.
     */
    private var isRemoveWallpaper : Boolean = false;
    // The page whose video was downloaded last into the one target file.
    private var downloadedIndex = -1


    /**
     * One player for the whole fragment, handed a different page's media container on each
     * playVideo call.
     */
    private val videoPlayer by lazy {
        AmazingVideoPlayer(requireContext(), this@WallpaperDetailFragment)
    }
    /**
     * Scoped to the activity, so bitmapLiveData is shared with anything else that gets this view
     * model from the same activity.
     */
    private val wallpaperViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(WallpaperDetailViewModel::class.java)
    }


    override fun getViewModel(): WallpaperDetailViewModel = wallpaperViewModel

    override fun createBinding(inflater: LayoutInflater,container: ViewGroup?)=
        WallpaperFragmentDetailBinding.inflate(inflater,container,false)

    override fun initView() {

        // Logs two events and finishes the host activity instead of popping this fragment.
        binding.btnBack.setOnClickListener {
            PageEventTracker.INSTANCE.trackBackgroudCutoutPageReturn()
            PageEventTracker.INSTANCE.trackBackgroudCutoutSaveClick()
            requireActivity().finish()
        }

        binding.wallpaperImgInfo.setOnceClickListener {
            BgLog.get().log("壁纸来源被点击")
            infoPopupWindow = WallpaperInfoPopupWindow(requireActivity())
            // Anchored under the info icon, shifted 150dp to the left.
            infoPopupWindow?.showAsDropDown(binding.wallpaperImgInfo,(-150).dpToPx(),0)

            val window = requireActivity().window

            // 设置背景变暗（仅当 PopupWindow 显示时）
            val params: WindowManager.LayoutParams = window.attributes
            // Dims the whole activity window, not only the area behind the popup.
            params.alpha = 0.7f
            window.attributes = params
        }

        showFingerGuide()

    }


    private fun showFingerGuide() {
        // 第0次使用
        if (mmkv.getInt("show_finger_up_down",0) == 0){
            mmkv.encode("show_finger_up_down",1)
            FingerGuideLayout(requireContext())
                .show(activity = requireActivity())
        }
    }


    /**
     * Steps run in order: the list must be loaded before the title, adapter items and pager
     * callbacks read it, and the adapter must be attached before the pager lays out pages.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        // 展示的列表缓存
        arguments?.let {
            currentIndex = it.getInt("wp_image_index")
            // Both keys are required; a missing list throws here, and the start item must be a
            // WallpaperParamEntity for the title cast below.
            wallpaperList = it.getParcelableArrayList("wp_image_show_list")!!
        }
        BgLog.get().log("WP带过来的参数为= ${wallpaperList.size}")
        BgLog.get().log("WP带过来的参数bigImageIndex为= ${currentIndex}")

        binding.title.text = (wallpaperList[currentIndex] as WallpaperParamEntity).name

        // 设置完后再执行配置
        val wallpaperItemBinder = WallpaperItemBinder(object : WallpaperItemBinder.OnItemClickListener {
            override fun onItemClick(
                imageView: View,
                position: Int,
            ) {
                isInfoShowing = !isInfoShowing
                if (isInfoShowing) {
                    binding.wallpaperMlGroup.visibility = View.VISIBLE
                    binding.btnAdUnlock.visibility = View.GONE
                } else {
                    binding.wallpaperMlGroup.visibility = View.GONE
                    binding.btnAdUnlock.visibility = View.VISIBLE
                }
            }
        })

        // Each list element is routed to a binder by its class, so every element must be one of
        // these two types.
        adapter.registerType<WallpaperParamEntity>(WallpaperParamEntity::class, wallpaperItemBinder)
        // Ad pages are bound with the code sy_msg.
        adapter.registerType<AdItem>(AdItem::class, AdItemBinder(this@WallpaperDetailFragment, "sy_msg"))

        // 展示全部列表
        adapter.items = wallpaperList


        setupViewPager()


        updateUnlockButtonText()

        // The button's label acts as its state: the apply label means the wallpaper is unlocked
        // and goes to the apply flow, any other label starts the unlock flow.
        binding.btnAdUnlock.setOnceClickListener {
            if (binding.btnAdUnlock.getDefaultContent() == "应用") {
                handleBtnTextIsUse()
            } else {
                // 检查激励广告
                handleBtnTextIsUnlock()
            }
        }
    }

    /**
     * A static wallpaper gives a null WallpaperInfo and so false; otherwise the result is true
     * only when the live wallpaper's class name equals VideoWallpaperService's qualified name.
     */
    private fun isLiveWallpaperSet(context: Context?): Boolean {
        if (context == null) return false

        val wallpaperInfo: WallpaperInfo? =
            WallpaperManager.getInstance(context)?.getWallpaperInfo()
        if (wallpaperInfo != null) {
            val className = wallpaperInfo.component.className
            BgLog.get().log("class name = $className")
            BgLog.get().log("video simpleName = ${VideoWallpaperService::class.simpleName}")
            BgLog.get().log("video qualifiedName = ${VideoWallpaperService::class.qualifiedName}")
            if (className.isNotEmpty()) {
                return className == VideoWallpaperService::class.qualifiedName
            }
        }
        return false
    }


    private fun setupViewPager() {
        // Pages scroll vertically, one item per screen, with selection reported through the
        // listener below.
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        binding.imageRecycleView.adapter = adapter
        binding.imageRecycleView.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager!!.orientation = RecyclerView.VERTICAL

        viewPagerLayoutManager!!.setPageChangeListener(object :
            OnPageChangeListener {
            override fun onPageRelease(
                isNext: Boolean,
                position: Int,
            ) {
                BgLog.get().log("onPageRelease = $position")
            }

            override fun onInitComplete() {
                BgLog.get().log("onInitComplete")
                // 默认回到对应的index
                if (wallpaperList[currentIndex] is WallpaperParamEntity){
                    // Waits for the next layout pass so scrollToPosition and findViewByPosition
                    // see laid-out children; the listener removes itself so this runs once.
                    binding.imageRecycleView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // 确保视图已经完成布局
                            binding.imageRecycleView.scrollToPosition(currentIndex)
                            BgLog.get().log("recycle滚动到 $currentIndex")
                            playAt(currentIndex)
                            binding.imageRecycleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }

            override fun onPageSelected(
                position: Int,
                isBottom: Boolean,
            ) {
                BgLog.get().log("onPageSelected = $position")

                // Set first so isImageType, isVideoType and the button handlers read the newly
                // selected page.
                currentIndex = position
                if (wallpaperList[position] is WallpaperParamEntity){
                    binding.btnAdUnlock.visibility = View.VISIBLE
                    playAt(currentIndex)
                    binding.title.text = (wallpaperList[position] as WallpaperParamEntity).name

                    // 更新按钮状态
                    if ((wallpaperList[position] as WallpaperParamEntity).isUnlocked){
                         binding.btnAdUnlock.setProgressText("应用")
                    }else{
                        updateUnlockButtonText()
                    }

                }else{
                    // INVISIBLE keeps the button's space in the layout, and the player is paused
                    // because ad pages have no wallpaper media.
                    binding.btnAdUnlock.visibility = View.INVISIBLE
                    videoPlayer.pausePlayback()
                }
            }
        })
    }

    fun playAt(wallpaperSelectedIndex: Int) {
        playVideoAt(wallpaperSelectedIndex)
    }

    /**
     * Returns quietly when the page's view is not laid out yet; the choice of image or video comes
     * from currentIndex, not from position, so both must name the same page.
     */
    fun playVideoAt(position: Int) {
        BgLog.get().log("开始播放 = $position")
        val findViewByPosition =
            viewPagerLayoutManager!!.findViewByPosition(position)
        if (findViewByPosition == null){
            BgLog.get().log("findViewByPosition为空")
            return
        }
        viewPagerLayoutManager!!.findViewByPosition(position)?.let {view ->
            val rlContainer =  view.findViewById<ViewGroup>(R.id.rl_container)!!
            BgLog.get().log("开始播放啦啦啦")
            val ivCover = rlContainer.findViewById<ImageView>(R.id.wallpaper_item_detail_img)!!
            val mediaContainer = rlContainer.findViewById<FrameLayout>(R.id.wall_paper_item_mediaContainer)!!

            if (isImageType()){ // 图片类型
                BgLog.get().log("图片类型")
                ivCover.visibility =  View.VISIBLE
                // An image page pauses any video from a previous page and shows the cover, loaded
                // from the entity path at full screen size.
                videoPlayer.pausePlayback()

                Glide.with(ivCover)
                    .load((wallpaperList[position] as WallpaperParamEntity).path)
                    .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .into(ivCover)
            }else if (isVideoType()){
                BgLog.get().log("视频类型")
                // The callback attaches an observer to the returned status LiveData, tied to the
                // fragment's lifecycle; the cover stays visible while buffering and hides once
                // playback is ready.
                videoPlayer.playVideo(mediaContainer,(wallpaperList[position] as WallpaperParamEntity).path){statusLiveData ->
                    statusLiveData.observe(this@WallpaperDetailFragment) { status ->
                        when (status.state) {
                            PlayState.BUFFERING ->{
                                BgLog.get().log("PlayState.BUFFERING")
                                ivCover.visibility =  View.VISIBLE
                            }
                            PlayState.READY ->{
                                BgLog.get().log("PlayState.READY")
                                // Rechecks the type at the moment the state arrives, which reads
                                // currentIndex as it is then.
                                if (isVideoType()){
                                    ivCover.visibility =  View.GONE
                                }else if (isImageType()){
                                    ivCover.visibility =  View.VISIBLE
                                }
                            }
                            PlayState.PLAYING ->{
                                BgLog.get().log("PlayState.PLAYING")
                            }
                            PlayState.COMPLETE ->{
                                BgLog.get().log("PlayState.COMPLETE")
                            }
                            else -> { }
                        }
                    }
                }
            }
        }
    }

     /**
      * Loads the bitmap on the IO dispatcher, so the result is handed over with postValue instead
      * of setValue.
      */
     fun downImageFile(){
         lifecycleScope.launch(Dispatchers.IO){
             val imageUrl = (wallpaperList[currentIndex] as WallpaperParamEntity).path
             val decode = BitmapLoader.loadBitmap(imageUrl)
             wallpaperViewModel.bitmapLiveData.postValue(decode)
         }
    }

    private fun handleBtnTextIsUse() {
        val pageEventTracker = PageEventTracker.INSTANCE
        pageEventTracker.trackBackgroudSaveShareClick()
        pageEventTracker.trackBackgroudSavePageShow()
        // An image page only shows the lock screen tip dialog; the rest of this method handles
        // video pages.
        if (isImageType()) {
            LockScreenTipDialog.newInstance().show(parentFragmentManager,"LockScreenTipDialog")
        }else if (isVideoType()){
            // Set only by a completed video download in the unlock flow, so a video unlocked
            // earlier without a download in this fragment reaches the downloading toast instead.
            // When the file holds another page's video, this page's is downloaded into it again
            // first, and the toast tells of that download.
            if (isRemoveWallpaper && downloadedIndex != currentIndex) {
                isRemoveWallpaper = false
                downloadedIndex = currentIndex
                BitmapLoader.downloadVideo(url = (wallpaperList[currentIndex] as WallpaperParamEntity).path,
                    WallpaperPath.INSTANCE.wallpaperPath) { progress: Int, isComplete: Boolean ->
                    isRemoveWallpaper = isComplete
                    // The progress update is posted to the main dispatcher through lifecycleScope,
                    // so no update runs after the fragment's lifecycle is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) { binding.btnAdUnlock.setProgress(progress) }
                }
            }
            if (isRemoveWallpaper){
                BgLog.get().log("准备销毁壁纸")
                // If this app's video service is already the live wallpaper, no chooser is opened
                // and only the success toast is shown.
                if (!isLiveWallpaperSet( requireContext())){
                    BgLog.get().log("准备设置壁纸")
                    val intent = Intent()
                    intent.action = WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
                    intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(requireContext() , VideoWallpaperService::class.java)
                    )
                    // Registered before the chooser starts so the change is caught; on change it
                    // logs an event, waits 500 ms, then shows the info dialog through adHelper.
                    VideoWallpaperService.setWallpaperChangedListener(object : VideoWallpaperService.OnWallpaperChangedListener{
                        override fun onWallpaperChanged() {
                            BgLog.get().log("壁纸被更新了")
                            pageEventTracker.trackBackgroudSaveGoonClick()
                            lifecycleScope.launch {
                                delay(500)
                                adHelper.showDialog(WallpaperInfoDialogHolder(), parentFragmentManager, "WallpaperAdOkDialog") {}
                            }
                        }
                    })
                    startActivity(intent)
                }else{
                    Toast.makeText(AppContext.getApplication2(),"壁纸设置成功",Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(AppContext.getApplication2(),"壁纸正在下载",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Type "1" marks an image; ad items give false.
     */
    fun isImageType() : Boolean {
        val checkItem = wallpaperList[currentIndex]
        return if (checkItem is WallpaperParamEntity) {
            checkItem.type == "1"
        } else {
            false
        }
    }

    fun updateUnlockButtonText() {
        val btn = binding.btnAdUnlock
        // The label depends on the ad unlock state reported by AdResultConsumer.isUnlocked().
        if (AdResultConsumer.isUnlocked()) {
            btn.setProgressText("解锁壁纸")
        } else {
            btn.setProgressText("看视频解锁壁纸")
        }
    }

    fun isVideoType(): Boolean {
        val checkItem = wallpaperList[currentIndex]
        return if (checkItem is WallpaperParamEntity) {
            checkItem.type == "2"
        } else {
            false
        }
    }

    /**
     * Runs function only when the dialog reports CLOSE, and the dialog is hosted in this
     * fragment's childFragmentManager.
     */
    fun showAdDialog(swCode: String, function: () -> Unit) {
        val manager = childFragmentManager
        AdDialogManager.showAdDialog(swCode, manager) { status ->
            when (status) {
                AdStatus.CLOSE -> function.invoke()
                else -> {}
            }
        }
    }

    /**
     * The download starts at once, alongside the ad dialog; the apply label is set either when the
     * dialog closes or when a video download completes, whichever comes first.
     */
    private fun handleBtnTextIsUnlock() {
        PageEventTracker.INSTANCE.trackBackgroudCutoutQuitpopupsShow()
        showAdDialog("bz_video") {
            PageEventTracker.INSTANCE.trackBackgroudCutoutQuitpopupsYesClick()
            binding.btnAdUnlock.setProgressText("应用")
            (wallpaperList[currentIndex] as WallpaperParamEntity).isUnlocked = true
        }
        if (isImageType()) {
            downImageFile()
        } else if(isVideoType()) {
            val targetFile = WallpaperPath.INSTANCE.wallpaperPath
            BgLog.get().log("path = $targetFile")
            // Recorded before the download starts so handleBtnTextIsUse treats this page's video
            // as the one in the target file.
            downloadedIndex = currentIndex
           BitmapLoader.downloadVideo(url = (wallpaperList[currentIndex] as WallpaperParamEntity).path,
                targetFile) { progress: Int, isComplete: Boolean ->
                        isRemoveWallpaper = isComplete
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.btnAdUnlock.setProgress(progress)
                            if (isComplete == true){
                                binding.btnAdUnlock.setProgressText("应用")
                            }
                        }
                }
        }
    }

}
