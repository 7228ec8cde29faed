/*
 * Runs the VPN. On each start command it tears down any running session, opens a tun interface
 * that routes all IPv4 traffic, and gives CoreController its descriptor along with a JSON config
 * built from the selected profile. Control and status travel as same-package broadcasts carrying
 * an int under EXTRA_KEY. The running flag and the tun descriptor are set only after both tun
 * setup and core start succeed, and shutdown clears them together.
 */
package com.belvetec.ang.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import com.belvetec.ang.handler.ProfileManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import libv2ray.CoreController
import java.net.InetAddress

/**
 * VPN 服务：建立 tun 接口，按当前选中的 Trojan 配置生成内核配置并启动内核。
 * 与界面之间通过广播通信（intent extra "key"）。
 */
class AngVpnService : VpnService() {

    companion object {
        private const val TAG = "AngVpnService"

        /** 发给服务的广播 */
        const val ACTION_SERVICE = "com.belvetec.ang.action.SERVICE"

        /** 服务发出的广播 */
        const val ACTION_UI = "com.belvetec.ang.action.UI"

        const val EXTRA_KEY = "key"

        /**
         * Single-digit codes are sent to the service. Codes 11 and up are sent by the service to
         * the UI.
         */
        const val MSG_QUERY_STATE = 1
        const val MSG_STOP = 4

        const val MSG_RUNNING = 11
        const val MSG_NOT_RUNNING = 12
        const val MSG_START_SUCCESS = 31
        const val MSG_START_FAILURE = 32
        const val MSG_STOP_SUCCESS = 41

        private const val SOCKS_PORT = 10808
        private const val TUN_ADDRESS = "10.10.14.1"
        private const val TUN_MTU = 1500

        /**
         * Starting the service runs onStartCommand, which starts or restarts the VPN. Stopping
         * goes through a broadcast instead, so the running service tears itself down.
         */
        fun start(context: Context) {
            context.startService(Intent(context, AngVpnService::class.java))
        }

        fun stop(context: Context) = send(context, ACTION_SERVICE, MSG_STOP)

        fun queryState(context: Context) = send(context, ACTION_SERVICE, MSG_QUERY_STATE)

        /** 注册仅限本应用的广播接收器 */
        fun registerReceiver(context: Context, receiver: BroadcastReceiver, action: String = ACTION_UI) {
            val filter = IntentFilter(action)
            // From SDK 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only this
            // app's own broadcasts reach it.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }
        }

        internal fun send(context: Context, action: String, key: Int) {
            // setPackage limits delivery to receivers inside this app.
            context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra(EXTRA_KEY, key))
        }
    }

    private var tun: ParcelFileDescriptor? = null
    private var running = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra reads as 0, which matches no branch, so the broadcast is ignored.
            when (intent?.getIntExtra(EXTRA_KEY, 0)) {
                MSG_QUERY_STATE -> send(this@AngVpnService, ACTION_UI, if (running) MSG_RUNNING else MSG_NOT_RUNNING)
                MSG_STOP -> stopVpn()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(this, receiver, ACTION_SERVICE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start command shuts down the current session first, so the old tun and core
        // are closed before new ones open.
        if (running) shutdown()
        startVpn()
        // The system will not recreate the service on its own after killing it.
        return START_NOT_STICKY
    }

    override fun onRevoke() {
        stopVpn()
    }

    override fun onDestroy() {
        runCatching { unregisterReceiver(receiver) }
        if (running) shutdown()
        super.onDestroy()
    }

    private fun startVpn() {
        val profile = ProfileManager.selected()
        if (profile == null) {
            failStart("no profile selected")
            return
        }
        // establish() returns null when the app lacks VPN consent. A null result and a thrown
        // exception both lead to the same failure path.
        val fd = try {
            Builder()
                .setSession(profile.remarks.ifEmpty { profile.server })
                .setMtu(TUN_MTU)
                .addAddress(InetAddress.getByName(TUN_ADDRESS), 30)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                .addDnsServer(InetAddress.getByName("1.1.1.1"))
                .establish()
        } catch (e: Exception) {
            Log.e(TAG, "establish failed", e)
            null
        }
        if (fd == null) {
            failStart("tun not established")
            return
        }
        val started = try {
            CoreController.start(buildCoreConfig(profile), fd.fd)
        } catch (e: Exception) {
            Log.e(TAG, "core start failed", e)
            false
        }
        if (!started) {
            // The descriptor is closed here because tun is not assigned yet, so shutdown() would
            // not close it.
            runCatching { fd.close() }
            failStart("core failed to start")
            return
        }
        tun = fd
        running = true
        send(this, ACTION_UI, MSG_START_SUCCESS)
    }

    private fun failStart(reason: String) {
        Log.w(TAG, "start failed: $reason")
        send(this, ACTION_UI, MSG_START_FAILURE)
        stopSelf()
    }

    private fun stopVpn() {
        shutdown()
        stopSelf()
        // Stop success is broadcast even when nothing was running, for example when a stop request
        // arrives while idle.
        send(this, ACTION_UI, MSG_STOP_SUCCESS)
    }

    private fun shutdown() {
        CoreController.stop()
        runCatching { tun?.close() }
        tun = null
        running = false
    }

    /** 内核配置：socks 入站（tun 流量经此转发），Trojan 出站。 */
    private fun buildCoreConfig(profile: ProfileManager.Profile): String {
        // A local SOCKS listener on loopback port 10808 with UDP enabled.
        val inbound = JsonObject().apply {
            addProperty("tag", "socks")
            addProperty("protocol", "socks")
            addProperty("listen", "127.0.0.1")
            addProperty("port", SOCKS_PORT)
            add("settings", JsonObject().apply { addProperty("udp", true) })
        }
        val server = JsonObject().apply {
            addProperty("address", profile.server)
            addProperty("port", profile.port)
            addProperty("password", profile.password)
        }
        val proxy = JsonObject().apply {
            addProperty("tag", "proxy")
            addProperty("protocol", "trojan")
            add("settings", JsonObject().apply { add("servers", JsonArray().apply { add(server) }) })
            add("streamSettings", JsonObject().apply {
                addProperty("network", "tcp")
                addProperty("security", "tls")
            })
        }
        val direct = JsonObject().apply {
            addProperty("tag", "direct")
            addProperty("protocol", "freedom")
        }
        return JsonObject().apply {
            add("log", JsonObject().apply { addProperty("loglevel", "warning") })
            add("inbounds", JsonArray().apply { add(inbound) })
            // proxy comes before direct and no routing section is built. Under the core's rule
            // that the first outbound is the default, traffic leaves through the Trojan server.
            add("outbounds", JsonArray().apply { add(proxy); add(direct) })
        }.toString()
    }
}
