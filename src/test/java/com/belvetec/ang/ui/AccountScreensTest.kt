/*
 * Checks the smaller account screens (devices, questions, rich text, sign-in, team, password
 * change) and the group server fragment, each opened in Robolectric after a login made through
 * ApiService. Server state the screen should show is created first with API calls. The screen is
 * then built, and waitUntil holds until its asynchronous load fills the views. Rows are read
 * through the row and text helpers, which throw if the row has not been laid out yet.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.AppTest
import com.belvetec.ang.R
import com.belvetec.ang.handler.ProfileManager
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.ui.hj.NodeListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AccountScreensTest : AppTest() {

    /**
     * Only rows that are laid out have a view holder, so the !! throws for a row that is off
     * screen or not yet bound.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A new tourist of [androidId] registered as an e-mail user, invited by [invite]; its token stored. */
    private fun emailUser(email: String, password: String, androidId: String = "", invite: String? = null) = runBlocking {
        // Each distinct androidId starts its own tourist, which is then bound to the e-mail below;
        // is_quit is true here, unlike loginAsTourist.
        ApiStorage.token = ApiService.touristRegister(mapOf("android_id" to androidId, "is_quit" to true))
            .data!!.asJsonObject.get("token").asString
        val res = ApiService.bindEmail(mapOf("email" to email, "password" to password, "invite_code" to invite, "android_id" to androidId))
        // The server's message becomes the assertion message, so a refused bind reports why.
        assertEquals(res.msg, 200, res.code)
        // The bind response's token replaces the tourist one, so later calls act as the e-mail
        // user.
        ApiStorage.token = res.data!!.asJsonObject.get("token").asString
    }

    @Test
    fun deviceListMarksThisDevice() {
        loginAsTourist()
        // The tourist login registered this device, and one more device under another id makes two
        // rows.
        runBlocking { ApiService.userDevice(mapOf("android_id" to "other-phone")) }
        val list = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerDevices)
        waitUntil { list.adapter!!.itemCount == 2 }
        // Comparing as a set ignores row order and requires one row for this device and one for
        // the other.
        assertEquals(setOf("本机", "其他设备"), (0..1).map { list.row(it).text(R.id.tvLocal) }.toSet())
        // The last-used time follows its label in yyyy-MM-dd HH:mm:ss form.
        assertTrue(list.row(0).text(R.id.tvLastUsed).matches(Regex("最后使用时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun questionTitleOpensAndClosesItsContent() {
        loginAsTourist()
        val list = Robolectric.buildActivity(QuestionActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerQuestions)
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.contentBox).visibility)
        // The first tap expands the item, showing the content and turning the arrow 180 degrees;
        // the second tap collapses it again.
        list.row(0).findViewById<View>(R.id.titleItem).performClick()
        waitUntil { list.row(0).findViewById<View>(R.id.contentBox).visibility == View.VISIBLE }
        assertEquals(180f, list.row(0).findViewById<View>(R.id.ivArrow).rotation)
        assertFalse(list.row(0).text(R.id.tvContent).isEmpty())
        list.row(0).findViewById<View>(R.id.titleItem).performClick()
        waitUntil { list.row(0).findViewById<View>(R.id.contentBox).visibility == View.GONE }
    }

    @Test
    fun richTextShowsTheKeysHtml() {
        loginAsTourist()
        // extra_key picks which rich text is fetched, and the expected HTML is read with the same
        // key through the same call.
        val intent = Intent().putExtra("extra_title", "关于我们").putExtra("extra_key", "aboutUs")
        val activity = Robolectric.buildActivity(RichTextActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webView))
        waitUntil { web.lastLoadDataWithBaseURL != null }
        assertEquals("关于我们", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val expected = runBlocking { ApiService.richText(mapOf("key" to "aboutUs")) }.data!!.asJsonObject.get("content").asString
        // The check reads lastLoadDataWithBaseURL, so the content must be loaded into the WebView
        // as data, not as a URL.
        assertEquals(expected, web.lastLoadDataWithBaseURL.data)
    }

    @Test
    fun signInOnceADayThenGoElsewhere() {
        loginAsTourist()
        // The sign tip is read from ApiStorage, so setting it here fixes the text shown.
        ApiStorage.signTip = "每日签到领奖励"
        val activity = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.tvSignButton)
        val mask = activity.findViewById<View>(R.id.signLoadingMask)
        // The first status has loaded once the button offers signing in and the loading mask is
        // hidden.
        waitUntil { button.text == "立即签到" && mask.visibility == View.GONE }
        assertEquals("每日签到领奖励", activity.findViewById<TextView>(R.id.tvSignTip).text.toString())

        activity.findViewById<View>(R.id.btnSign).performClick()
        waitUntil { button.text == "今日已签到" && mask.visibility == View.GONE }
        assertTrue(latestToast()!!.startsWith("签到成功"))
        // After the first sign-in, the title carries the count 1.
        assertTrue(activity.findViewById<TextView>(R.id.tvSignTitle).text.contains("1"))
        // A second tap on the same day is refused with a toast, and the mask must hide again
        // afterwards.
        activity.findViewById<View>(R.id.btnSign).performClick()
        waitUntil { latestToast()!!.startsWith("今日已签到") && mask.visibility == View.GONE }

        // The invite button opens HomeActivity on the share tab; the team button opens
        // TeamActivity.
        activity.findViewById<View>(R.id.btnGoInvite).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("share", home.getStringExtra("target_tab"))
        activity.findViewById<View>(R.id.btnGoTeam).performClick()
        assertEquals(TeamActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun teamListsInviteesByPagesOrShowsEmpty() {
        val inviter = loginAsTourist()
        val empty = Robolectric.buildActivity(TeamActivity::class.java).setup().get()
        // A new tourist has invited no one, so the empty text shows.
        waitUntil { empty.findViewById<View>(R.id.emptyText).visibility == View.VISIBLE }

        val code = runBlocking { ApiService.userInfo() }.data!!.asJsonObject.get("invite_code").asString
        // Each of the 21 invitees gets its own android id and e-mail and uses the inviter's code.
        // Every call replaces the stored token, which is why the inviter's token is restored next.
        repeat(21) { emailUser("m$it@test.com", "password$it", "m$it", code) }
        ApiStorage.token = inviter
        val activity = Robolectric.buildActivity(TeamActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.teamList)
        waitUntil { list.adapter!!.itemCount == 20 }
        // The first page lists 20 rows while the counter shows the full total of 21.
        assertEquals("21", activity.findViewById<TextView>(R.id.tvInvitees).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyText).visibility)
        // A failed page (expired token) is asked for again on the next scroll
        ApiStorage.token = "expired"
        // Same recovery check as the balance list: the failed page is loaded again once the valid
        // token is back and the list is scrolled.
        list.scrollBy(0, 100000)
        waitUntil { ApiStorage.token == null }
        ApiStorage.token = inviter
        waitUntil { list.scrollBy(0, -50); list.scrollBy(0, 50); list.adapter!!.itemCount == 21 }
    }

    @Test
    fun editPasswordChecksConfirmationAndOldPassword() {
        emailUser("me@test.com", "password1")
        val activity = Robolectric.buildActivity(EditPasswordActivity::class.java).setup().get()
        // Fills all three fields and taps submit; mismatch and length errors are caught locally,
        // so their toasts are read at once.
        fun submit(old: String, new: String, confirm: String) {
            activity.findViewById<EditText>(R.id.etOldPassword).setText(old)
            activity.findViewById<EditText>(R.id.etNewPassword).setText(new)
            activity.findViewById<EditText>(R.id.etConfirmPassword).setText(confirm)
            activity.findViewById<View>(R.id.btnSubmit).performClick()
        }
        submit("password1", "password2", "password3")
        assertEquals("两次密码不一致", latestToast())
        submit("password1", "short", "short")
        assertEquals("密码不能小于8位", latestToast())
        // A wrong old password needs the server's answer, so the test waits for the toast to
        // change; the screen must stay open.
        submit("wrongpass", "password2", "password2")
        waitUntil { latestToast() != "密码不能小于8位" }
        assertFalse(activity.isFinishing)
        submit("password1", "password2", "password2")
        // A successful change finishes the screen, and a fresh login with the new password then
        // succeeds.
        waitUntil { activity.isFinishing }
        val login = runBlocking { ApiService.emailLogin(mapOf("email" to "me@test.com", "password" to "password2")) }
        assertEquals(200, login.code)
    }

    @Test
    fun groupServerFragmentListsTheGroupsProfiles() {
        // Stores one trojan node in the TROJAN_GROUP_ID group, which is the group the fragment is
        // asked to list.
        ProfileManager.upsertSingleTrojanNode("香港 免费01", NodeListActivity.ConnectNodeData("127.0.0.1", 44301, "pw"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GroupServerFragment.newInstance(ProfileManager.TROJAN_GROUP_ID)
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals("香港 免费01", list.row(0).text(android.R.id.text1))
        // The second line shows the node as address:port.
        assertEquals("127.0.0.1:44301", list.row(0).text(android.R.id.text2))
    }
}
