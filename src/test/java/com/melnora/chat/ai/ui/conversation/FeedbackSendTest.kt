/*
 * Tests FeedbackActivity under Robolectric against a StubServer that is started before each test
 * and stopped after it. rows renders each laid-out row as its text, or "photo", marked [sending]
 * or [failed] from the visibility of its loading bar and resend button. stored asks the server
 * through ChatRequestApi for the messages of the conversation id kept in AppCache, so tests can
 * compare the screen with what the server holds. The second test binds FeedbackListAdapter
 * directly and checks which image a row keeps when loads finish out of order.
 */
package com.melnora.chat.ai.ui.conversation

import Jaltavan.AppCache
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.apiPort
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.remote.ChatRequestApi
import com.melnora.chat.ai.data.request.AddFeedbackParams
import com.melnora.chat.ai.data.response.FeedbackMessage
import com.melnora.chat.ai.idleSeconds
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.laidOutRows
import com.melnora.chat.ai.send
import com.melnora.chat.ai.startOwnServer
import com.melnora.chat.ai.ui.adapter.FeedbackListAdapter
import com.melnora.chat.ai.viewmodel.FeedbackViewModel
import com.melnora.chat.ai.waitFor
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        server = startOwnServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sendTextsPhotoAndResendAfterFailure() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val tip = activity.getString(R.string.feedback_tip)
        val reply = activity.getString(R.string.feedback_auto_reply)
        // The screen starts with only the tip row.
        waitFor(listOf(tip), 10) { rows(list) }

        send(activity, "hello")
        waitFor(listOf(tip, "hello", reply), 10) { rows(list) }
        // An empty send adds nothing, so the next wait sees only "second" and its reply after
        // "hello".
        send(activity, "")
        send(activity, "second")
        waitFor(listOf(tip, "hello", reply, "second", reply), 10) { rows(list) }
        // The server holds just the two sent texts. The tip and the replies are not among its
        // messages.
        assertEquals(listOf("hello", "second"), stored().map { it.text })

        activity.findViewById<View>(R.id.picture_button).performClick()
        // A three-byte temp file is returned as the result of the activity that the picture button
        // started.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo))
        )
        waitFor(listOf(tip, "hello", reply, "second", reply, "photo", reply), 10) { rows(list) }
        // The uploaded photo is stored as a link under the server's /files/ path.
        assertTrue(stored().last().image!!.startsWith(System.getProperty("app.api.host") + "/files/"))

        // With the server down, "third" stays as a failed row at position 7.
        server.stop()
        send(activity, "third")
        waitFor(listOf(tip, "hello", reply, "second", reply, "photo", reply, "third [failed]"), 10) { rows(list) }
        server = StubServer.start(apiPort())
        // Resending row 7 after the restart clears its failed mark and adds a reply.
        list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.resend_button).performClick()
        waitFor(listOf(tip, "hello", reply, "second", reply, "photo", reply, "third", reply), 10) { rows(list) }
        // The restarted server holds only what was sent to it since the restart, which is the
        // resent "third".
        assertEquals(listOf("third"), stored().map { it.text })

        // Opened again, the screen shows the stored history after the tip.
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        waitFor(listOf(tip, "third", reply), 10) { rows(again.findViewById(R.id.recycler_view)) }
    }

    @Test
    fun aRowKeepsTheImageOfItsLatestMessageWhenAnEarlierLoadEndsLater() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Waits until the view model has loaded its list before the test sets rows of its own.
        idleUntil { ViewModelProvider(activity)[FeedbackViewModel::class.java].feedbackList().value != null }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val media = System.getProperty("app.api.host") + "/media/30784563/photo_"
        // Rebinds the single row to one photo message of type "2" and returns that row's image
        // view.
        fun show(photo: Int): ImageView {
            (list.adapter as FeedbackListAdapter).setMessages(listOf(FeedbackMessage(image = "$media$photo.jpg", messageType = "2")))
            return laidOutRows(list)[0].findViewById(R.id.iv_photo)
        }
        val row = show(1)
        idleUntil { row.drawable is BitmapDrawable }
        val first = (row.drawable as BitmapDrawable).bitmap
        // Photo 2 starts loading, then the row is bound to photo 1 again, which Glide has in memory.
        assertSame(row, show(2))
        assertSame(row, show(1))
        // Three idle seconds give the photo 2 load time to end. The row must still show the very
        // bitmap it first loaded.
        idleSeconds(3)
        assertSame(first, (row.drawable as BitmapDrawable).bitmap)
    }

    /** Each row as shown: its text (or "photo"), marked when it is sending or failed. */
    private fun rows(list: RecyclerView): List<String> {
        // A row with no tv_message is a photo row.
        return laidOutRows(list).map { row ->
            (row.findViewById<TextView>(R.id.tv_message)?.text?.toString() ?: "photo") +
                (if (row.findViewById<View>(R.id.loading_bar)?.isVisible == true) " [sending]" else "") +
                (if (row.findViewById<View>(R.id.resend_button)?.isVisible == true) " [failed]" else "")
        }
    }

    /**
     * Blocks for the first emission of feedbackList for the stored conversation id and returns its
     * messages.
     */
    private fun stored() = runBlocking {
        ChatRequestApi.getInstance().feedbackList(AddFeedbackParams(AppCache.getFeedbackConversationId())).first().messages
    }
}
