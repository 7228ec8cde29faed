/*
 * Launches SplashActivity as the launcher would and waits until it starts HomeActivity, then
 * checks what the start left in ApiStorage and on the stub server. A first start with no token
 * must register a tourist and store the token, the base config and a default node. A start with a
 * token must keep it and only report the device. A start with an altered base config must still
 * reach home.
 */
package com.belvetec.ang.ui

import android.content.Intent
import com.belvetec.ang.AppTest
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashActivityTest : AppTest() {

    private fun launchUntilHome(): Intent {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var started: Intent? = null
        // nextStartedActivity removes what it returns, so the intent is kept in started while
        // polling.
        waitUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        assertEquals(HomeActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun firstStartRegistersTouristStoresConfigAndDefaultNode() {
        assertTrue(ApiStorage.token.isNullOrBlank())
        launchUntilHome()

        assertFalse(ApiStorage.token.isNullOrBlank())
        // The stub's user_info gives identity 1 for a user with no e-mail, so this confirms that
        // the stored token belongs to a tourist.
        assertEquals(1, runBlocking { ApiService.userInfo() }.data!!.asJsonObject.get("identity").asInt)
        assertFalse(ApiStorage.payDomain.isNullOrBlank())
        assertFalse(ApiStorage.signTip.isNullOrBlank())
        // The stub's default_node falls back to the first free node when the requested id is
        // missing or above the user's level, so a tourist still gets a node.
        assertTrue(ApiStorage.nodeId > 0)
        assertFalse(ApiStorage.nodeName.isNullOrBlank())
    }

    @Test
    fun startWithTokenReportsDeviceInsteadOfRegistering() {
        val token = loginAsTourist()
        launchUntilHome()

        assertEquals(token, ApiStorage.token)
        val devices = runBlocking { ApiService.deviceList(emptyMap()) }.data!!.asJsonObject.getAsJsonArray("list")
        // The stub adds a device entry only for a new android_id. A single entry therefore shows
        // the report updated the existing device rather than adding one.
        assertEquals(1, devices.size())
    }

    @Test
    fun startGoesHomeWhenConfigCannotBeRead() {
        val data = JsonParser.parseString(File("stubs/data/backend.json").readText()).asJsonObject
        // Only a parsed copy of the data file is changed: android_version is set to 4.0.7 and the
        // copy is written to a temp file.
        data.getAsJsonObject("base_config").addProperty("android_version", "4.0.7")
        val file = File.createTempFile("backend", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // reset() reads the data file named by the stub.data property. The server must therefore
        // be reset after the property is set, and again after it is cleared, so that later runs
        // get the default data.
        System.setProperty("stub.data", file.path)
        try {
            server.reset()
            launchUntilHome()
        } finally {
            System.clearProperty("stub.data")
            server.reset()
        }
    }
}
