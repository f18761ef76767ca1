package com.melnora.chat.ai.ui.conversation

import Ixnevik.DcimDir
import Jaltavan.AppCache
import android.app.Activity
import android.graphics.BitmapFactory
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
import com.melnora.chat.ai.AppStart
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.download.DownloadFileManager
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.launchHome
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.MediaPermissions
import java.io.File
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Role photos and videos in a reply, from the app's start with the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoleMediaTest {

    @Before
    fun setUp() {
        AppStart.startServer()
        AppCache.setUserHasSetup(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*MediaPermissions.requiredPermissions())
    }

    @After
    fun tearDown() {
        BillingClient.clearTestPurchases()
        VipInfoManager.instance.refreshPurchases()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPhotoOpensOnlyWhenPaidAndIsSavedAndSetAsBackground() {
        val chat = openChat("30784563")
        send(chat, "send me a photo please")
        mediaRow(chat, 1).performClick()
        val purchase = shadowOf(chat).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase.component?.className)
        assertEquals("unlock_role_photo", purchase.getStringExtra("from_source"))

        pay()
        mediaRow(chat, 1).performClick()
        val viewer = Robolectric.buildActivity(ChatRolePhotoActivity::class.java, shadowOf(chat).nextStartedActivity)
            .setup().get()
        idleUntil { viewer.findViewById<View>(R.id.lottie_loading).visibility == View.GONE }
        viewer.findViewById<View>(R.id.save_button).performClick()
        idleUntil { saved("IMG_").isNotEmpty() }

        viewer.findViewById<View>(R.id.set_background_button).performClick()
        val photo = saved("IMG_").first().readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        idleUntil { background(chat)?.let { sameColour(it, photo) } == true }
    }

    @Test
    fun aVideoOpensThePlayerAndIsSavedOnce() {
        pay()
        val chat = openChat("30784571")
        send(chat, "send me a video please")
        mediaRow(chat, 1).performClick()
        val player = Robolectric.buildActivity(ChatRoleVideoActivity::class.java, shadowOf(chat).nextStartedActivity)
            .setup().get()
        val url = player.intent.getStringExtra("video_url")!!
        player.findViewById<View>(R.id.save_button).performClick()
        idleUntil { toast() == "Saved to your gallery" }
        assertEquals(100, DownloadFileManager.getDownloadInfo(url).percent)
        idleUntil { saved("Video_").size == 1 }

        ShadowToast.reset()
        player.findViewById<View>(R.id.save_button).performClick()
        idleUntil { toast() == "Saved to your gallery" }
        assertEquals(1, saved("Video_").size)
    }

    private fun pay() {
        BillingClient.addTestPurchase("vip_test")
        VipInfoManager.instance.refreshPurchases()
        idleUntil { VipInfoManager.instance.isVip() }
    }

    private fun openChat(roleId: String): ConversationChatActivity {
        val home = launchHome()
        idleUntil { UserRoleListManager.findCategoryRole(roleId) != null }
        ConversationChatActivity.start(home, UserRoleListManager.findCategoryRole(roleId)!!)
        val chat = Robolectric.buildActivity(ConversationChatActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        mediaRow(chat, 0)
        return chat
    }

    private fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.message_input).setText(text)
        chat.findViewById<View>(R.id.send_button).performClick()
    }

    /** The picture of the [n]th photo or video message after the prologue's picture, once it shows. */
    private fun mediaRow(chat: Activity, n: Int): View {
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        var pictures = emptyList<View>()
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            pictures = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.iv_photo) }
            pictures.size > n
        }
        return pictures[n]
    }

    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()

    private fun saved(prefix: String): List<File> =
        File(DcimDir.path()).listFiles().orEmpty().filter { it.name.startsWith(prefix) }

    /** The picture the chat screen shows behind the messages. */
    private fun background(chat: Activity): android.graphics.Bitmap? {
        val frame = chat.findViewById<ViewGroup>(R.id.chat_background)
        val image = (0 until frame.childCount).map { frame.getChildAt(it) }.filterIsInstance<ImageView>().firstOrNull()
        return (image?.drawable as? BitmapDrawable)?.bitmap
    }

    /** The server's pictures differ by colour; the centre pixel tells them apart at any size. */
    private fun sameColour(a: android.graphics.Bitmap, b: android.graphics.Bitmap): Boolean {
        val x = a.getPixel(a.width / 2, a.height / 2)
        val y = b.getPixel(b.width / 2, b.height / 2)
        return listOf(Color::red, Color::green, Color::blue).all { abs(it(x) - it(y)) < 12 }
    }
}
