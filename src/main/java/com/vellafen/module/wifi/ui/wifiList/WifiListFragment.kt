/*
 * Shows nearby Wi-Fi networks and status rows in a swipe-to-refresh list with an ad slot, backed
 * by an activity-scoped AdViewModel. On resume it asks NetworkData to reload the connection info
 * and the Wi-Fi list. A mediator merges changes of either and passes both current values to the
 * view model, whose wifiList output is drawn by updateWifiList. Row taps open a menu, start a
 * connection, or send a status row to the matching permission or settings action.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.os.Build
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.strings.decode.StringDecoder
import app.ui.base3.BaseAdapter2
import app.ui.mvvm.BaseBindingFragment
import app.modules.common.util.LocationSettingUtils
import app.util3.ResourceUtils
import app.modules.common.util.WifiSettingUtils
import app.modules.wifi.core.ui.model.AdViewModel
import app.wifi.action.map.EventViewModelFactory
import app.modules.wifi.core.ui.dialog.WifiMenuDialog
import app.modules.wifi.core.ui.item.DislikeState
import app.modules.wifi.core.ui.item.NetworkStateAdapter
import app.modules.wifi.core.databinding.WifiFragmentWifiListBinding
import app.adapter.list.WarningListAdapter
import oOooo0.ooooOo0O.oOooo0.network.NetworkData
import app.core.common.net.wifi.WifiStateType as NetworkState
import app.wifi.core.data.model.WifiInfo
import app.modules.wifi.core.R
import app.log.Logger
import app.modules.wifi.core.connect.WifiConnector

@Route(path = "/wi/fragment/wifi_list")
class WifiListFragment : BaseBindingFragment<WifiFragmentWifiListBinding, AdViewModel>() {

    /**
     * Built lazily so the two click listeners declared further down are already set on first use;
     * rows go by class, WifiInfo to DislikeState and NetworkState to NetworkStateAdapter.
     */
    private val wifiAdapter: WarningListAdapter by lazy {
        val warningListAdapter = WarningListAdapter()
        val warningItemAdapter = DislikeState()
        warningItemAdapter.setOnItemClickListener(wifiItemClickListener)
        warningListAdapter.registerAdapter(WifiInfo::class, warningItemAdapter)

        val networkStateAdapter = NetworkStateAdapter()
        networkStateAdapter.setOnItemClickListener(networkStateClickListener)
        warningListAdapter.registerAdapter(NetworkState::class, networkStateAdapter)

        return@lazy warningListAdapter
    }

    /**
     * Pending delayed list update, replaced for every new list.
     */
    private var updateJob: Job? = null
    /**
     * Time an update was requested, stored only once that update is applied; zero before the first
     * one.
     */
    private var lastUpdateTime = 0L

    override fun createViewModel(): AdViewModel {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its LiveData.
        return ViewModelProvider(
            requireActivity(),
            EventViewModelFactory()
        ).get(AdViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_wifi_list
    }

    override fun initView() {
        viewModel.loadAd(requireActivity(), StringDecoder.decryptString(), mBinding.wifiListAdLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so the list reflects changes made while paused, such as in the
        // permission or settings screens opened from status rows.
        NetworkData.instance.loadConnectInfo()
        NetworkData.instance.loadWifiInfoList()
    }


    override fun observeUiState() {
        super.observeUiState()

        // Emits true whenever either source changes; its sources are observed only while it has an
        // active observer, here tied to the view lifecycle.
        val liveData1 = MediatorLiveData<Boolean>()
        liveData1.addSource(NetworkData.instance.connectInfo, LiveDataTrueObserver(liveData1))
        liveData1.addSource(NetworkData.instance.wifiInfoList, object : Observer<List<WifiInfo>?> {
            override fun onChanged(wifiList: List<WifiInfo>?) {
                //刷新完毕
                viewModel.refreshing.value = false
                liveData1.value = true
            }
        })
        liveData1.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(flag: Boolean?) {
                if (flag != true) return
                // Both values are read fresh from NetworkData rather than from the event, so
                // either change sends the latest pair, and either may still be null.
                val connectInfo = NetworkData.instance.connectInfo.value
                val wifiInfoList = NetworkData.instance.wifiInfoList.value
                viewModel.updateWifiInfoList(connectInfo, wifiInfoList)
            }
        })

        //更新WIFI列表
        viewModel.wifiList.observe(viewLifecycleOwner, object : Observer<List<Any>> {
            override fun onChanged(wifiInfoList: List<Any>) {
                updateWifiList(wifiInfoList)
            }
        })

        //刷新完毕
        viewModel.refreshing.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(refreshing: Boolean?) {
                // Any emitted value stops the spinner; the swipe layout starts it itself when the
                // user pulls.
                mBinding.wifiListRefresh.isRefreshing = false
            }
        })
    }

    private val wifiItemClickListener = object : BaseAdapter2.OnItemClickListener<WifiInfo> {
        // A tap on the row's more icon opens the menu dialog for that network; any other tap
        // inside the row starts a connection to it.
        override fun onItemClick(view: View, position: Int, t: WifiInfo) {
            //点击Item的竖向点
            if (view.id == R.id.item_wifi_info_more_iv) {

                Logger.d("WifiListFragment", "onItemClick: DisplayMore position:$position, t:$t")

                val dialog = WifiMenuDialog.newInstance(t as WifiInfo)
                dialog.show(parentFragmentManager, "WifiMenuDialogFragment")
            } else
            //点击Item
            {

                Logger.d("WifiListFragment", "onItemClick: other position:$position, t:$t")

                WifiConnector.connect(requireActivity(), t as WifiInfo)
            }
        }
    }

    /**
     * 点击状态Item去申请定位权限或设置页面
     */
    private val networkStateClickListener = object : BaseAdapter2.OnItemClickListener<NetworkState> {
        override fun onItemClick(view: View, position: Int, t: NetworkState) {
            Logger.d("WifiListFragment", "onItemClick: t:$t")

            // Missing permission asks for it, location off opens location settings, Wi-Fi off
            // switches Wi-Fi on, and every other status opens Wi-Fi settings.
            when (t) {
                NetworkState.TYPE_LOCATION_PERMISSION -> {
                    viewModel.requestLocationPermission(requireActivity())
                }
                NetworkState.TYPE_LOCATION_DISABLE -> {
                    LocationSettingUtils.openLocationSetting(true)
                }
                NetworkState.TYPE_WIFI_DISABLED -> {
                    viewModel.switchWifi(true)
                }
                else -> {
                    WifiSettingUtils.openWifiSetting(true)
                }
            }
        }
    }

    /**
     * 更新Wifi列表
     * 同一时间只允许执行一次
     */
    fun updateWifiList(wifiList: List<Any>) {
        // Cancelling drops a list not yet drawn, so a burst of updates ends with only the last
        // list shown.
        updateJob?.cancel()
        updateJob = mainScope.launch {

            val nowTime = System.currentTimeMillis()
            val interval = nowTime - lastUpdateTime
            // With the last applied update at 1000 ms, a list arriving at 1300 ms (interval 300)
            // is applied after a zero delay, while one at 2000 ms (interval 1000) waits 500 ms,
            // during which a newer list cancels it.
            if (interval >= 500) {
                delay(500)
            } else {
                delay(0)
            }

            // Attached on the first update, so the recycler has no adapter until a list arrives.
            if (mBinding.wifiListRecycler.adapter == null) {
                mBinding.wifiListRecycler.adapter = wifiAdapter
            }
            wifiAdapter.setData(wifiList)
            wifiAdapter.notifyDataSetChanged()
            // Uses the time taken before the delay, so the next interval counts from when this
            // update was requested.
            lastUpdateTime = nowTime
        }
    }

    override fun initData() {
        // On API 23 and above, lays the content behind the status bar and uses dark status-bar
        // icons for the white title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window?.let {
                it.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        mBinding.titleBar.titleBarRoot.setBackgroundResource(R.color.white)
        mBinding.titleBar.toolbar.apply {
            title = "WiFi列表"
            setTitleTextColor(ResourceUtils.INSTANCE.getColor(R.color.OpenColorTextBlack))
            navigationIcon = ResourceUtils.INSTANCE.getDrawable(R.drawable.wifi_icon_back_black)
            setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    viewModel.backEvent.value = true
                }
            })
        }
        mBinding.wifiListRecycler.layoutManager = LinearLayoutManager(context)
        mBinding.wifiListRefresh.setColorSchemeResources(R.color.WifiColorGreen)

        mBinding.wifiListRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner stops when NetworkData next emits a Wi-Fi list, through the
                // refreshing flag set in observeUiState.
                viewModel.refreshWifiInfo()
                viewModel.loadAd(requireActivity(), StringDecoder.decryptString(), mBinding.wifiListAdLayout)
            }
        })
    }
}
