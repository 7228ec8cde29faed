package com.belvetec.ang.ui.hj

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicReference

class NodeListActivityWaitForStopReceiver(private val done: AtomicReference<Boolean?>) : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        if (intent?.getIntExtra("key", 0) == 41) {
            done.set(true)
        }
    }
}
