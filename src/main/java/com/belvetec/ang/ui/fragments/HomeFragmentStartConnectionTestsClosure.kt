/*
 * Measures TCP delay to the given server and port, then hides the progress bar and shows either
 * the delay in milliseconds or a fixed failure label.
 */
package com.belvetec.ang.ui.fragments

import android.view.View
import com.belvetec.ang.handler.SpeedtestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomeFragmentStartConnectionTestsClosure(
    private val server: String,
    private val port: Int?,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The port must not be null, because the !! throws before any connection is tried; a
        // negative delay is treated as failure below.
        val delay = SpeedtestManager.tcping(server, port!!)
        // The views may only be touched on the main thread, so the UI updates switch dispatcher
        // here.
        withContext(Dispatchers.Main) {
            fragment.pbTcp?.visibility = View.GONE
            fragment.tvTcpResult?.text = if (delay >= 0) "${delay}ms" else "失败"
        }
    }
}
