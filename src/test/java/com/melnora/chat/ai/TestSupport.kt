package com.melnora.chat.ai

import Jaltavan.AppCache
import Velbelio.CacheHelper
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.android.billingclient.api.BillingClient
import com.blankj.utilcode.util.Utils
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.MediaPermissions
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

// Setup and screen helpers the test classes share (AppStart.kt holds the start run, launchHome and idleUntil).

/** The run's server stand-in (AppStart.startServer), for a user who has been through the first-open setup. */
fun startAsSetUpUser() {
    AppStart.startServer()
    AppCache.setUserHasSetup(true)
}

fun grantMediaPermissions() =
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*MediaPermissions.requiredPermissions())

/** The port of app.api.host; a free loopback port on first use (the clients read it once). */
fun apiPort(): Int {
    if (System.getProperty("app.api.host") == null) {
        ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use {
            System.setProperty("app.api.host", "http://localhost:" + it.localPort)
        }
    }
    return URI.create(System.getProperty("app.api.host")).port
}

/** Inits the app's utils and key-value store, then starts a server stand-in of the test's own on app.api.host. */
@Throws(IOException::class)
fun startOwnServer(): StubServer {
    Utils.init(RuntimeEnvironment.getApplication())
    CacheHelper.init(RuntimeEnvironment.getApplication())
    return StubServer.start(apiPort())
}

/** Buys VIP from the billing stand-in and waits until the app sees it. */
fun buyVip() {
    BillingClient.addTestPurchase("vip_test")
    VipInfoManager.instance.refreshPurchases()
    idleUntil { VipInfoManager.instance.isVip() }
}

/** Drops the test's purchase and lets the app see it gone, so VIP does not outlive the test. */
fun dropTestPurchases() {
    BillingClient.clearTestPurchases()
    VipInfoManager.instance.refreshPurchases()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits until the role list the app picks from has arrived. */
fun idleUntilRolesLoaded() =
    idleUntil { UserRoleListManager.userRoleList.value?.categoryChatList?.isNotEmpty() == true }

/** Sets up the activity [from] started last. */
inline fun <reified T : Activity> startedFrom(from: Activity): T =
    Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()

/** Asserts that [from] last started the purchase screen, saying it came from [source]. */
fun assertStartedPurchase(from: Activity, source: String) {
    val next = shadowOf(from).nextStartedActivity
    assertEquals(PurchaseActivity::class.java.name, next.component?.className)
    assertEquals(source, next.getStringExtra("from_source"))
}

/** Opens [role]'s chat from [from] the way the app does, through ConversationChatActivity.start. */
fun startChat(from: Activity, role: RoleItem): ConversationChatActivity {
    ConversationChatActivity.start(from, role)
    return startedFrom(from)
}

/** Home from the start, then the chat of the server's role [roleId] once the role list has it. */
fun openRoleChat(roleId: String): ConversationChatActivity {
    val home = launchHome()
    idleUntil { UserRoleListManager.findCategoryRole(roleId) != null }
    return startChat(home, UserRoleListManager.findCategoryRole(roleId)!!)
}

/** Types [text] into the screen's message input and taps send. */
fun send(screen: Activity, text: String) {
    screen.findViewById<EditText>(R.id.message_input).setText(text)
    screen.findViewById<View>(R.id.send_button).performClick()
}

fun layOut(list: RecyclerView) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
}

/** The rows of a list, all laid out. */
fun laidOutRows(list: RecyclerView): List<View> {
    layOut(list)
    return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** The chat's message row at [position], laid out. */
fun messageRow(chat: Activity, position: Int): View {
    val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
    layOut(list)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The latest toast's text: the app's toast view, else a plain toast's text; null while none was shown. */
fun toast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

/** The text of the app's toast view in the latest toast, which must be there. */
fun toastContent(): String =
    ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_content).text.toString()

/** The picture the chat screen shows behind the messages. */
fun background(chat: Activity): Bitmap? {
    val frame = chat.findViewById<ViewGroup>(R.id.chat_background)
    val image = (0 until frame.childCount).map { frame.getChildAt(it) }.filterIsInstance<ImageView>().firstOrNull()
    return (image?.drawable as? BitmapDrawable)?.bitmap
}

/** The server's pictures differ by colour; the centre pixel tells them apart at any size. */
fun sameColour(a: Bitmap, b: Bitmap): Boolean {
    val x = a.getPixel(a.width / 2, a.height / 2)
    val y = b.getPixel(b.width / 2, b.height / 2)
    return listOf(Color::red, Color::green, Color::blue).all { abs(it(x) - it(y)) < 12 }
}

/** Runs the main looper 50 ms at a time, 20 ms apart, while [pending] holds, for at most [seconds]. */
private fun idleWhile(seconds: Long, pending: () -> Boolean) {
    val end = System.nanoTime() + seconds * 1_000_000_000
    while (pending() && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Runs the main looper, as idleWhile does, for [seconds], so that background work can come back. */
fun idleSeconds(seconds: Long) = idleWhile(seconds) { true }

/** Waits up to [seconds] (15 unless told) for [done], then asserts it holds. */
fun waitUntil(seconds: Long = 15, done: () -> Boolean) {
    idleWhile(seconds) { !done() }
    assertTrue("timed out", done())
}

/** Waits up to [seconds] (15 unless told) for [actual] to give [expected], then asserts it does. */
fun <T> waitFor(expected: T, seconds: Long = 15, actual: () -> T) {
    idleWhile(seconds) { actual() != expected }
    assertEquals(expected, actual())
}
