/*
 * Drives the login, register, me-tab, share-tab and balance-detail screens in Robolectric against
 * the stub backend. Direct ApiService calls set up or check server state around the UI clicks.
 * Helpers register users or copy user info into ApiStorage the way the screens would, so each test
 * starts from a known account. Order matters throughout: an intent read through nextStarted is
 * consumed, and the auth in ApiStorage decides which user every later request acts as.
 * Asynchronous outcomes are awaited with waitUntil on a toast, a token or an item count.
 */
package com.belvetec.ang.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.AppTest
import com.belvetec.ang.R
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.stub.MediaStoreProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AccountFlowsTest : AppTest() {

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * first loads have begun by the time this returns.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Robolectric removes the returned intent from its queue, so the next call sees only
     * activities started after this one; it returns null when nothing was started.
     */
    private fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

    /** An e-mail user made through the register call, with the auth cleared again. */
    private fun registerUser(email: String, password: String) {
        runBlocking { ApiService.bindEmail(mapOf("email" to email, "password" to password, "android_id" to "")) }
        // Clearing auth leaves the test logged out, so the screen under test has to sign in by
        // itself.
        ApiStorage.clearAuth()
    }

    /**
     * Copies the server's user info into ApiStorage so screens see a logged-in account; an email
     * sent as JSON null becomes a Kotlin null instead of throwing.
     */
    private fun storeUserInfo() = runBlocking {
        val info = ApiService.userInfo().data!!.asJsonObject
        ApiStorage.userEmail = info.get("email")?.takeUnless { it.isJsonNull }?.asString
        ApiStorage.setUserIdentity(info.get("identity").asInt)
        ApiStorage.userInviteCode = info.get("invite_code").asString
        // Both URLs point at the stub, so the invite link the share tab builds can be compared
        // with server.url.
        ApiStorage.inviteUrl = "${server.url}/invite"
        ApiStorage.website = server.url
    }

    /**
     * The first two errors are caught before any request, so their toasts are read at once. The
     * wrong-password error needs the server's answer and is awaited.
     */
    @Test
    fun loginChecksInputAndServerAnswer() {
        registerUser("li@test.com", "password8")
        val login = start(LoginActivity::class.java)

        login.type(R.id.etEmail, "li-at-test")
        login.type(R.id.etPassword, "password8")
        login.click(R.id.btnLogin)
        assertEquals("邮箱格式不正确", latestToast())

        login.type(R.id.etEmail, "li@test.com")
        login.type(R.id.etPassword, "short")
        login.click(R.id.btnLogin)
        assertEquals("密码不正确", latestToast())

        login.type(R.id.etPassword, "wrongpass")
        login.click(R.id.btnLogin)
        waitUntil { latestToast() == "密码错误，请重新输入" }
        // A rejected login must leave no token stored.
        assertEquals(null, ApiStorage.token)

        login.type(R.id.etPassword, "password8")
        login.click(R.id.btnLogin)
        var home: Intent? = null
        // Waits for the started HomeActivity intent, then asks the server who is logged in,
        // proving the stored token belongs to this email.
        waitUntil { login.nextStarted()?.also { home = it } != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        assertEquals("home", home!!.getStringExtra("target_tab"))
        assertEquals("li@test.com", runBlocking { ApiService.userInfo() }.data!!.asJsonObject.get("email").asString)
    }

    /**
     * The password mismatch is refused locally. A successful register stores the email and
     * identity 2 from the response, and an email already in use is refused by the server.
     */
    @Test
    fun registerStoresUserInfoAndRefusesUsedEmail() {
        registerUser("used@test.com", "password8")
        val register = start(RegisterActivity::class.java)
        register.type(R.id.etEmail, "new@test.com")
        register.type(R.id.etPassword, "password8")
        register.type(R.id.etPasswordConfirm, "password9")
        register.click(R.id.btnRegister)
        assertEquals("两次密码不一致", latestToast())

        register.type(R.id.etPasswordConfirm, "password8")
        register.click(R.id.btnRegister)
        waitUntil { register.nextStarted() != null }
        assertEquals("new@test.com", ApiStorage.userEmail)
        assertEquals(2, ApiStorage.getUserIdentity())

        // Logs out so the second registration does not run as the user just made.
        ApiStorage.clearAuth()
        val again = start(RegisterActivity::class.java)
        again.type(R.id.etEmail, "used@test.com")
        again.type(R.id.etPassword, "password8")
        again.type(R.id.etPasswordConfirm, "password8")
        again.click(R.id.btnRegister)
        waitUntil { latestToast() == "该邮箱已被注册" }
    }

    @Test
    fun meTabShowsAccountOpensEachScreenAndLogsOutToNewTourist() {
        registerUser("me@test.com", "password8")
        // Logs in directly and stores the user info, so the me tab opens on an e-mail account and
        // shows the password row instead of the guest box.
        runBlocking { ApiStorage.token = ApiService.emailLogin(mapOf("email" to "me@test.com", "password" to "password8")).data!!.asJsonObject.get("token").asString }
        storeUserInfo()
        val home = start(HomeActivity::class.java, Intent().putExtra("target_tab", "me"))
        assertEquals("me@test.com", home.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.infoGuest).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rowPassword).visibility)

        val entries = mapOf(
            R.id.signContainer to SignActivity::class, R.id.cardBalance to BalanceDetailActivity::class,
            R.id.cardTeam to TeamActivity::class, R.id.rowOrder to OrderListActivity::class,
            R.id.rowDevice to DeviceListActivity::class, R.id.rowPassword to EditPasswordActivity::class,
            R.id.rowQuestion to QuestionActivity::class, R.id.rowAbout to RichTextActivity::class
        )
        // Each click's intent is consumed before the next click, so each assertion sees only the
        // screen opened by that click.
        for ((id, screen) in entries) {
            home.click(id)
            assertEquals(screen.java.name, home.nextStarted()!!.component!!.className)
        }
        // The website row hands off to another app with an ACTION_VIEW intent instead of starting
        // a screen of this app.
        home.click(R.id.rowWebsite)
        assertEquals(Intent.ACTION_VIEW, home.nextStarted()!!.action)

        val userToken = ApiStorage.token
        // With the base URL on a path the stub does not serve, the logout request fails with HTTP
        // 404, and the user's token must survive the failed logout.
        ApiStorage.setBaseUrl("${server.url}/down")
        home.click(R.id.rowLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { latestToast() == "HTTP 404" }
        assertEquals(userToken, ApiStorage.token)

        // With the working URL back, logout ends in a new tourist login: the token differs,
        // identity is 1, the home tab is selected and the guest box shows.
        ApiStorage.setBaseUrl(server.url)
        home.click(R.id.rowLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { latestToast() == "游客登录成功" }
        assertNotEquals(userToken, ApiStorage.token)
        assertEquals(1, ApiStorage.getUserIdentity())
        assertEquals(R.id.nav_home, home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.infoGuest).visibility)
    }

    @Test
    fun shareTabCopiesInviteCodeAndLinkAndSavesPoster() {
        val home = start(HomeActivity::class.java, Intent().putExtra("target_tab", "share"))
        // No invite code is stored before any login, so copying is refused with the empty-content
        // toast.
        home.click(R.id.btnCopy)
        assertEquals("内容为空", latestToast())

        loginAsTourist()
        storeUserInfo()
        // Switching to home and back re-shows the share tab, which then reads the invite code
        // stored just above.
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_home
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_share
        val code = ApiStorage.userInviteCode!!
        assertEquals(code, home.findViewById<TextView>(R.id.inviteCode).text.toString())
        assertNotNull(home.findViewById<ImageView>(R.id.qrcodeBox).drawable)

        val clipboard = home.getSystemService(ClipboardManager::class.java)
        home.click(R.id.btnCopy)
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        home.click(R.id.btnGenerateLink)
        assertEquals("${server.url}/invite?invite_code=$code", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Registers a provider under the "media" authority, so the poster written through
        // MediaStore lands in its saved map.
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        home.click(R.id.btnSaveImage)
        // The loading toast shows first, so waiting for any other toast catches the outcome.
        waitUntil { latestToast() != "加载中" }
        assertEquals("保存成功", latestToast())
        val png = media.saved.values.single().readBytes()
        // A PNG file starts with byte 0x89 followed by "PNG", so bytes 1 to 3 show that the poster
        // was encoded as PNG.
        assertEquals("PNG", String(png, 1, 3))
    }

    @Test
    fun balanceDetailListsRecordsByPagesOrShowsEmpty() {
        val token = loginAsTourist()
        val empty = start(BalanceDetailActivity::class.java)
        // A new tourist has no balance records yet, so the empty box shows.
        waitUntil { empty.findViewById<View>(R.id.emptyBox).visibility == View.VISIBLE }

        // A sign-in, then 20 paid orders that each deduct from the balance: 21 records
        runBlocking {
            ApiService.signIn()
            (1..20).map { ApiService.subPay(server.url, mapOf("recharge_id" to 101, "pay_id" to 1)) }
                .forEach { server.markPaid(it.data!!.asJsonObject.get("order_id").asString) }
        }
        // There are 21 records but the first page shows 20, so the list holds 20 until it is
        // scrolled.
        val detail = start(BalanceDetailActivity::class.java)
        val list = detail.findViewById<RecyclerView>(R.id.balanceList)
        waitUntil { list.adapter!!.itemCount == 20 }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.emptyBox).visibility)

        // A failed page (expired token) is asked for again on the next scroll
        ApiStorage.token = "expired"
        // Scrolling to the bottom asks for the next page with the bad token. The request fails and
        // the token is cleared, which is the signal the next line waits for.
        list.scrollBy(0, 100000)
        waitUntil { ApiStorage.token == null }
        ApiStorage.token = token
        // Each pass nudges the scroll to trigger the page load again, now with the good token,
        // until the 21st record arrives.
        waitUntil { list.scrollBy(0, -50); list.scrollBy(0, 50); list.adapter!!.itemCount == 21 }
    }
}
