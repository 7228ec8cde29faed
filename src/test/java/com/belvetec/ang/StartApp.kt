package com.belvetec.ang

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.ui.HomeActivity
import com.belvetec.ang.ui.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app (README: "Start the app"): the stub backend, then SplashActivity as the launcher
 * starts it, through to the home tab, printing what each screen shows. Run with -Dtest=StartApp.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        println("stub backend at ${server.url}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        println("[SplashActivity] ${texts(splash.window.decorView)}")
        // Waits up to 10s for the splash to start its next screen, keeping that intent.
        waitUntil(10_000) { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        println("token: ${ApiStorage.token}, node: ${ApiStorage.nodeName}")
        // Built from the splash's own intent, so its extras reach HomeActivity.
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        // Idles the main looper once so pending work runs before the texts are read.
        waitUntil { true }
        println("[HomeActivity] ${texts(home.window.decorView)}")
    }

    private var started: Intent? = null

    /**
     * Hidden views are skipped with all their children; blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
