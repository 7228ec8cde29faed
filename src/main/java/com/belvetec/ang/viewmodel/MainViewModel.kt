/*
 * Holds whether the VPN is running, driven by status broadcasts from AngVpnService. The receiver
 * is registered on the application context when the model is created and removed when the model is
 * cleared.
 */
package com.belvetec.ang.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belvetec.ang.service.AngVpnService

/** 首页的 VPN 运行状态，跟随 AngVpnService 的广播。 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    val isRunning = MutableLiveData(false)

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getIntExtra(AngVpnService.EXTRA_KEY, 0)) {
                AngVpnService.MSG_RUNNING, AngVpnService.MSG_START_SUCCESS -> isRunning.value = true
                AngVpnService.MSG_NOT_RUNNING, AngVpnService.MSG_START_FAILURE,
                AngVpnService.MSG_STOP_SUCCESS -> isRunning.value = false
            }
        }
    }

    init {
        AngVpnService.registerReceiver(application, stateReceiver)
        // Registering before the query ensures the reply is caught, so an already running service
        // shows as running at once.
        AngVpnService.queryState(application)
    }

    override fun onCleared() {
        runCatching { getApplication<Application>().unregisterReceiver(stateReceiver) }
        super.onCleared()
    }
}
