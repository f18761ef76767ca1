/*
 * Drives ConversationChatActivity under Robolectric against a StubServer on apiPort, started
 * before each test and stopped after it. Each test uses a role id of its own, so history stored by
 * one test does not show in another. open starts the chat through startChat from a bare host
 * activity. rows turns every list row into a string, either its text or a marker ([wait], [retry]
 * or [photo]), with [failed] added where a resend button shows. Tests wait on these lists while
 * replies stream in. The free message count in ChatTimesManager and RewardedAd.closedBeforeReward
 * outlive a test within the process, so tearDown resets them.
 */
package com.melnora.chat.ai.ui.conversation

import Ixnevik.LocaleHelper
import Ixrarix.ChatMessageInfo
import Jaltavan.AppCache
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.apiPort
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.ChatConfigManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.ChatItem
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.data.response.SuggestMessage
import com.melnora.chat.ai.layOut
import com.melnora.chat.ai.messageRow
import com.melnora.chat.ai.send
import com.melnora.chat.ai.startChat
import com.melnora.chat.ai.startOwnServer
import com.melnora.chat.ai.toast
import com.melnora.chat.ai.ui.chat.manager.ChatIdGenerator
import com.melnora.chat.ai.ui.chat.manager.ChatTimesManager
import com.melnora.chat.ai.ui.dialog.RewardAdUnlockDialog
import com.melnora.chat.ai.viewmodel.ConversationViewModel
import com.melnora.chat.ai.waitFor
import com.melnora.chat.ai.waitUntil
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The chat screen against the server stand-in. Each test talks to its own role. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ConversationChatTest {
    /**
     * Reassigned when a test restarts the server, so tearDown always stops the server currently
     * running.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startOwnServer()
    }

    @After
    fun tearDown() {
        // Reset so that an ad closed early in one test does not cancel the reward in the next.
        RewardedAd.closedBeforeReward = false
        // The count lives on in this process: a test that used it up leaves the next ones some.
        if (!ChatTimesManager.hasRemainingTimes()) ChatTimesManager.addTimes()
        // Runs work queued on the main thread before the server goes away.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun openingARoleWithNoHistoryShowsItsPrologue() {
        val chat = open(role("open", "Ava"))
        // A role with no stored history shows only its prologue.
        waitFor(listOf("Prologue of Ava")) { rows(chat) }
    }

    @Test
    fun sendShowsTheStreamedReplyAndReopeningShowsItAgain() {
        val role = role("30784572", "Yuna")
        val chat = open(role)
        waitFor(listOf("Prologue of Yuna")) { rows(chat) }
        // An empty message adds no row, so the list still holds only the prologue.
        send(chat, "")
        assertEquals(listOf("Prologue of Yuna"), rows(chat))

        val question = "hello there, how was your day at the studio and what did you paint this morning"
        send(chat, question)
        // While the reply streams in, another message only gets the tip.
        waitUntil { rows(chat).size == 3 && rows(chat)[2].isNotEmpty() && rows(chat)[2] != "[wait]" }
        send(chat, "again")
        assertEquals("Yuna is still replying. Please wait.", toast())
        // A trailing [retry] row marks that the reply has finished.
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        val shown = rows(chat)
        assertEquals(listOf("Prologue of Yuna", question), shown.take(2))
        // The server's reply is expected to quote the question in double quotes.
        assertTrue(shown[2], shown[2].contains("\"$question\""))

        val again = open(role)
        // The reopened chat must show the same rows from storage, apart from the trailing [retry]
        // row.
        waitFor(shown.dropLast(1)) { rows(again) }
    }

    @Test
    fun aReplyKeepsCharactersWhoseBytesArriveInTwoChunks() {
        val chat = open(role("accents", "Lucia"))
        waitFor(listOf("Prologue of Lucia")) { rows(chat) }
        // ñ takes two bytes in UTF-8, and this role's reply splits them across two chunks. The
        // quoted question must still come back with the letter whole.
        send(chat, "ñ es mi letra favorita")
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        assertTrue(rows(chat)[2], rows(chat)[2].contains("\"ñ es mi letra favorita\""))
    }

    @Test
    fun afterTheFreeQuotaAWatchedAdGivesMoreMessages() {
        // The quota is used up before the chat opens, so the first send is blocked.
        useUpFreeMessages()
        val chat = open(role("30784573", "Elena"))
        waitFor(listOf("Prologue of Elena")) { rows(chat) }
        send(chat, "hello")
        // A blocked send opens the reward dialog, keeps the text in the input and adds no row.
        waitUntil { dialog(chat) != null }
        assertEquals("hello", chat.findViewById<EditText>(R.id.message_input).text.toString())
        assertEquals(listOf("Prologue of Elena"), rows(chat))

        dialog(chat)!!.requireView().findViewById<View>(R.id.unlock_button).performClick()
        // The toast reports the reward and says 5 messages are left.
        waitUntil { toast() == "You got more messages! 5 left." }
        // The send button sends the text still held in the input.
        chat.findViewById<View>(R.id.send_button).performClick()
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        assertEquals("hello", rows(chat)[1])
        // Five granted minus the one message sent leaves 4.
        assertEquals(4, ChatTimesManager.remainingTimesLiveData().value)
    }

    @Test
    fun afterTheFreeQuotaAFailedMessageStaysAndAnAdClosedEarlyUnlocksNothing() {
        val conversationId = ChatIdGenerator.newId()
        // A conversation holding one user message in state "fail" is stored before the chat opens,
        // so the chat shows "hello [failed]" and no prologue.
        runBlocking {
            ChatRepository.getInstance().createNewConversation("", conversationId, "failed")
            ChatRepository.getInstance().insertMessage(ChatMessageInfo(conversationId = conversationId,
                messageItems = arrayListOf(ChatItem("text", "hello")), state = "fail", from = "user"))
        }
        useUpFreeMessages()
        val chat = open(role("failed", "Nora"))
        waitFor(listOf("hello [failed]")) { rows(chat) }
        // With no quota left, resending row 0 opens the reward dialog and leaves the row as it
        // was.
        messageRow(chat, 0).findViewById<View>(R.id.resend_button).performClick()
        waitUntil { dialog(chat) != null }
        assertEquals(listOf("hello [failed]"), rows(chat))

        // The ad now closes before its reward, so the unlock only shows the break_video_ad_watch
        // toast and grants nothing.
        RewardedAd.closedBeforeReward = true
        dialog(chat)!!.requireView().findViewById<View>(R.id.unlock_button).performClick()
        waitUntil { toast() == chat.getString(R.string.break_video_ad_watch) }
        assertFalse(ChatTimesManager.hasRemainingTimes())
    }

    @Test
    fun aFailedReplyIsResentOnceTheServerIsBack() {
        val chat = open(role("30784581", "Leo"))
        waitFor(listOf("Prologue of Leo")) { rows(chat) }
        // With the server stopped, the reply fails and appears as a failed row naming the role.
        server.stop()
        send(chat, "hello")
        waitFor(listOf("Prologue of Leo", "hello", "Leo did not respond [failed]")) { rows(chat) }
        // Restarted on the same port, so the app's configured host reaches it again.
        server = StubServer.start(apiPort())
        // Resending failed row 2 adds the question again at row 3 and a reply at row 4 that quotes
        // it.
        messageRow(chat, 2).findViewById<View>(R.id.resend_button).performClick()
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        assertEquals("hello", rows(chat)[3])
        assertTrue(rows(chat)[4], rows(chat)[4].contains("\"hello\""))
    }

    @Test
    fun aReplyIsCopiedOnLongPressAndRegeneratedOnRetry() {
        val chat = open(role("30784582", "Ethan"))
        waitFor(listOf("Prologue of Ethan")) { rows(chat) }
        send(chat, "hello")
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        val reply = rows(chat)[2]
        // A long press copies the reply's text to the clipboard and shows "Copied".
        messageRow(chat, 2).findViewById<View>(R.id.tv_message).performLongClick()
        val clipboard = chat.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(reply, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", toast())

        // Row 3 is the [retry] row. Retry sends the question again and removes the old [retry]
        // row, leaving six rows: the question at 3, a new reply at 4 and [retry] at 5.
        messageRow(chat, 3).findViewById<View>(R.id.retry_button).performClick()
        waitUntil { rows(chat).size == 6 && rows(chat)[5] == "[retry]" }
        assertEquals("hello", rows(chat)[3])
        assertNotEquals(reply, rows(chat)[4])
    }

    @Test
    fun aPhotoLinkInTheReplyBecomesALockedPhoto() {
        val chat = open(role("30784571", "Sophie"))
        waitFor(listOf("Prologue of Sophie")) { rows(chat) }
        send(chat, "send me a photo please")
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        val shown = rows(chat)
        // The rows are prologue, question, text reply, [photo], [retry]. The comparison skips the
        // prologue and the text reply at index 2.
        assertEquals(listOf("send me a photo please", "[photo]", "[retry]"), listOf(shown[1]) + shown.drop(3))
        // The link is kept out of the reply's text part.
        assertFalse(shown[2], shown[2].contains("http"))
        // The photo row at index 3 shows its blur_view.
        assertTrue(messageRow(chat, 3).findViewById<View>(R.id.blur_view).isVisible)
    }

    @Test
    fun withAutoTranslateOnTheReplyIsTranslated() {
        // Spanish is saved as the app language. The reply's wording is not fixed, so the
        // translation is checked by common Spanish words.
        LocaleHelper.saveLanguage("es")
        val chat = open(role("30784583", "Ryan"))
        waitFor(listOf("Prologue of Ryan")) { rows(chat) }
        // The translate button switches a setting held in AppCache, which is checked before
        // sending.
        chat.findViewById<View>(R.id.translate_button).performClick()
        assertTrue(AppCache.isTranslateMessageEnabled())
        send(chat, "hello")
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        assertTrue(rows(chat)[2], "tú" in rows(chat)[2] || "sobre" in rows(chat)[2])
    }

    @Test
    fun aSuggestedReplyIsSent() {
        // Suggestions are fetched before the chat opens, so the chips exist when the tip button is
        // tapped.
        ChatConfigManager.updateUserSuggestMessage()
        waitUntil { ChatConfigManager.suggestMessages.value != null }
        val chat = open(role("suggest", "Maya"))
        waitFor(listOf("Prologue of Maya")) { rows(chat) }
        chat.findViewById<View>(R.id.tip_button).performClick()
        val chips = chat.findViewById<RecyclerView>(R.id.recommend_tip_list)
        // Laid out so that position 0 has a holder.
        layOut(chips)
        val chip = chips.findViewHolderForAdapterPosition(0)!!.itemView
        val text = chip.findViewById<TextView>(R.id.tv_message).text.toString()
        chip.performClick()
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        assertEquals(text, rows(chat)[1])
        // Sending a suggestion hides the chip list.
        assertFalse(chips.isVisible)
    }

    @Test
    fun suggestionReplacementsFollowTheirSuggestions() {
        val chat = open(role("suggest2", "Iris"))
        waitFor(listOf("Prologue of Iris")) { rows(chat) }
        // Set directly on the LiveData. The SuggestMessage's second list holds one replacement,
        // "spare".
        ChatConfigManager.suggestMessages.value = mapOf("man" to SuggestMessage(mutableListOf("a1", "a2", "a3"), mutableListOf("spare")))
        val chips = chat.findViewById<RecyclerView>(R.id.recommend_tip_list)
        val shown = chipTexts(chips)
        // Tapping chip 1 replaces it in place with the spare, while chips 0 and 2 stay.
        tapChip(chat, chips, 1)
        assertEquals(listOf(shown[0], "spare", shown[2]), chipTexts(chips))
        // No spares are left: a tapped suggestion goes, and the replacement moves up with its place.
        tapChip(chat, chips, 0)
        assertEquals(listOf("spare", shown[2]), chipTexts(chips))
        // A new set shows as it is.
        ChatConfigManager.suggestMessages.value = mapOf("man" to SuggestMessage(mutableListOf("b1", "b2")))
        // Only the contents of a new set are checked, so the list is sorted first.
        assertEquals(listOf("b1", "b2"), chipTexts(chips).sorted())
    }

    @Test
    fun resetStartsANewConversation() {
        val role = role("reset", "Zoe")
        val chat = open(role)
        waitFor(listOf("Prologue of Zoe")) { rows(chat) }
        send(chat, "hello")
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        // startNewChat on the activity's view model removes the last [retry] row and adds a
        // new-conversation tip row.
        ViewModelProvider(chat)[ConversationViewModel::class.java].startNewChat()
        waitUntil { rows(chat).lastOrNull() == "New conversation with Zoe" }
        send(chat, "again")
        waitUntil { rows(chat).lastOrNull() == "[retry]" }
        val shown = rows(chat)
        assertEquals(listOf("Prologue of Zoe", "hello"), shown.take(2))
        // The tip sits at 3, right after the first reply, and the new message follows it.
        assertEquals(listOf("New conversation with Zoe", "again"), shown.subList(3, 5))

        val again = open(role)
        // Reopening must show both conversations in order from storage.
        waitFor(shown.dropLast(1)) { rows(again) }
    }

    private fun useUpFreeMessages() {
        // Idling after each consumeTimes lets its queued work run before the count is checked
        // again.
        while (ChatTimesManager.hasRemainingTimes()) {
            ChatTimesManager.consumeTimes()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun chipTexts(chips: RecyclerView): List<String> {
        // Idling lets a new suggestion value reach the adapter, and laying out gives every
        // position a holder.
        shadowOf(Looper.getMainLooper()).idle()
        layOut(chips)
        return (0 until chips.adapter!!.itemCount).map {
            chips.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_message).text.toString()
        }
    }

    /** Taps the suggestion at [position] and waits until its message is answered. */
    private fun tapChip(chat: Activity, chips: RecyclerView, position: Int) {
        val before = rows(chat).size
        chips.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Waits for a new row and a trailing [retry], which means the reply has finished.
        waitUntil { rows(chat).size > before && rows(chat).last() == "[retry]" }
    }

    /**
     * A minimal role with just an id, a name and the prologue "Prologue of <name>", which tests
     * expect as the first row.
     */
    private fun role(id: String, name: String) =
        RoleItem(roleId = id, roleName = name, prologue = RoleItem.Prologue(text = "Prologue of $name"))

    /** Opens the chat the way the app does, through ConversationChatActivity.start. */
    private fun open(role: RoleItem): ConversationChatActivity =
        startChat(Robolectric.buildActivity(Activity::class.java).setup().get(), role)

    /**
     * The reward dialog if the chat's fragment manager holds one, otherwise null.
     */
    private fun dialog(chat: ConversationChatActivity) =
        chat.supportFragmentManager.fragments.filterIsInstance<RewardAdUnlockDialog>().firstOrNull()

    /** Each row as shown: its text, or [wait], [retry] or [photo]; marked when it failed. */
    private fun rows(chat: Activity): List<String> {
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        // The text views are tried in order. A row with none is classified by which button or
        // image it has, and [wait] is the fallback.
        return (0 until (list.adapter?.itemCount ?: 0)).map { messageRow(chat, it) }.map { row ->
            val text = listOf(R.id.tv_message, R.id.tv_server_message, R.id.tv_new_conversation_tip)
                .firstNotNullOfOrNull { row.findViewById<TextView>(it)?.text?.toString() }
                ?: when {
                    row.findViewById<View>(R.id.retry_button) != null -> "[retry]"
                    row.findViewById<View>(R.id.iv_photo) != null -> "[photo]"
                    else -> "[wait]"
                }
            // A resend button can exist while hidden, so [failed] is added only when it is
            // visible.
            text + if (row.findViewById<View>(R.id.resend_button)?.isVisible == true) " [failed]" else ""
        }
    }
}
