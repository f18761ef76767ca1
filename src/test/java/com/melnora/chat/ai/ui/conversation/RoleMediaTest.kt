/*
 * Runs a role chat from app start with Robolectric and native graphics, then checks the photos and
 * videos a role sends. Each test opens a chat through openChat, sends a message or rebinds rows,
 * and clicks the picture views that mediaRow finds. The photo test needs a purchase before the
 * viewer opens, then saves the photo to DCIM and compares it with the chat background. The video
 * test stops AppStart.server so a save fails, starts StubServer again on the same port, and checks
 * that repeat saves leave one file. setUp sets up the user and grants media permissions, and
 * tearDown drops test purchases so VIP does not carry into the next test.
 */
package com.melnora.chat.ai.ui.conversation

import Ixnevik.DcimDir
import android.app.Activity
import Ixrarix.ChatMessageInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.AppStart
import com.melnora.chat.ai.apiPort
import com.melnora.chat.ai.assertStartedPurchase
import com.melnora.chat.ai.background
import com.melnora.chat.ai.buyVip
import com.melnora.chat.ai.data.response.ChatItem
import com.melnora.chat.ai.download.DownloadFileManager
import com.melnora.chat.ai.dropTestPurchases
import com.melnora.chat.ai.grantMediaPermissions
import com.melnora.chat.ai.idleSeconds
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.layOut
import com.melnora.chat.ai.openRoleChat
import com.melnora.chat.ai.sameColour
import com.melnora.chat.ai.send
import com.melnora.chat.ai.startAsSetUpUser
import com.melnora.chat.ai.startedFrom
import com.melnora.chat.ai.toast
import com.melnora.chat.ai.ui.dialog.LoadingDialog
import com.melnora.chat.ai.viewmodel.ConversationViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Role photos and videos in a reply, from the app's start with the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoleMediaTest {

    @Before
    fun setUp() {
        startAsSetUpUser()
        grantMediaPermissions()
    }

    @After
    fun tearDown() = dropTestPurchases()

    @Test
    fun aPhotoOpensOnlyWhenPaidAndIsSavedAndSetAsBackground() {
        // openChat returns only once the prologue's picture, index 0, shows, so index 1 below is
        // the media of the reply.
        val chat = openChat("30784563")
        send(chat, "send me a photo please")
        // Before buyVip, a click on the reply's photo starts the unlock_role_photo purchase and
        // not the viewer.
        mediaRow(chat, 1).performClick()
        assertStartedPurchase(chat, "unlock_role_photo")

        buyVip()
        mediaRow(chat, 1).performClick()
        val viewer = startedFrom<ChatRolePhotoActivity>(chat)
        idleUntil { viewer.findViewById<View>(R.id.lottie_loading).visibility == View.GONE }
        viewer.findViewById<View>(R.id.save_button).performClick()
        idleUntil { saved("IMG_").isNotEmpty() }

        viewer.findViewById<View>(R.id.set_background_button).performClick()
        // The saved file is decoded back into a bitmap, so the background is compared with the
        // bytes written to DCIM.
        val photo = saved("IMG_").first().readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // background can be null until it is applied; with ?.let and == true the condition stays
        // false until a background exists and matches.
        idleUntil { background(chat)?.let { sameColour(it, photo) } == true }
    }

    @Test
    fun aVideoOpensThePlayerAndIsSavedOnceAfterAFailedTry() {
        buyVip()
        val chat = openChat("30784571")
        send(chat, "send me a video please")
        mediaRow(chat, 1).performClick()
        val player = startedFrom<ChatRoleVideoActivity>(chat)
        // The player's video_url is the key that DownloadFileManager keeps the download state
        // under; it is read before the server stops.
        val url = player.intent.getStringExtra("video_url")!!
        // The port is kept so the restarted StubServer listens on the same port as before.
        val port = apiPort()
        AppStart.server!!.stop()
        player.findViewById<View>(R.id.save_button).performClick()
        // The failure is seen as an exception in the download info, and the toast is checked only
        // after the LoadingDialog is gone.
        idleUntil { DownloadFileManager.getDownloadInfo(url).exception != null }
        idleUntil { player.supportFragmentManager.fragments.none { it is LoadingDialog } }
        assertNotEquals("Saved to your gallery", toast())

        AppStart.server = StubServer.start(port)
        player.findViewById<View>(R.id.save_button).performClick()
        idleUntil { toast() == "Saved to your gallery" }
        // percent 100 shows that the second attempt downloaded all of the video.
        assertEquals(100, DownloadFileManager.getDownloadInfo(url).percent)
        idleUntil { saved("Video_").size == 1 }

        // The reset leaves only toasts from the third click, so the next check cannot match the
        // second click's toast.
        ShadowToast.reset()
        player.findViewById<View>(R.id.save_button).performClick()
        idleUntil { toast() == "Saved to your gallery" }
        // A third save of the same URL must not write a second Video_ file.
        assertEquals(1, saved("Video_").size)
    }

    @Test
    fun aPhotoRowKeepsTheImageOfItsLatestMessageWhenAnEarlierLoadEndsLater() {
        val chat = openChat("30784563")
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        val messages = ViewModelProvider(chat)[ConversationViewModel::class.java].messages
        // index is both the message's place in messages and its adapter position, so the same row
        // is rebound each time.
        val index = messages.indexOfFirst { it.from == "photo" }
        val prologue = messages[index]
        // show replaces the message with one holding a single image item of url, rebinds all rows,
        // lays them out and returns that row's iv_photo.
        fun show(url: String): ImageView {
            messages[index] = ChatMessageInfo(conversationId = prologue.conversationId,
                messageItems = arrayListOf(ChatItem("image", url)), state = prologue.state, from = "photo")
            list.adapter!!.notifyDataSetChanged()
            layOut(list)
            return list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.iv_photo)
        }
        val url = prologue.messageItems.first().content
        val row = show(url)
        idleUntil { row.drawable is BitmapDrawable }
        val first = (row.drawable as BitmapDrawable).bitmap
        // Another photo starts loading, then the row is bound to the first again, which Glide has in memory.
        assertSame(row, show(System.getProperty("app.api.host") + "/media/30784563/photo_3.jpg"))
        assertSame(row, show(url))
        // After three seconds photo_3's load has had time to end, yet the row must still hold the
        // first bitmap, because its latest bind was the first url.
        idleSeconds(3)
        assertSame(first, (row.drawable as BitmapDrawable).bitmap)
    }

    private fun openChat(roleId: String): ConversationChatActivity {
        val chat = openRoleChat(roleId)
        mediaRow(chat, 0)
        return chat
    }

    /** The picture of the [n]th photo or video message after the prologue's picture, once it shows. */
    private fun mediaRow(chat: Activity, n: Int): View {
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        var pictures = emptyList<View>()
        idleUntil {
            layOut(list)
            // Only children that have an iv_photo count, so text rows are skipped and n counts
            // media rows among the laid-out children, top first.
            pictures = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.iv_photo) }
            // layOut runs on every check so rows bound since the last check are counted; for n = 1
            // two pictures must show.
            pictures.size > n
        }
        return pictures[n]
    }

    /**
     * listFiles() gives null when the directory does not exist, and orEmpty turns that into an
     * empty list.
     */
    private fun saved(prefix: String): List<File> =
        File(DcimDir.path()).listFiles().orEmpty().filter { it.name.startsWith(prefix) }
}
