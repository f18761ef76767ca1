package com.melnora.chat.ai.ui.conversation

import Jaltavan.AppCache
import Velbelio.CacheHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.Utils
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.remote.ChatRequestApi
import com.melnora.chat.ai.data.request.AddFeedbackParams
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Sending on the feedback screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeedbackSendTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CacheHelper.init(RuntimeEnvironment.getApplication())
        server = StubServer.start(port())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sendTextsPhotoAndResendAfterFailure() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val tip = activity.getString(R.string.feedback_tip)
        val reply = activity.getString(R.string.feedback_auto_reply)
        fun send(text: String) {
            activity.findViewById<EditText>(R.id.message_input).setText(text)
            activity.findViewById<View>(R.id.send_button).performClick()
        }
        waitFor(listOf(tip)) { rows(list) }

        send("hello")
        waitFor(listOf(tip, "hello", reply)) { rows(list) }
        send("")
        send("second")
        waitFor(listOf(tip, "hello", reply, "second", reply)) { rows(list) }
        assertEquals(listOf("hello", "second"), stored().map { it.text })

        activity.findViewById<View>(R.id.picture_button).performClick()
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo))
        )
        waitFor(listOf(tip, "hello", reply, "second", reply, "photo", reply)) { rows(list) }
        assertTrue(stored().last().image!!.startsWith(System.getProperty("app.api.host") + "/files/"))

        server.stop()
        send("third")
        waitFor(listOf(tip, "hello", reply, "second", reply, "photo", reply, "third [failed]")) { rows(list) }
        server = StubServer.start(port())
        list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.resend_button).performClick()
        waitFor(listOf(tip, "hello", reply, "second", reply, "photo", reply, "third", reply)) { rows(list) }
        assertEquals(listOf("third"), stored().map { it.text })

        // Opened again, the screen shows the stored history after the tip.
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        waitFor(listOf(tip, "third", reply)) { rows(again.findViewById(R.id.recycler_view)) }
    }

    /** Each row as shown: its text (or "photo"), marked when it is sending or failed. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            (row.findViewById<TextView>(R.id.tv_message)?.text?.toString() ?: "photo") +
                (if (row.findViewById<View>(R.id.loading_bar)?.isVisible == true) " [sending]" else "") +
                (if (row.findViewById<View>(R.id.resend_button)?.isVisible == true) " [failed]" else "")
        }
    }

    private fun <T> waitFor(expected: T, actual: () -> T) {
        val end = System.nanoTime() + 10_000_000_000
        while (actual() != expected && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(expected, actual())
    }

    private fun stored() = runBlocking {
        ChatRequestApi.getInstance().feedbackList(AddFeedbackParams(AppCache.getFeedbackConversationId())).first().messages
    }

    /** The port of app.api.host; a free loopback port on first use (RetrofitProvider reads it once). */
    private fun port(): Int {
        if (System.getProperty("app.api.host") == null) {
            ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use {
                System.setProperty("app.api.host", "http://localhost:" + it.localPort)
            }
        }
        return URI.create(System.getProperty("app.api.host")).port
    }
}
