package com.belvetec.ang

import android.os.Looper
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Base of the app's tests: the app runs in Robolectric against one stub backend, reset before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * One server is started lazily and shared by all tests; its state is reset before each
         * test.
         */
        val server: StubServer by lazy { StubServer.start() }
    }

    @Before
    fun pointAppAtStubServer() {
        server.reset()
        // Cleared so launch state from an earlier test does not carry over.
        AngApplication.hasLaunched = false
        ApiStorage.setBaseUrl(server.url)
    }

    /** Lets the main looper run, while the app's IO coroutines finish, until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs posted main-thread work, such as results of finished coroutines. The check
            // throws once the timeout passes.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "condition not met in ${timeoutMs}ms" }
            Thread.sleep(10)
        }
    }

    /** Registers a tourist for this device, as SplashActivity does, and stores its token. */
    fun loginAsTourist(): String {
        val res = runBlocking { ApiService.touristRegister(mapOf("android_id" to "", "is_quit" to false)) }
        return res.data!!.asJsonObject.get("token").asString.also { ApiStorage.token = it }
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
