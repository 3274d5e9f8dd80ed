/*
 * Forwards every change of the nullable connection-info source to the Boolean mediator as true,
 * ignoring the value itself.
 */
package com.vellafen.module.wifi.ui.wifiList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.modules.network.data.model.ConnectInfo

class LiveDataTrueObserver(private val mediator: MediatorLiveData<Boolean>) : Observer<ConnectInfo?> {

    override fun onChanged(t: ConnectInfo?) {
        mediator.value = true
    }
}
