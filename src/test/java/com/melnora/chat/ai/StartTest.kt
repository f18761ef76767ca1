package com.melnora.chat.ai

import Ixnevik.LocaleHelper
import Jaltavan.AppCache
import Velbelio.CacheHelper
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.dialog.SetupInfoDialog
import com.melnora.chat.ai.ui.main.HomeActivity
import com.melnora.chat.ai.ui.main.fragment.HomeFragment
import com.melnora.chat.ai.ui.main.fragment.UserChatFragment
import com.melnora.chat.ai.ui.main.fragment.UserFragment
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun server() = AppStart.startServer()

    @Test
    fun homeShowsServerRolesAndEachTabItsFragment() {
        // Marks the first-open setup as done before Home launches, unlike the setup-dialog tests
        // below.
        AppCache.setUserHasSetup(true)
        val home = launchHome()
        idleUntilServerRoles()
        val firstCategory = UserRoleListManager.userRoleList.value!!.categoryChatList.first()
        // Waits until every role name of the first category is among the visible texts, so Home's
        // list has drawn the server's roles.
        idleUntil { firstCategory.chatList.all { it.roleName in screenTexts(home) } }
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)
        // Looked up in the tab bar: the pages hold views with the same ids.
        val tabBar = home.findViewById<View>(R.id.tab_layout)
        val tabs = listOf(
            R.id.home_button to HomeFragment::class.java,
            R.id.chat_button to UserChatFragment::class.java,
            R.id.user_button to UserFragment::class.java
        )
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is its
        // position here. Waiting for that fragment to be resumed makes sure the click has switched
        // pages before currentItem is read.
        tabs.forEachIndexed { index, (tab, type) ->
            tabBar.findViewById<View>(tab).performClick()
            idleUntil { home.supportFragmentManager.findFragmentByTag("f$index")?.isResumed == true }
            assertEquals(index, pager.currentItem)
            assertTrue(type.isInstance(home.supportFragmentManager.findFragmentByTag("f$index")))
        }
    }

    @Test
    fun firstOpenWithEmptyNameShowsTheHintNumberAsName() {
        // Nothing is typed, so the name saved is expected to be the input's hint, which the User
        // tab must then show.
        val home = launchHome()
        val dialog = setupDialog(home)
        val hint = dialog.requireView().findViewById<EditText>(R.id.input_edit).hint.toString()
        dialog.requireView().findViewById<View>(R.id.save_button).performClick()
        // The dialog must be gone before the tab is clicked, or its texts would be read with
        // Home's.
        idleUntil { !dialog.isAdded }
        home.findViewById<View>(R.id.tab_layout).findViewById<View>(R.id.user_button).performClick()
        idleUntil { hint in screenTexts(home) }
    }

    @Test
    fun firstOpenWithNameAndHeOpensAChatWithAGirlRoleSavedHereAndOnTheServer() {
        val home = launchHome()
        val dialog = setupDialog(home)
        // "He" picks from the girls' category (tag 1003), here its free roles; the first category has none of them.
        val categories = UserRoleListManager.userRoleList.value!!.categoryChatList
        val girls = categories.first { it.tagId == "1003" }.chatList.apply { retainAll { !it.isVip } }.map { it.roleId }
        // With these ids removed from the first category too, a role id found in girls can only
        // have come from the girls' category.
        categories.first().chatList.retainAll { it.roleId !in girls }
        dialog.requireView().findViewById<EditText>(R.id.input_edit).setText("Alex")
        // Choosing He moves the pick from the default tag 1002 category to tag 1003.
        dialog.requireView().findViewById<View>(R.id.he_button).performClick()
        dialog.requireView().findViewById<View>(R.id.save_button).performClick()
        // The chat is started only after the save's work comes back, so the test waits for any
        // started activity before taking it.
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val chat = shadowOf(home).nextStartedActivity
        assertEquals(ConversationChatActivity::class.java.name, chat.component?.className)
        assertEquals("Alex", AppCache.getSetupName())
        val roleId = chat.getStringExtra("role_id")
        assertTrue(roleId in girls)
        // The picked role must be both the one in the intent and the one kept in the key-value
        // store.
        assertEquals(roleId, CacheHelper.getString("sp_key_main_setup_role_id", ""))
        // An update that changes nothing returns the server's record of this user.
        val user = runBlocking { ChatRepository.getInstance().updateLocale(ChatLocaleUpdateParams(LocaleHelper.getLanguage())).first() as Map<*, *> }
        // The server's pronoun is a number, hence toString, and must read 1.0; its role_id must
        // match the picked role.
        assertEquals(listOf("1.0", roleId), listOf(user["pronoun"].toString(), user["role_id"]))
    }

    @Test
    fun firstOpenPickingAVipRoleOpensThePurchaseScreenForAnUnpaidUser() {
        val home = launchHome()
        // With only VIP roles left in the default category, whatever the dialog picks needs
        // payment, so saving must open PurchaseActivity.
        setupDialog(home, vipRoles = true).requireView().findViewById<View>(R.id.save_button).performClick()
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(PurchaseActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** The bundled list has no avatars; the server's roles link theirs on the server. */
    private fun idleUntilServerRoles() {
        val host = System.getProperty("app.api.host")!!
        idleUntil {
            UserRoleListManager.userRoleList.value?.categoryChatList?.firstOrNull()
                ?.chatList?.all { it.roleAvatars.firstOrNull()?.startsWith(host) == true } == true
        }
    }

    /**
     * The dialog Home shows on first open, once the server's role list has arrived; the dialog picks at random
     * from the category of the default pronoun (tag 1002), which then keeps only its VIP or only its free roles.
     */
    private fun setupDialog(home: HomeActivity, vipRoles: Boolean? = null): SetupInfoDialog {
        idleUntilServerRoles()
        // With null the list is left as it is; otherwise retainAll edits UserRoleListManager's
        // list in place, so the app sees the narrowed list too.
        vipRoles?.let { vip ->
            UserRoleListManager.userRoleList.value!!.categoryChatList.first { it.tagId == "1002" }.chatList.retainAll { it.isVip == vip }
        }
        // The cast throws if Home has not added a fragment under this tag.
        return home.supportFragmentManager.findFragmentByTag("setup_info") as SetupInfoDialog
    }
}
