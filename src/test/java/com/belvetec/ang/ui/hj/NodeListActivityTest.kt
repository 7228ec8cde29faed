/*
 * Opens NodeListActivity as a logged-in tourist and acts on its RecyclerView through a helper that
 * lays it out and reads the node names from the item views. One test checks that picking a free
 * node while connected stops the running AngVpnService and core, starts a new service for the
 * picked node, and stores that node's id, name, delay and free flag. Another checks that a VIP
 * node is refused with a toast and changes nothing. The last checks that the list comes from
 * ApiStorage's cache while the stored index matches the server's, and from the server otherwise.
 */
package com.belvetec.ang.ui.hj

import android.view.View.MeasureSpec
import com.belvetec.ang.AppTest
import com.belvetec.ang.databinding.ItemNodeBinding
import com.belvetec.ang.handler.ProfileManager
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.service.AngVpnService
import com.belvetec.ang.stub.ShadowVpnServiceBuilder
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
import org.robolectric.shadows.ShadowVpnService

@Config(shadows = [ShadowVpnServiceBuilder::class])
class NodeListActivityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(): NodeListActivity = Robolectric.buildActivity(NodeListActivity::class.java).setup().get()

    /** The node names that the list shows, once laid out. */
    private fun names(activity: NodeListActivity): List<String> {
        val rv = activity.binding.rvNodes
        // The RecyclerView creates item views only once measured and laid out, which the test must
        // do itself here. The fixed 1080x4000 box must hold every item, since names() reads only
        // the views that were created.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { ItemNodeBinding.bind(rv.getChildAt(it)).tvName.text.toString() }
    }

    private fun click(activity: NodeListActivity, name: String) {
        // The list loads asynchronously, so the name is awaited first. names() lays the list out
        // again, and its order follows the child order, so the index picks the matching row.
        waitUntil { name in names(activity) }
        activity.binding.rvNodes.getChildAt(names(activity).indexOf(name)).performClick()
    }

    @Test
    fun switchesWhileConnected() {
        loginAsTourist()
        // A null prepare result means the VPN permission counts as already granted, so switching
        // needs no permission dialog.
        ShadowVpnService.setPrepareResult(null)
        ApiStorage.nodeId = 1
        // Node 1's profile is stored by hand so that the service started next has something to
        // run.
        ProfileManager.upsertSingleTrojanNode("香港 免费01", NodeListActivity.ConnectNodeData("127.0.0.1", 44301, "free-hk-01"))
        // Created without an intent and started with startId 1; the replacement service below uses
        // startId 2.
        val running = Robolectric.buildService(AngVpnService::class.java).create().startCommand(0, 1)
        assertTrue(CoreController.isRunning)

        val activity = open()
        click(activity, "日本 免费02")
        waitUntil { activity.isFinishing }
        // The old service must have stopped itself and the core must be stopped before the new
        // service runs. Robolectric does not destroy the old service, so the test does.
        assertTrue(shadowOf(running.get()).isStoppedBySelf)
        assertFalse(CoreController.isRunning)
        running.destroy()

        // The activity's recorded start intent is run by hand, because Robolectric does not start
        // services itself.
        Robolectric.buildService(AngVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 2)
        assertTrue(CoreController.isRunning && CoreController.config!!.contains("free-jp-02"))
        assertEquals(44302, ProfileManager.selected()!!.port)
        // These are node 2's values as the stub server lists them: id, name, delay and free flag.
        assertEquals(listOf(2, "日本 免费02", 65, 1), listOf(ApiStorage.nodeId, ApiStorage.nodeName, ApiStorage.nodeDelay, ApiStorage.nodeFree))
    }

    @Test
    fun refusedNodeChangesNothing() {
        loginAsTourist()
        ApiStorage.nodeId = 1
        val activity = open()
        click(activity, "新加坡 VIP01")
        waitUntil { latestToast() == "该节点需要VIP会员，请先购买" }
        assertFalse(activity.isFinishing)
        assertEquals(1, ApiStorage.nodeId)
        assertNull(ProfileManager.selected())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun listShownFromCacheWhileServerVersionUnchanged() {
        loginAsTourist()
        // A cached list of one node under index 1. Index 1 is what the server reports, as the
        // assertion after the fresh load shows.
        ApiStorage.nodeListCache = """{"index":1,"list":[{"id":9,"name":"缓存节点","delay":10,"free":1,"level":0}]}"""
        ApiStorage.nodeListIndex = 1
        val cached = open()
        // waitUntil serves here as a one-second wait, giving a server fetch time to replace the
        // cached list if one were made.
        val deadline = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > deadline }
        assertEquals(listOf("缓存节点"), names(cached))

        // An index that differs from the server's makes the activity load the server list. That
        // list fills the default tab with four nodes and stores the server's index.
        ApiStorage.nodeListIndex = 0
        val fresh = open()
        waitUntil { names(fresh).size == 4 }
        assertEquals(1L, ApiStorage.nodeListIndex)
        // The SVIP tab must show only the two SVIP nodes.
        fresh.binding.tabSvip.performClick()
        assertEquals(listOf("台湾 SVIP01", "韩国 SVIP02"), names(fresh))
    }
}
