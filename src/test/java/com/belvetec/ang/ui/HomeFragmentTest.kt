/*
 * Drives the home screen against the stub server and the stub core. A tourist opens HomeActivity
 * with a node id set and taps connect. The test grants the VPN permission and runs the started
 * AngVpnService by hand until the button reads 断开连接. The tests then check the stored profile and
 * core config, run the speed-test dialog and disconnect, and check that a VIP-only node is refused
 * without a permission request or a service start. They also time SpeedtestManager.tcping against
 * an open and a closed local port.
 */
package com.belvetec.ang.ui

import android.app.Activity
import android.widget.TextView
import com.belvetec.ang.AppTest
import com.belvetec.ang.R
import com.belvetec.ang.handler.ProfileManager
import com.belvetec.ang.handler.SpeedtestManager
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.service.AngVpnService
import com.belvetec.ang.stub.ShadowVpnServiceBuilder
import com.belvetec.ang.ui.fragments.HomeFragment
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import libv2ray.CoreController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * The shadow makes VpnService.Builder.establish() return a descriptor opened on a temp file. The
 * service needs that descriptor, since the stub CoreController.start refuses a negative tun
 * descriptor.
 */
@Config(shadows = [ShadowVpnServiceBuilder::class])
class HomeFragmentTest : AppTest() {

    /**
     * The node id is stored before the activity is built, so the fragment can read it during
     * setup(). The cast fails if no fragment is tagged "home".
     */
    private fun openHome(nodeId: Int): Pair<HomeActivity, HomeFragment> {
        loginAsTourist()
        ApiStorage.nodeId = nodeId
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager.findFragmentByTag("home") as HomeFragment
    }

    /** Runs the service that the app asked Android to start. */
    private fun runStartedService() {
        // Robolectric only records startService calls, so the test creates the service from the
        // recorded intent itself. nextStartedService consumes that intent, and !! fails if none
        // was recorded.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService!!
        Robolectric.buildService(AngVpnService::class.java, intent).create().startCommand(0, 1)
    }

    private fun connect(activity: HomeActivity, home: HomeFragment) {
        home.binding.btnConnect.performClick()
        // the VPN permission is asked first; the user grants it
        lateinit var request: ShadowActivity.IntentForResult
        // nextStartedActivityForResult removes the request it returns, so also keeps it in request
        // instead of polling for it a second time.
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { request = it } != null }
        // RESULT_OK answers the permission request as granted, after which the app is expected to
        // start the VPN service.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // peek leaves the intent queued, so runStartedService can still take it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null }
        runStartedService()
        // The button reading 断开连接 is what this test treats as the connected state.
        waitUntil { home.binding.btnConnect.text == "断开连接" }
    }

    @Test
    fun connectsFromHomeThenTestsAndDisconnects() {
        val (activity, home) = openHome(1)
        connect(activity, home)
        val profile = ProfileManager.selected()!!
        // These are the address, port and password the stub data holds for node 1, which the stub
        // server sends encrypted from connect_node. Matching them shows the app decoded that reply
        // into the selected profile.
        assertEquals(listOf("127.0.0.1", 44301, "free-hk-01"), listOf(profile.server, profile.port, profile.password))
        // The stub core keeps the config of its last start, so the password appearing in it shows
        // that the service built the config from this profile.
        assertTrue(CoreController.isRunning && CoreController.config!!.contains("free-hk-01"))

        home.binding.ivJoinTest.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Both the dialog's real-connection delay (text ending in ms) and the fragment's TCP
        // result must be filled before the dialog is closed.
        waitUntil { dialog.findViewById<TextView>(R.id.tvRealResult)!!.text.endsWith("ms") && home.tvTcpResult?.text?.isNotEmpty() == true }
        dialog.findViewById<TextView>(R.id.btnCheckOk)!!.performClick()
        // After the OK button, the fragment is expected to drop its reference to the TCP result
        // view.
        waitUntil { home.tvTcpResult == null }

        // A second tap on the button disconnects; the stub core's running flag must then be
        // cleared.
        home.binding.btnConnect.performClick()
        waitUntil { home.binding.btnConnect.text == "立即连接" }
        assertFalse(CoreController.isRunning)
    }

    @Test
    fun vipNodeRefusedToTourist() {
        // Node 3 needs a VIP level, and a fresh tourist has level 0. The stub server refuses any
        // node whose level is above the user's, with the message awaited below.
        val (activity, home) = openHome(3)
        home.binding.btnConnect.performClick()
        waitUntil { latestToast() == "该节点需要VIP会员，请先购买" }
        assertEquals("立即连接", home.binding.btnConnect.text)
        assertNull(ProfileManager.selected())
        // Nothing after the refusal may go ahead: no profile is stored, no VPN permission is
        // requested and no service is started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun tcpingTimesRealConnects() = runBlocking {
        // Binding port 0 and closing the socket at once yields a port with no listener, so tcping
        // must answer -1 for it.
        val closedPort = ServerSocket(0).use { it.localPort }
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use {
            // A loopback socket with backlog 1 completes the connect without any accept() call, so
            // the timing must be zero or more.
            assertTrue(SpeedtestManager.tcping("127.0.0.1", it.localPort) >= 0)
        }
        assertEquals(-1L, SpeedtestManager.tcping("127.0.0.1", closedPort))
    }
}
