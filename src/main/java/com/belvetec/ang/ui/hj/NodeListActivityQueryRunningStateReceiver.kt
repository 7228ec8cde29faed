/*
 * Records in a shared AtomicReference whether the service broadcast a running or a not-running
 * message, so code holding the same reference can read the answer.
 */
package com.belvetec.ang.ui.hj

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belvetec.ang.service.AngVpnService
import java.util.concurrent.atomic.AtomicReference

class NodeListActivityQueryRunningStateReceiver(
    private val result: AtomicReference<Boolean?>
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        // Any other value, including a null intent, leaves the reference as it was.
        when (intent?.getIntExtra(AngVpnService.EXTRA_KEY, 0)) {
            AngVpnService.MSG_RUNNING -> result.set(true)
            AngVpnService.MSG_NOT_RUNNING -> result.set(false)
            else -> Unit
        }
    }
}
