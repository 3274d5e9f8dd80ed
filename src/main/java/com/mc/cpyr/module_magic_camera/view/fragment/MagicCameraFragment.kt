/*
 * Builds the magic camera home screen: a two-column grid of four effect cards, a tab bar with a
 * ViewPager2 of tag pages, a countdown label, toolbar buttons and either a new-user guide dialog
 * or a home ad dialog. Tag data flows from WallpaperViewModel.wallpaperData through updateTags
 * into its tags, then into MainViewModel.tabsLiveData, and setupTabs turns each emission into the
 * tabItems pages and a fresh pager adapter. The tabItems list and selectedTabIndex are shared by
 * setupTabs, the ErrorState branch of the page-state observer and the go-top button. The countdown
 * timer is created in onResume and cancelled and cleared in onStop, so each resume starts from a
 * freshly computed remaining time.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.sdk.prepare.ContainerRouter
import app.sdk.prepare.ViewClickKt
import com.common.pipe.util.RouterUtils
import app.context.AppContext
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.base.dialog.DialogHelper
import com.mc.cpyr.base.nav.MoreNavigator
import com.mc.cpyr.base.page.BaseViewModel
import com.mc.cpyr.base.page.BaseVmFragment
import com.mc.cpyr.base.page.ErrorState
import com.mc.cpyr.base.page.LoadState
import com.mc.cpyr.base.page.SuccessState
import com.mc.cpyr.common.ad.CameraHomeAdDialog
import app.log.Logger
import com.mc.cpyr.common.magic.MagicState
import app.analytics.PageEventTracker
import com.mc.cpyr.common.stat.UsageStat
import app.bgchange.EffectType
import com.mc.cpyr.common.vm.MainViewModel
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding
import com.mc.cpyr.module_magic_camera.model.MagicCardItem
import com.mc.cpyr.module_magic_camera.util.CountDownHelper
import com.mc.cpyr.module_magic_camera.view.adapter.MagicCardAdapter
import app.magic.recommend.dialog.MagicRecommendDialog
import com.mc.cpyr.module_magic_camera.view.tab.MagicCameraTabFragment
import app.pool.AppConfig
import app.wallpaper.vm.WallpaperViewModel
import app.pool.EventDispatcher
import com.tz.gg.pipe.h5.H5Play
import com.tz.gg.router.ServiceRouter
import ui.common.DimensionKt
import org.ui.toolbar.ToolbarStyle

@Route(path = "/magic/camera/home")
class MagicCameraFragment : BaseVmFragment<MagicFragmentMainBinding>() {
    /**
     * Scoped to the activity, so every fragment of the same activity gets the same MainViewModel;
     * it is also handed to the base class through getViewModel2.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MainViewModel::class.java)
    }

    /**
     * Replaced by a new adapter on every setupTabs call.
     */
    private lateinit var wallpaperAdapter: FragmentStateAdapter
    /**
     * Time of the last card tap, used for a 1000 ms debounce; it is updated on every tap,
     * including ignored ones.
     */
    private var lastClickTime: Long = 0
    /**
     * Set by onTabSelected and used by the go-top button to choose the tabItems page to scroll.
     */
    private var selectedTabIndex = 0 // 默认选中第一个标签
    private lateinit var adapter: MagicCardAdapter
    /**
     * Null whenever no timer is running; startCountDown only creates a timer while this is null.
     */
    private var countDownTimer: CountDownTimer? = null

    private val dialogHelper by lazy { DialogHelper(this) }

    /**
     * Filled by initCardItems and handed to MagicCardAdapter, so a click position indexes straight
     * into this list.
     */
    private val cardItems = mutableListOf<MagicCardItem>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MagicFragmentMainBinding = MagicFragmentMainBinding.inflate(inflater, container, false)

    // 设置标签页
    private fun setupTabs(tabs: List<String>) {
        // Drops the pages from any earlier tab emission, so tabItems[i] always matches tabs[i] for
        // the current list.
        tabItems.clear()
        // Local factory, so prebuilt pages and pages built later in createFragment get the same
        // arguments.
        fun tabPage(tab: String, index: Int) = MagicCameraTabFragment.newInstance(
            "MAGIC_CAMERA_TAB_FRAGMENT",
            tab,
            "MAGIC_CAMERA_TAB_INDEX_FRAGMENT",
            index
        )
        tabs.forEachIndexed { index, tab ->
            tabItems.add(tabPage(tab, index))
        }

        // Page count comes from the tabs list captured here, not from tabItems.
        wallpaperAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Pages come from the prebuilt tabItems list rather than being created here, so
                // the fragment keeps direct references for scrollToTop. If that list has been
                // emptied, a page is built here from the same tabs list instead.
                return tabItems.getOrNull(position) ?: tabPage(tabs[position], position)
            }
        }
        // Keeps one page on each side of the current one alive.
        binding.magicCameraHomeViewPager.offscreenPageLimit = 1
        // The pager does not save or restore its own state, so after recreation pages come only
        // from the current adapter.
        binding.magicCameraHomeViewPager.isSaveEnabled = false
        binding.magicCameraHomeViewPager.adapter = wallpaperAdapter
        // The mediator labels each tab from tabs[position] and keeps the tab bar and the pager
        // selection in step.
        TabLayoutMediator(
            binding.magicCameraHomeTab,
            binding.magicCameraHomeViewPager,
            true,
            true
        ) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // 切换标签时更新样式并打点
        binding.magicCameraHomeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Moves the old tab back to the normal style.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Stored before styling so the go-top button scrolls the page that is now visible.
                selectedTabIndex = tab?.position!!
                // 打印当前选中标签
                Logger.tag("MagicCamera").d("当前的tab select = $selectedTabIndex, text = ${tab?.text}")
                // Every selection is reported twice: once to the page tracker, and once as an
                // event that carries the tab text under the "from" key.
                PageEventTracker.INSTANCE.trackBackgroudFlowTabClick()
                EventDispatcher.dispatch(
                    "Z_backgroud_flow_tab_click",
                    mapOf("from" to tab?.text.toString())
                )
                styleTab(tab, true)
            }

        })

        // 默认选中第一个
        styleTab(binding.magicCameraHomeTab.getTabAt(0), true)
    }

    // 启用 AppBar 滚动
    private fun enableScrollingAppBar() {
        // The cast holds only while llInclude is a direct child of the AppBarLayout.
        val params = binding.llInclude.layoutParams as AppBarLayout.LayoutParams
        // Assignment replaces any flags set before it, so only plain scroll remains.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
    }

    // 禁用 AppBar 滚动
    private fun disableScrollingAppBar() {
        // Turning the flag off keeps the header fixed while the list scrolls.
        val params = binding.llInclude.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    }

    /**
     * Appends in a fixed order, so grid positions 0 to 3 are childhood, gender, cartoon and age;
     * the list is not cleared first.
     */
    private fun initCardItems() {
        val type1 = EffectType.BACK_CHILDHOOD
        cardItems.add(
            MagicCardItem(
                type = type1,
                icon = R.drawable.magic_camera_home_back_childhood_icon,
                title = type1.label,
                desc = "点击看看童年的你"
            )
        )
        val type2 = EffectType.SWAP_GENDER
        cardItems.add(
            MagicCardItem(
                type = type2,
                icon = R.drawable.magic_camera_home_gender_icon,
                title = type2.label,
                desc = "一秒切换照片性别"
            )
        )
        val type3 = EffectType.CARTOON
        cardItems.add(
            MagicCardItem(
                type = type3,
                icon = R.drawable.magic_camera_home_cartoon_icon,
                title = type3.label,
                desc = "一键变身漫画人物"
            )
        )
        val type4 = EffectType.AGE_CHANGE
        cardItems.add(
            MagicCardItem(
                type = type4,
                icon = R.drawable.magic_camera_home_ageing_icon,
                title = type4.label,
                desc = "查看你变老的过程"
            )
        )
    }

    /**
     * The guide dialog appears only while the open count is 0 or 1.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 弹出新用户引导弹窗
        if (shouldShowUserGuide()) {
            dialogHelper.show(
                MagicRecommendDialog(),
                parentFragmentManager,
                "NewUserGuideDialog"
            ) { }
        }
    }

    /**
     * Shown from onResume once the guide no longer applies.
     */
    private fun showHomeAdDialog() {
        Logger.tag("MagicCamera").d("MagicCameraFragment 展示首页插屏广告")
        val dialog = CameraHomeAdDialog()
        dialog.showDialog(parentFragmentManager, "CameraHomeAdDialog")
    }

    /**
     * With an open count of 0 or 1 this returns true; onResume uses the negation, so for a given
     * count either the guide or the ad dialog is shown, not both.
     */
    private fun shouldShowUserGuide(): Boolean {
        return UsageStat.get().openCount() < 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the binding here, and setupListeners needs it, so it must run
        // after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        Logger.tag("MagicCamera").d("MagicCameraFragment onCreateView")
        setupListeners()
        return view
    }

    override fun onResume() {
        super.onResume()
        Logger.tag("MagicCamera").d("MagicCameraFragment onResume")
        // Load and Error both show the spinner and tip, while Success hides them. Error also
        // empties tabItems, so the go-top button does nothing and the pager builds its pages on
        // demand.
        viewModel.pageState.observe(this) {
            when (it) {
                is LoadState -> {
                    Logger.tag("MagicCamera").d("LoadState")
                    binding.magicCameraHomeLoading.visibility = View.VISIBLE
                    binding.magicCameraHomeLoadTip.visibility = View.VISIBLE
                }

                is SuccessState -> {
                    Logger.tag("MagicCamera").d("SuccessState")
                    binding.magicCameraHomeLoading.visibility = View.GONE
                    binding.magicCameraHomeLoadTip.visibility = View.GONE
                }

                is ErrorState -> {
                    Logger.tag("MagicCamera").d("ErrorState")
                    binding.magicCameraHomeLoading.visibility = View.VISIBLE
                    binding.magicCameraHomeLoadTip.visibility = View.VISIBLE
                    tabItems.clear()
                }
            }
        }
        // Does nothing if a timer from an earlier resume is still set.
        startCountDown()

        if (!shouldShowUserGuide()) {
            showHomeAdDialog()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the field lets the next startCountDown build a timer from the new remaining
        // time.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Counts down to CountDownHelper's end time and shows the rest each second. Example: with
     * 30000 ms left there are about 30 ticks. If the difference is zero or negative, an Android
     * CountDownTimer finishes at once and the label is not updated.
     */
    private fun startCountDown() {
        // 目标时间
        val targetTime = CountDownHelper.getEndTime()
        // 当前时间
        val currentTime = System.currentTimeMillis()
        val timeDiff = targetTime - currentTime
        Logger.tag("MagicCamera").d("时间差为${timeDiff}")

        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(timeDiff, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Skips the text update while the host activity is finishing.
                    if (!requireActivity().isFinishing) {
                        binding.magicCameraRedCount.magicCameraRedText.text =
                            CountDownHelper.format(millisUntilFinished)
                    }
                }

                override fun onFinish() {
                }
            }
            countDownTimer?.start()
        }
    }

    override fun getViewModel2(): BaseViewModel = viewModel

    /**
     * Public, lazily created list of tab pages, indexed by tab position.
     */
    val tabItems: MutableList<MagicCameraTabFragment> by lazy { mutableListOf() }

    private fun setupListeners() {
        // The header stays fixed until the first wallpaper value arrives.
        disableScrollingAppBar()

        // Each wallpaper emission turns header scrolling back on and passes the value to
        // updateWallpaper.
        viewModel.wallpaperLiveData.observe(viewLifecycleOwner) {
            Logger.tag("MagicCamera").d("wallPaperLiveData为空")
            enableScrollingAppBar()
            viewModel.updateWallpaper(it)
        }
        // Each new tag list rebuilds the tabs and the pager from scratch.
        viewModel.tabsLiveData.observe(viewLifecycleOwner) {
            setupTabs(it)
        }
        // 壁纸列表到达后按标签分页
        val wallpaperViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WallpaperViewModel::class.java)
        // Chain: wallpaper list, then updateTags, then tags, then tabsLiveData, then setupTabs.
        wallpaperViewModel.wallpaperData.observe(viewLifecycleOwner) { wallpaperViewModel.updateTags(it) }
        wallpaperViewModel.tags.observe(viewLifecycleOwner) { viewModel.tabsLiveData.value = it }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Example: an offset of -1200 shows the go-top button, while -800 or 0 hides it
                // and keeps its space.
                if (verticalOffset < -1000) {
                    // AppBarLayout 已经滚动到特定位置
                    binding.magicCameraHomeGoTop.visibility = View.VISIBLE
                } else {
                    binding.magicCameraHomeGoTop.visibility = View.INVISIBLE
                }
            }
        })

        // 回到顶部按钮点击事件
        binding.magicCameraHomeGoTop.setOnClickListener {
            // Resolves to null when the AppBarLayout has no AppBarLayout.Behavior, and then the
            // click does nothing.
            val params =
                (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayout.Behavior
            params?.let { behavior ->
                // AppBar 已滚动时，列表回到顶部并展开 AppBar
                if (behavior.topAndBottomOffset != 0 && tabItems.size > 0) {
                    tabItems[selectedTabIndex].scrollToTop()

                    // Resetting the behavior offset expands the app bar again after the page has
                    // scrolled.
                    behavior.setTopAndBottomOffset(0)
                }
            }
        }

        // Wrapped in ViewClickKt.setOnceClickAction rather than a plain listener.
        ViewClickKt.setOnceClickAction(binding.magicCameraInc.magicCameraMore) {
            MoreNavigator.open()
        }
    }

    // 样式化选中标签
    private fun styleTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        // The custom layout is set only once per tab and reused on later style changes.
        if (tab?.customView == null) {
            tab?.setCustomView(R.layout.magic_camera_tab_select)
        }
        val customView = tab?.customView
        val textView =
            customView?.findViewById<TextView>(R.id.tab_custom_text_select)
        // Both branches copy the tab text into the custom view at 20sp; only the bold typeface and
        // the colour differ.
        if (isSelected) {
            textView?.let {
                it.text = tab?.text.toString() // 设置tab文本
                it.textSize = 20f // 设置文本大小
                it.setTextColor(context?.resources?.getColor(R.color.tab_text_color_select2)!!)
                it.typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            textView?.let {
                it.text = tab?.text.toString() // 设置tab文本
                it.textSize = 20f // 设置文本大小
                it.typeface = Typeface.DEFAULT
                it.setTextColor(context?.resources?.getColor(R.color.tab_text_color)!!)
            }
        }
    }

    /**
     * For one fixed package name, the More button is removed, the settings button is hidden but
     * keeps its space, and the title is replaced.
     */
    override fun initLayout() {
        Logger.tag("MagicCamera").d("initLayout")
        Logger.tag("MagicCamera").d("趣拍packageName = ${AppContext.getAppContext().packageName}")

        if (AppContext.getAppContext().packageName == "com.mvideoc.qp") {
            binding.magicCameraInc.magicCameraMore.visibility = View.GONE
            binding.magicCameraInc.magicCameraSetting.visibility = View.INVISIBLE
            binding.magicCameraInc.magicCameraTitle.text = "美化"
        }

        setupToolbar()
        initCardItems()
        // The adapter gets the cardItems list that initCardItems has just filled.
        adapter = MagicCardAdapter(cardItems)
        binding.magicCameraInc.magicCameraList.adapter = adapter
        // The grid layout manager is attached only while the fragment is added.
        if (isAdded) {
            binding.magicCameraInc.magicCameraList.layoutManager = GridLayoutManager(requireContext(), 2)
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with lastClickTime at 5000, a tap at 5800 is ignored and moves
                // lastClickTime to 5800, so a tap at 6500 is ignored too; a tap at 6900 passes.
                if (currentTimeMillis - lastClickTime > 1000) {
                    val type = cardItems[position].type
                    // The chosen effect is stored in MagicState before navigating, so the preview
                    // page can read which effect was picked.
                    MagicState.setCurrentType(type)
                    Logger.tag("MagicCamera").d("type = ${type}")
                    // 按类型打点
                    when (type) {
                        EffectType.CARTOON -> PageEventTracker.INSTANCE.trackHomeCartoonClick()
                        EffectType.SWAP_GENDER -> PageEventTracker.INSTANCE.trackHomeGenderClick()
                        EffectType.BACK_CHILDHOOD -> PageEventTracker.INSTANCE.trackHomeChildhoodClick()
                        EffectType.AGE_CHANGE -> PageEventTracker.INSTANCE.trackHomeAgedClick()
                        else -> {
                        }
                    }
                    // 跳转照片预览页
                    ARouter.getInstance().build("/photo/preview").navigation()
                }
                // Runs for ignored taps too, so steady tapping faster than once a second keeps
                // being ignored.
                lastClickTime = currentTimeMillis
            }
        })
        // The banner opens the background-change route.
        ViewClickKt.setOnceClickAction(binding.magicCameraInc.magicBannerAnim) {
            PageEventTracker.INSTANCE.trackHomeBannerClick()
            RouterUtils.navigate(requireActivity(), "/change/background/bg")
        }
        // The red-packet image and the toolbar HongBao button both report a click and open the
        // same /h5/play service, if the router returns one.
        ViewClickKt.setOnceClickAction(binding.magicCameraRedCount.magicCameraRedImg) {
            PageEventTracker.INSTANCE.trackWallpaperRedClick()
            val activity = activity
            if (activity is Activity) {
                val play = ServiceRouter.get("/h5/play") as H5Play?
                play?.open(requireContext())
            }
        }
    }


    // 设置 Toolbar
    private fun setupToolbar() {
        ToolbarStyle.setColor(
            binding.magicCameraInc.magicCameraToolbar,
            R.color.white
        )
        // The 8dp top offset is applied only while the fragment is added.
        if (isAdded) {
            ToolbarStyle.setTopOffset(
                binding.magicCameraInc.magicCameraToolbar,
                DimensionKt.dpToPx(8)
            )

        }
        (requireActivity() as? AppCompatActivity)?.let {
            // The toolbar becomes the activity's action bar with its default title hidden, leaving
            // the layout's own title view.
            it.setSupportActionBar(binding.magicCameraInc.magicCameraToolbar)
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        binding.magicCameraInc.magicCameraSetting.setOnClickListener {
            PageEventTracker.INSTANCE.trackSettingClick()
            ContainerRouter.INSTANCE.openSettings(requireContext())
        }
        // AppConfig decides whether the button is shown; when hidden it still keeps its space.
        binding.magicCameraInc.magicCameraHongBao.visibility =
            if (AppConfig.shouldHideHongBao()) View.INVISIBLE else View.VISIBLE
        binding.magicCameraInc.magicCameraHongBao.setOnClickListener {
            PageEventTracker.INSTANCE.trackHongBaoClick()
            (activity as? Activity)?.let {
                val play = ServiceRouter.get("/h5/play") as H5Play?
                play?.open(requireContext())
            }
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onFirstResume() {
        super.onFirstResume()
    }
}
