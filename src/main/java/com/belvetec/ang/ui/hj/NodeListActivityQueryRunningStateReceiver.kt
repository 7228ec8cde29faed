package com.belvetec.ang.ui.hj

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicReference

class NodeListActivityQueryRunningStateReceiver(
    private val result: AtomicReference<Boolean?>
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        val key = intent?.getIntExtra("key", 0)
        when (key) {
            11 -> result.set(true)
            12 -> result.set(false)
            else -> Unit
        }
    }
}
