/*
 * Times one TCP connect on the IO dispatcher.
 */
package com.belvetec.ang.handler

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SpeedtestManager {

    private const val TCP_TIMEOUT_MS = 3000

    /** 测量到 host:port 的 TCP 连接耗时（毫秒），失败返回 -1 */
    suspend fun tcping(host: String, port: Int): Long = withContext(Dispatchers.IO) {
        try {
            Socket().use { socket ->
                val start = System.nanoTime()
                // The address is built after start is taken, so the host-name lookup counts toward
                // the time. For example, 25,400,000 ns becomes 25 ms after integer division.
                socket.connect(InetSocketAddress(host, port), TCP_TIMEOUT_MS)
                (System.nanoTime() - start) / 1_000_000
            }
        } catch (e: Exception) {
            -1L
        }
    }
}
