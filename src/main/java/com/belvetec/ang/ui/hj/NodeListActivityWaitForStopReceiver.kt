/*
 * Sets a shared AtomicReference to true when the service broadcasts stop success. The flag is
 * never reset here, so each wait needs a cleared reference.
 */
package com.belvetec.ang.ui.hj

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belvetec.ang.service.AngVpnService
import java.util.concurrent.atomic.AtomicReference

class NodeListActivityWaitForStopReceiver(private val done: AtomicReference<Boolean?>) : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        // Other messages and a null intent are ignored.
        if (intent?.getIntExtra(AngVpnService.EXTRA_KEY, 0) == AngVpnService.MSG_STOP_SUCCESS) {
            done.set(true)
        }
    }
}
