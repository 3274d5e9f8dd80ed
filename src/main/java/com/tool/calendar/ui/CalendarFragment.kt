/*
 * Drives the calendar home screen: a RecyclerView of typed rows fed by an activity-scoped
 * CalendarViewModel, a date wheel, a constellation wheel, and a pull-down cover that reveals a
 * loaded news page. Picking a date posts a CalendarDay to CalendarState.selectedDate. That
 * observer retitles the toolbar, syncs the date wheel and rebinds the type-0 row. Picking a
 * constellation writes the view model and CalendarState.constellation, which rebinds every row.
 * View-model LiveData results are written into the row of matching itemType through
 * updateAdapterItem. The wheels and their spacer views are lateinit fields filled while the
 * pickers are built, so the show methods depend on the init methods having run first.
 */
package com.tool.calendar.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import app.log.Logger
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.ad.callback.AdCallback
import ad.container.wrap.AdStatus
import app.ui.mvvm.BaseBindingFragment
import com.common.pipe.ad.plaque.PlaqueAdDialog
import com.common.pipe.util.NewsConfig
import com.common.pipe.util.RouterUtils
import com.module.calendar.adapter.CalendarAdapter
import com.module.calendar.data.CalendarDay
import com.module.calendar.data.CalendarState
import com.module.calendar.data.HomeItem
import com.module.calendar.stat.event.CalendarEvents
import ad.core.util.common.screen.ScreenUtils
import app.calendar.viewmodel.CalendarViewModel
import com.module.calendar.viewmodel.CalendarViewModelFactory
import com.news.feed.page.loader.NewsPageLoader
import com.tool.calendar.R
import com.tool.calendar.data.entity.BaseEntity
import com.tool.calendar.databinding.FragmentCalendarBinding
import com.tool.calendar.widget.PullCoverLayout

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Registered under this ARouter path, so it can be created by route lookup instead of by class
 * reference.
 */
@Route(path = "/calendar/home/fragment")
class CalendarFragment :
    BaseBindingFragment<FragmentCalendarBinding, CalendarViewModel>(),
    OnItemChildClickListener {

    /**
     * Spacer views taken from the two picker layouts; each is assigned inside its builder's layout
     * callback, so it exists only once that picker has been built.
     */
    private lateinit var spaceStarView: Space
    private lateinit var spaceTimeView: Space
    /**
     * Built once in initDatePicker and initStarPicker and reused on every show; the star wheel
     * holds the entries of viewModel.zodiacRanges as plain Any items.
     */
    private lateinit var pvDateChoose: TimePickerView
    private lateinit var pvStarChoose: OptionsPickerView<Any>
    /**
     * Created on first use; only clicks on these four child ids reach onItemChildClick, with this
     * fragment as the listener.
     */
    private val adapter by lazy {
        CalendarAdapter(this).apply {
            addChildClickViewIds(
                R.id.time_iv,
                R.id.cl_constellation,
                R.id.ll_knowledge_change,
                R.id.yellow_logo
            )
            setOnItemChildClickListener(this@CalendarFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_calendar
    /**
     * Scoped to the activity's ViewModelStore, so other callers asking this activity for
     * CalendarViewModel get the same instance and its LiveData.
     */
    override fun createViewModel(): CalendarViewModel =
        ViewModelProvider(requireActivity(), CalendarViewModelFactory()).get(CalendarViewModel::class.java)

    /**
     * The pickers are built before any data request; the adapter then receives the fixed row list,
     * so each row type exists before its LiveData observer looks it up.
     */
    override fun initView() {
        initDatePicker()
        initStarPicker()
        reloadData()
        adapter.setList(constellationList)
    }

    // 初始化星座选择
    private fun initStarPicker() {
        pvStarChoose =
            OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
                if (options1 < 0 || options1 >= viewModel.zodiacRanges.size) return@OnOptionsSelectListener
                // Only the first three characters of the entry become selectedZodiac before the
                // refresh, while CalendarState.constellation below gets the full entry.
                viewModel.selectedZodiac.value = viewModel.zodiacRanges[options1].substring(0, 3)
                viewModel.refresh()
                CalendarState.constellation.value = viewModel.zodiacRanges[options1]
            })
            .setLayoutRes(R.layout.pickerview_constellation, CustomListener { v ->
                val tvCancel = v.requireViewById<TextView>(R.id.tv_pickerview_cancel)
                val tvConfirm = v.requireViewById<TextView>(R.id.tv_pickerview_confirm)
                spaceStarView = v.requireViewById(R.id.sp_guide_view)
                tvCancel.setOnClickListener { pvStarChoose.dismiss() }
                tvConfirm.setOnClickListener {
                    // returnData fires the select listener above with the current wheel position;
                    // dismissing afterwards keeps the picker open if that listener throws.
                    pvStarChoose.returnData()
                    pvStarChoose.dismiss()
                }
            })
            .build<Any>()
        // Fills the single wheel from zodiacRanges, which is read once here; later changes to that
        // list do not reach the picker.
        pvStarChoose.setPicker(viewModel.zodiacRanges)
    }

    override fun initData() {
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        // With no item animator, the item change that setData raises in updateAdapterItem redraws
        // a row without the default change animation.
        binding.recycleView.itemAnimator = null
        setupListeners()
        setupPullCover()
    }

    /**
     * 观察数据变化
     */
    override fun observeUiState() {
        super.observeUiState()
        CalendarState.selectedDate.observe(this) { day ->
            binding.titleIv.text =
                "${day.year}年${day.month}月${day.day}日 周${day.week}"
            // CalendarDay months count from 1 and Calendar months from 0, so month 3 becomes index
            // 2; clear() first zeroes the time fields, leaving midnight.
            val dataCalendar =
                Calendar.getInstance().apply { clear(); set(day.year, day.month - 1, day.day) }
            // The guard lets this observer fire before initDatePicker has assigned the wheel
            // without throwing on the lateinit field.
            if (::pvDateChoose.isInitialized) {
                pvDateChoose.setDate(dataCalendar)
            }
            // Passing a null entity just re-sets row 0, forcing a rebind against the new selected
            // date.
            updateAdapterItem(0, null)
        }
        // 星座变化时刷新列表
        CalendarState.constellation.observe(this) {
            // Rebinds every row after the constellation changes, because no single row is
            // targeted.
            adapter.notifyDataSetChanged()
        }
        // 获取黄历
        viewModel.yellowCalendarLiveData.observe(this) { entity ->
            Logger.debug("---收到黄历数据--" + entity.toString())
            // Row type 1 sits at index 1 of the list set in initView.
            updateAdapterItem(1, entity)
        }

        // 数据回调UI更新
        viewModel.luckLiveData.observe(this) { entity ->
            updateAdapterItem(
                2,
                entity
            )
        }

        // 数据回调UI更新
        viewModel.knowledgeLiveData.observe(this) { entity ->
            Logger.debug("KNOWLEDGE_TYPE: $entity")
            // Type 4 is found at index 5 of the initial list, after the interleaved type-3 rows.
            updateAdapterItem(4, entity)
        }

        // 加载状态
        viewModel.loading.observe(this) {
            // The loading flag set in showAboutAdIfNeeded shows the loading view here until the
            // view model clears it.
            if (it) {
                showLoading("knowledge")
            } else {
                dismissLoading()
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the ids registered on the adapter can arrive here; the position argument is
        // ignored, so each id acts the same in whichever row holds it.
        when (view.id) {
            R.id.time_iv -> {
                CalendarEvents.onDateClick()
                showDatePicker()
            }
            R.id.cl_constellation -> {
                CalendarEvents.onConstellationClick()
                showStarPicker()
            }
            R.id.yellow_logo -> {
                CalendarEvents.onYellowCalendarClick()
                RouterUtils.navigate(requireContext(), "/calendar/constellation/fragment")
            }
            R.id.ll_knowledge_change -> {
                CalendarEvents.onKnowledgeChangeClick()
                // The knowledge change reloads data only through the ad dialog's callback.
                showAboutAdIfNeeded()
            }
        }
    }

    private fun setupListeners() {
        binding.refreshing.setOnRefreshListener {
            // The pull indicator is hidden at once, before the reload, so no completion callback
            // is needed to stop it.
            binding.refreshing.setRefreshing(false)
            adapter.notifyDataSetChanged()
            viewModel.refresh()
        }
        binding.aboutIv.setOnClickListener {
            CalendarEvents.onAboutClick()
            openAboutPage()
        }
    }

    private fun setupPullCover() {
        // Cover scrolling starts out following the news config, but the error path of the load
        // below enables it regardless.
        binding.pullCover.setEnableScroll(NewsConfig.isNewsEnabled())
        val activity = requireActivity()
        // On success the loaded news fragment replaces whatever is in calendar_news through the
        // calendar's own fragment manager, so it hides with the calendar.
        val newsLoad = NewsPageLoader(null, activity, false, false).load().subscribeBy(
            onError = {
                binding.pullCover.setEnableScroll(true)
            },
            onSuccess = {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.calendar_news, it)
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                transaction.commitAllowingStateLoss()
            }
        )
        // The news subscription is disposed when the view lifecycle is destroyed, so a late result
        // cannot replace fragments in a view that is gone.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                newsLoad.dispose()
            }
        })
        binding.pullCover.setOnPullCoverListener(object : PullCoverLayout.OnPullCoverListener {
            override fun onPull(dx: Int, dy: Int) {
            }

            // COVER swaps the toolbar for the news top bar; INVISIBLE keeps the toolbar's space in
            // the layout so nothing shifts when it returns.
            override fun onModeChanged(mode: PullCoverLayout.Mode) {
                if (mode == PullCoverLayout.Mode.COVER) {
                    CalendarEvents.onNewsCoverShow()
                    binding.newTopLayout.visibility = View.VISIBLE
                    binding.toolbar.visibility = View.INVISIBLE
                } else {
                    binding.newTopLayout.visibility = View.GONE
                    binding.toolbar.visibility = View.VISIBLE
                }
            }
        })
        binding.closeCover.setOnClickListener {
            // Returning to NORMAL fires onModeChanged, which restores the toolbar.
            binding.pullCover.setMode(PullCoverLayout.Mode.NORMAL)
        }
    }

    private fun showAboutAdIfNeeded() {
        PlaqueAdDialog.newInstance(
            adPosition = "jkzs_plaque",
            adCallBack = object : AdCallback<AdStatus> {
                // Runs for every reported status; adStatus is not inspected before the reload.
                override fun onResult(adStatus: AdStatus) {
                    viewModel.loading.value = true
                    viewModel.loadData()
                }
            }
        ).showDialog(parentFragmentManager, "AdD")
    }

    override fun onPageResume() {
        super.onPageResume()
        val selectedDay = CalendarState.selectedDate.value
        selectedDay?.let {
            // The selected date is pushed back into the view model before the refresh, so the
            // refresh uses the date chosen while the page was away.
            viewModel.updateDate(it.dateString)
        }
        viewModel.refresh()
    }

    private fun reloadData() {
        viewModel.loadData()
    }

    /**
     * 展示星座选择界面
     */
    private fun showStarPicker() {
        val pickerRelated = activity?.let {
            ScreenUtils.hasNavigationBar(it)
        }
        // When a navigation bar exists, the picker's spacer is resized to the bar's height before
        // showing; otherwise the spacer keeps its layout height.
        if (pickerRelated!!) {
            spaceStarView.layoutParams = spaceStarView.layoutParams.apply {
                height = activity?.let { it1 ->
                    ScreenUtils.getNavigationBarHeight(
                        it1
                    )
                }!!
            }
            pvStarChoose.show()
        } else {
            pvStarChoose.show()
        }
    }

    /**
     * 初始化时间选择间
     */
    private fun initDatePicker() {
        val now = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The indexed set below maps to Calendar.set(year, month, date) with zero-based months:
        // start month index 12 rolls over into January of the following year in a lenient
        // Calendar, and end index 11 is December.
        val endDate = Calendar.getInstance()

        //所选时间的起至范围
        startDate[1989, 12] = 1
        endDate[2070, 11] = 31
        pvDateChoose =
            TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                saveSelectedDate(date)
                Toast.makeText(context, formatSelectedDate(date), Toast.LENGTH_SHORT).show()
            })
                .setDate(now)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(5)
                .setLayoutRes(R.layout.pickerview_calendar, CustomListener { v ->
                    val tvCancel = v.requireViewById<TextView>(R.id.tv_pickerview_cancel)
                    val tvConfirm = v.requireViewById<TextView>(R.id.tv_pickerview_confirm)
                    val tvTradition =
                        v.requireViewById<TextView>(R.id.tv_pickerview_choose_tradition)
                    val tvGregorian =
                        v.requireViewById<TextView>(R.id.tv_pickerview_choose_gregorian)
                    spaceTimeView = v.requireViewById(R.id.sp_guide_view)
                    // The picker opens on the Gregorian tab; the first argument here is the lunar
                    // tab.
                    setGregorianTabSelected(tvTradition, tvGregorian)
                    tvTradition.setOnClickListener {
                        setTraditionTabSelected(tvTradition, tvGregorian)
                        // Tab clicks switch the wheel mode and column weights together, so the
                        // selected tab always matches the wheel content.
                        applyDateCoverState(true, v)
                    }
                    tvGregorian.setOnClickListener {
                        setGregorianTabSelected(tvTradition, tvGregorian)
                        applyDateCoverState(false, v)
                    }
                    tvCancel.setOnClickListener {
                        pvDateChoose.dismiss()
                    }
                    tvConfirm.setOnClickListener {
                        pvDateChoose.returnData()
                        pvDateChoose.dismiss()
                    }
                }).build()
    }

    private fun applyDateCoverState(isTradition: Boolean, container: View) {
        pvDateChoose.setLunarCalendar(isTradition)
        val topScale = if (isTradition) 1.4f else 1f
        // Lunar mode widens the first column to 1.4 and narrows the rest to 0.8; with four
        // columns, the first takes 1.4 of 3.8 weight units.
        val bottomScale = if (isTradition) 0.8f else 1f
        setTimePickerWeights(container, topScale, bottomScale)
    }

    /**
     * Marks the first argument selected and the second unselected.
     */
    private fun setTraditionTabSelected(selectedView: TextView, counterpartView: TextView) {
        counterpartView.isSelected = false
        selectedView.isSelected = true
    }

    /**
     * Marks the second argument selected and the first unselected; callers pass the lunar tab
     * first, so the Gregorian tab ends up selected.
     */
    private fun setGregorianTabSelected(selectedView: TextView, counterpartView: TextView) {
        counterpartView.isSelected = true
        selectedView.isSelected = false
    }

    // 时间选择器
    private fun showDatePicker() {
        val pickerRelated = activity?.let {
            ScreenUtils.hasNavigationBar(it)
        }
        if (pickerRelated!!) {
            spaceTimeView.layoutParams = spaceTimeView.layoutParams.apply {
                height = activity?.let { it1 ->
                    ScreenUtils.getNavigationBarHeight(it1)
                }!!
            }
            pvDateChoose.show()
        } else {
            pvDateChoose.show()
        }
    }

    private fun formatSelectedDate(date: Date): String {
        Log.d("getTime()", "choice date millis: ${date.time}")
        // A new formatter in the default locale is built on each call; HH gives a 24-hour clock.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    private fun saveSelectedDate(date: Date) {
        val calendarDate = Calendar.getInstance().apply {
            this.time = date
        }
        // postValue delivers on the main thread later, so the selectedDate observer runs after
        // this listener returns.
        CalendarState.selectedDate.postValue(CalendarDay.fromCalendar(calendarDate))
    }

    private fun setTimePickerWeights(container: View, topWeight: Float, bottomWeight: Float) {
        // Child 0 of the time picker container gets the top weight and every later child the
        // bottom weight.
        val timePicker = container.findViewById<View>(R.id.timepicker) as ViewGroup
        timePicker.getChildAt(0).let {
            val layoutParams = it.layoutParams
            layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = topWeight
            // The params are reassigned, not only edited, because setting layoutParams requests a
            // new layout pass.
            it.layoutParams = layoutParams
        }
        for (i in 1 until timePicker.childCount) {
            val it = timePicker.getChildAt(i)
            val layoutParams = it.layoutParams
            layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = bottomWeight
            it.layoutParams = layoutParams
        }
    }

    // 首页列表项，按类型排列
    private val constellationList by lazy {
        // Rows with types 0, 1, 2 and 4 appear once each, and three type-3 rows carrying
        // "weather_msg" are placed between them.
        listOf(
            HomeItem(0),
            HomeItem(1),
            HomeItem(
                3,
                "weather_msg"
            ),
            HomeItem(2),
            HomeItem(
                3,
                "weather_msg"
            ),
            HomeItem(4),
            HomeItem(
                3,
                "weather_msg"
            )
        )
    }

    fun updateAdapterItem(
        type: Int,
        entity: BaseEntity?
    ) {
        // Searches from the end, so a duplicated type would update only its last row; for type 2
        // in the initial list this yields index 3, and an absent type changes nothing.
        val position = adapter.data.indexOfLast { it.itemType == type }
        if (position != -1) {
            val item = adapter.data[position]
            item.entity = entity
            // The same item object is written back so the adapter reports a change at that
            // position.
            adapter.setData(position, item)
        }
    }

    // 打开关于页面
    private fun openAboutPage() {
        // The about page opens as a fragment route inside a titled container activity route.
        RouterUtils.navigateInContainer(requireContext(), "/open/activity/container_title", "/open/fragment/about")
    }
}
