/*
 * Drives the chat's settings popup under Robolectric with native graphics, covering role info,
 * clearing history, breaking up, the chat background, and bubble size and colour. Each test starts
 * as a set-up user and drops test purchases afterwards. openChat returns only after the chat's
 * first message shows. open taps the settings button, then searches the newest window's view tree
 * with find for the item, and returns the activity the tap started. texts reads the message rows,
 * and replying asks the chat's ConversationViewModel whether a reply is still being sent, so a
 * wait can end only after a reply has finished.
 */
package com.melnora.chat.ai.ui.conversation

import Ixnevik.DcimDir
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.assertStartedPurchase
import com.melnora.chat.ai.background
import com.melnora.chat.ai.buyVip
import com.melnora.chat.ai.data.ChatStyle
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.dropTestPurchases
import com.melnora.chat.ai.grantMediaPermissions
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.layOut
import com.melnora.chat.ai.messageRow
import com.melnora.chat.ai.openRoleChat
import com.melnora.chat.ai.sameColour
import com.melnora.chat.ai.send
import com.melnora.chat.ai.startAsSetUpUser
import com.melnora.chat.ai.startedFrom
import com.melnora.chat.ai.viewmodel.ConversationViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Role info, chat background and bubble settings, opened from the chat's settings popup. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatSettingsTest {
    /**
     * Mia's role id. The role info test expects this id to show the name "Mia".
     */
    private val mia = "30784563"

    @Before
    fun setUp() {
        startAsSetUpUser()
    }

    @After
    fun tearDown() = dropTestPurchases()

    @Test
    fun roleInfoShowsNamePhotosAndChatTime() {
        val info = open<RoleInfoActivity>(openChat(mia), R.id.role_info_button)
        assertEquals("Mia", info.findViewById<TextView>(R.id.tv_name).text.toString())
        // This role is expected to have three photos.
        assertEquals(3, info.findViewById<RecyclerView>(R.id.photo_recycler_view).adapter!!.itemCount)
        // The date is formatted when the test runs, with the default locale and time zone. The
        // expected text therefore matches only for a chat begun the same day, which also makes the
        // day count 0.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals("You met Mia on $today. You have been chatting for 0 days.",
            info.findViewById<TextView>(R.id.tv_chat_time_info).text.toString())
    }

    @Test
    fun clearHistoryEmptiesTheChatAndNoOtherRolesChat() {
        val other = openChat(mia)
        send(other, "hi")
        // Three rows means the opening message, the sent text and the reply. The view model must
        // also be idle so that the count is final.
        idleUntil { texts(other).size == 3 && !replying(other) }
        // Mia's stored message count is taken before the other chat is cleared, so any loss to
        // Mia's history would show in the last check.
        val kept = runBlocking { ChatRepository.getInstance().getChatGroups(mia) }.single().messages.size
        val chat = openChat("30784581")
        send(chat, "hello")
        idleUntil { texts(chat).size == 3 && !replying(chat) }
        val info = open<RoleInfoActivity>(chat, R.id.role_info_button)
        info.findViewById<View>(R.id.clear_history_button).performClick()
        confirm()
        // After clearing, only the role's opening message is expected to remain.
        idleUntil { texts(chat) == listOf("Back from the trail. How was your day?") }
        // Both Mia's rows on screen and her stored group must be left as they were.
        assertEquals(3, texts(other).size)
        assertEquals(kept, runBlocking { ChatRepository.getInstance().getChatGroups(mia) }.single().messages.size)
    }

    @Test
    fun breakUpRemovesTheRoleFromTheChatListAndClosesItsChat() {
        val chat = openChat(mia)
        val info = open<RoleInfoActivity>(chat, R.id.role_info_button)
        info.findViewById<View>(R.id.break_up_button).performClick()
        confirm()
        // The chat screen closes asynchronously after the confirm, so the test waits for it before
        // checking the role list.
        idleUntil { chat.isFinishing }
        // findUser returning null shows that the role left the user's role list.
        assertNull(UserRoleListManager.findUser(mia))
        assertTrue(info.isFinishing)
    }

    @Test
    fun unpaidConfirmOfABackgroundOpensThePurchaseScreen() {
        val chat = openChat(mia)
        val setting = open<ChatBackgroundSettingActivity>(chat, R.id.dress_up_button)
        // With nothing bought, Save must lead to the purchase screen, which is checked with the
        // "chat_setting" tag.
        setting.findViewById<View>(R.id.save_button).performClick()
        assertStartedPurchase(setting, "chat_setting")
    }

    @Test
    fun aChosenBackgroundIsSavedAndShowsInTheChat() {
        // Permissions and a VIP purchase come first, since an unpaid Save leads to the purchase
        // screen instead, as the previous test shows.
        grantMediaPermissions()
        buyVip()
        val chat = openChat(mia)
        val setting = open<ChatBackgroundSettingActivity>(chat, R.id.dress_up_button)
        val avatars = setting.findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates view holders only on layout, so without this call
        // findViewHolderForAdapterPosition(2) would return null.
        layOut(avatars)
        avatars.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val cover = setting.findViewById<ImageView>(R.id.cover)
        // The cover loads asynchronously, so the test waits for a bitmap before keeping it for
        // comparison.
        idleUntil { (cover.drawable as? BitmapDrawable) != null }
        val chosen = (cover.drawable as BitmapDrawable).bitmap
        setting.findViewById<View>(R.id.download_button).performClick()
        // The download counts as done once an IMG_ file appears in DcimDir.path(). listFiles
        // returns null while the directory is missing, hence orEmpty.
        idleUntil { File(DcimDir.path()).listFiles().orEmpty().any { it.name.startsWith("IMG_") } }
        setting.findViewById<View>(R.id.save_button).performClick()
        assertTrue(setting.isFinishing)
        // The chat background is compared with the chosen bitmap by colour through sameColour, not
        // by identity.
        idleUntil { background(chat)?.let { sameColour(it, chosen) } == true }
    }

    @Test
    fun bubblesStartNormalAndKeepASavedSizeAndColourAfterARestart() {
        var chat = openChat("30784582")
        // 15 dp and #6659FE are the defaults that a fresh chat is expected to show.
        waitForBubble(chat, 15f, "#6659FE")
        // Choosing the "small" size alone drops the text to 13 dp and leaves the colour at its
        // default.
        saveBubbles(chat, "small", colour = null)
        waitForBubble(chat, 13f, "#6659FE")
        // Palette position 1 is expected to be #228B22, and the size stays "small".
        saveBubbles(chat, "small", colour = 1)
        waitForBubble(chat, 13f, "#228B22")
        // A new process starts from the object's initial values, then the app's start-up restores the saved ones.
        ChatStyle.textSize = 15f
        ChatStyle.bubbleColor = Color.parseColor("#6659FE")
        // Running start-up again must restore 13 dp and #228B22 from storage, overwriting the
        // values reset just above.
        RuntimeEnvironment.getApplication().onCreate()
        chat = openChat("30784582")
        waitForBubble(chat, 13f, "#228B22")
    }

    /** Chat settings: the size [tag], the palette's colour at [colour] unless null, then Save. */
    private fun saveBubbles(chat: Activity, tag: String, colour: Int?) {
        val setting = open<ConversationSettingActivity>(chat, R.id.setting_button)
        // The size buttons are found by their view tag, so tag must match a tag set in the layout.
        setting.findViewById<ViewGroup>(R.id.text_size_layout).findViewWithTag<View>(tag).performClick()
        val colours = setting.findViewById<RecyclerView>(R.id.bubble_color_list)
        // Laid out so the palette's holders exist. The colour argument is an adapter position, and
        // null leaves the colour untouched.
        layOut(colours)
        colour?.let { colours.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        setting.findViewById<View>(R.id.save_button).performClick()
    }

    /**
     * Waits on the first row's bubble. textSize is in pixels, so dp is converted with the chat's
     * display metrics, and the tint's default colour must equal the parsed hex.
     */
    private fun waitForBubble(chat: Activity, dp: Float, colour: String) = idleUntil {
        val bubble = messageRow(chat, 0).findViewById<TextView>(R.id.tv_message)
        bubble.textSize == TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, chat.resources.displayMetrics) &&
            bubble.backgroundTintList?.defaultColor == Color.parseColor(colour)
    }

    private fun openChat(roleId: String): ConversationChatActivity {
        val chat = openRoleChat(roleId)
        // Returns only once the opening message shows, so the row counts that tests wait for
        // include it.
        idleUntil { texts(chat).isNotEmpty() }
        return chat
    }

    /** Opens the chat's settings popup, taps the item [id] and starts the screen it opens. */
    private inline fun <reified T : Activity> open(chat: Activity, id: Int): T {
        chat.findViewById<View>(R.id.setting_button).performClick()
        // Idling lets the popup appear before the code looks for its item.
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is its own window, the last one added. Its item is searched for there with
        // find, not with the activity's findViewById.
        find(WindowManagerGlobal.getInstance().windowViews.last(), id)!!.performClick()
        // Idling again lets the click start its screen before startedFrom reads the started
        // intent.
        shadowOf(Looper.getMainLooper()).idle()
        return startedFrom(chat)
    }

    /** The popup's content sits under a root namespace, which findViewById does not enter. */
    private fun find(view: View, id: Int): View? = if (view.id == id) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), id) } }

    /**
     * Taps the positive button of the newest dialog. That dialog must be an AlertDialog, or the
     * cast throws.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * ViewModelProvider returns the ConversationViewModel instance that the activity already
     * holds, so isSending reflects the chat's real state.
     */
    private fun replying(chat: ConversationChatActivity) =
        ViewModelProvider(chat)[ConversationViewModel::class.java].isSending

    /** The texts of the chat's messages. */
    private fun texts(chat: Activity): List<String> {
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        // A row with neither text view, such as a waiting row, yields null and is dropped. Sizes
        // therefore count only the rows that show text.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            listOf(R.id.tv_message, R.id.tv_server_message)
                .firstNotNullOfOrNull { id -> messageRow(chat, it).findViewById<TextView>(id)?.text?.toString() }
        }
    }
}
