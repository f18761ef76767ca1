/*
 * Creates, edits, pins and deletes custom roles through AddRoleActivity and the chat tab, which is
 * page 1 of Home's ViewPager2. pickAndCrop answers the pending gallery pick with a generated PNG
 * and then runs the UCropActivity request that follows. fillIn and saveRole chain that with the
 * text fields, and names reads the tab's row titles. VIP comes from BillingClient.addTestPurchase
 * followed by refreshPurchases, and tearDown drops those purchases. Several helpers clear the
 * queued started activities first, so the next startedFrom or nextStartedActivityForResult reads
 * the intent from their own click.
 */
package com.melnora.chat.ai.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ai.friend.chat.bot.R
import com.android.billingclient.api.BillingClient
import com.melnora.chat.ai.assertStartedPurchase
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.dropTestPurchases
import com.melnora.chat.ai.grantMediaPermissions
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.idleUntilRolesLoaded
import com.melnora.chat.ai.launchHome
import com.melnora.chat.ai.startAsSetUpUser
import com.melnora.chat.ai.toastContent
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.melnora.chat.ai.data.httputil.ResponseErrorException
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.DeleteCustomRoleParams
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.startedFrom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue

/** Custom roles (AddRoleActivity) and the chat list tab (UserChatFragment) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomRoleTest {

    @Before
    fun setUp() {
        startAsSetUpUser()
        grantMediaPermissions()
    }

    @After
    fun tearDown() = dropTestPurchases()

    @Test
    fun savedRoleAppearsInChatTabAndOpensItsChat() {
        // refreshPurchases makes VipInfoManager read the added purchase, and the isVip condition
        // waits for that result before the role is saved.
        BillingClient.addTestPurchase("vip_test")
        VipInfoManager.instance.refreshPurchases()
        val home = launchHome()
        idleUntil { VipInfoManager.instance.isVip() }
        // Selecting page 1 creates the chat tab, whose chat_user_list names reads.
        home.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val add = Robolectric.buildActivity(AddRoleActivity::class.java).setup().get()
        fillIn(add)
        add.findViewById<View>(R.id.save_button).performClick()
        // The condition checks that an intent is queued, and nextStartedActivity then takes it off
        // the queue.
        idleUntil { shadowOf(add).peekNextStartedActivity() != null }
        val chat = shadowOf(add).nextStartedActivity
        assertEquals(ConversationChatActivity::class.java.name, chat.component?.className)
        // The role_id passed to the chat must resolve through UserRoleListManager to the saved
        // name.
        assertEquals("Nova", UserRoleListManager.findUserRole(chat.getStringExtra("role_id")!!)?.roleName)
        idleUntil { "Nova" in names(home) }
    }

    @Test
    fun eachEmptyFieldShowsItsError() {
        val add = Robolectric.buildActivity(AddRoleActivity::class.java).setup().get()
        // Each call clicks save and returns the latest toast, so the checks below confirm the
        // errors come in field order: avatar, name, description, greeting, photo.
        fun error(): String {
            add.findViewById<View>(R.id.save_button).performClick()
            return toastContent()
        }
        assertEquals(add.getString(R.string.custom_avatar_error1), error())
        // avatar_button starts the gallery pick that pickAndCrop answers.
        add.findViewById<View>(R.id.avatar_button).performClick()
        pickAndCrop(add)
        assertEquals(add.getString(R.string.custom_name_error1), error())
        add.findViewById<EditText>(R.id.name_edit).setText("Nova")
        assertEquals(add.getString(R.string.custom_description_error1), error())
        add.findViewById<EditText>(R.id.description_edit).setText("A calm star guide.")
        assertEquals(add.getString(R.string.character_greeting_error1), error())
        add.findViewById<EditText>(R.id.greeting_edit).setText("Hello there.")
        assertEquals(add.getString(R.string.custom_photo_error1), error())
    }

    @Test
    fun unpaidSaveOpensThePurchaseScreen() {
        val add = Robolectric.buildActivity(AddRoleActivity::class.java).setup().get()
        fillIn(add)
        add.findViewById<View>(R.id.save_button).performClick()
        // fillIn has cleared the pick and crop intents it queued, so the intent from this save
        // click comes next.
        assertStartedPurchase(add, "add_custom_role")
    }

    @Test
    fun pinMovesChatToTopAndDeleteRemovesIt() {
        val home = launchHome()
        idleUntilRolesLoaded()
        // The first two roles of the first category are taken, and addUserIfAbsent puts both in
        // the chat list.
        val (first, second) = UserRoleListManager.userRoleList.value!!.categoryChatList.first().chatList
        UserRoleListManager.addUserIfAbsent(first)
        UserRoleListManager.addUserIfAbsent(second)
        home.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        fun names() = names(home)
        // menu long-clicks the row showing name and picks item from the AlertDialog; the checks
        // after each call show that 0 pins the row and 1 asks to delete it.
        fun menu(name: String, item: Int) {
            home.findViewById<RecyclerView>(R.id.chat_user_list).getChildAt(names().indexOf(name)).findViewById<View>(R.id.item_layout).performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, 0)
        }
        idleUntil { names().containsAll(listOf(first.roleName, second.roleName)) }
        // The lower of the two rows is picked, so the pin has a visible effect: it must become the
        // first row.
        val bottom = names().last { it == first.roleName || it == second.roleName }
        menu(bottom, 0)
        idleUntil { names().first() == bottom }
        menu(bottom, 1)
        // The delete asks for confirmation in a second dialog, and the click waits until its
        // confirm_button exists.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        idleUntil { bottom !in names() }
    }

    @Test
    fun editKeepsTheGreetingAndCountsPhotosAfterADeleteAndTheNewNameShowsInChatList() {
        val home = launchHome()
        val id = saveRole(home, "Nova")
        val edit = openEdit(home, id)
        assertEquals("Hello there.", edit.findViewById<EditText>(R.id.greeting_edit).text.toString())
        val photos = edit.findViewById<RecyclerView>(R.id.recycler_view)
        // Idling binds the photo grid. Child 1 is the slot after the one saved photo, so clicking
        // it adds a second photo.
        shadowOf(Looper.getMainLooper()).idle()
        photos.getChildAt(1).performClick()
        pickAndCrop(edit)
        shadowOf(Looper.getMainLooper()).idle()
        photos.getChildAt(0).findViewById<View>(R.id.delete_button).performClick()
        // One saved photo plus one added makes two, and deleting child 0 leaves one, shown as
        // (1/3).
        assertEquals("(1/3)", edit.findViewById<TextView>(R.id.tv_count).text.toString())
        edit.findViewById<EditText>(R.id.name_edit).setText("Vega")
        edit.findViewById<View>(R.id.save_button).performClick()
        idleUntil { edit.isFinishing }
        idleUntil { "Vega" in names(home) && "Nova" !in names(home) }
        // The greeting was not edited and must still be the role's prologue after the save with
        // the new name.
        assertEquals("Hello there.", UserRoleListManager.findUserRole(id)!!.prologue.text)
    }

    @Test
    fun deletedRoleLeavesAppAndServer() {
        val home = launchHome()
        val id = saveRole(home, "Nova")
        val edit = openEdit(home, id)
        edit.findViewById<View>(R.id.delete_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        idleUntil { edit.isFinishing }
        idleUntil { "Nova" !in names(home) }
        // The role must be gone from customRoleListLiveData as well as from the visible rows.
        assertTrue(UserRoleListManager.customRoleListLiveData.value!!.none { it.roleId == id })
        // Deleting it once more through the app's client: the server no longer knows the id.
        val again = runCatching { runBlocking { ChatRepository.getInstance().deleteCustomRole(DeleteCustomRoleParams(id)).first() } }
        assertEquals(1002, (again.exceptionOrNull() as ResponseErrorException).state())
    }

    @Test
    fun fourthRoleIsRefusedWithTip() {
        val home = launchHome()
        (1..3).forEach { UserRoleListManager.addUserIfAbsent(RoleItem(roleId = "custom_$it", roleName = "Own $it").apply { isCustomRole = true }) }
        home.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        idleUntil { names(home).containsAll(listOf("Own 1", "Own 2", "Own 3")) }
        home.findViewById<View>(R.id.create_button).performClick()
        assertEquals(home.getString(R.string.custom_roles_count_limit), toastContent())
        // null means the create click started no activity.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    /** VIP bought by the test, then a role saved from the chat tab's create view; its id once the tab lists it. */
    private fun saveRole(home: HomeActivity, name: String): String {
        BillingClient.addTestPurchase("vip_test")
        VipInfoManager.instance.refreshPurchases()
        idleUntil { VipInfoManager.instance.isVip() }
        home.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // Older queued intents are cleared, so startedFrom reads the AddRoleActivity started by
        // this click.
        shadowOf(home).clearNextStartedActivities()
        home.findViewById<View>(R.id.create_button).performClick()
        val add = startedFrom<AddRoleActivity>(home)
        add.findViewById<View>(R.id.avatar_button).performClick()
        pickAndCrop(add)
        add.findViewById<EditText>(R.id.name_edit).setText(name)
        add.findViewById<EditText>(R.id.description_edit).setText("A calm star guide.")
        add.findViewById<EditText>(R.id.greeting_edit).setText("Hello there.")
        shadowOf(Looper.getMainLooper()).idle()
        // Child 0 of the photo grid is the empty slot, and its click starts the pick that
        // pickAndCrop answers.
        add.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        pickAndCrop(add)
        add.findViewById<View>(R.id.save_button).performClick()
        // The add screen must be finishing and the tab must list the name before the id is read.
        idleUntil { add.isFinishing && name in names(home) }
        // The id is the first chatUserList entry whose role name matches; first throws if none
        // does.
        return UserRoleListManager.chatUserList.value!!.first { it.roleInfo?.roleName == name }.roleId
    }

    /** The edit screen of role [id], opened the way the chat's "edit_role" menu opens it. */
    private fun openEdit(home: Activity, id: String): AddRoleActivity {
        shadowOf(home).clearNextStartedActivities()
        AddRoleActivity.start(home, id)
        return startedFrom(home)
    }

    /** The names of the chat tab's rows, top first (none until the tab is made). */
    private fun names(home: Activity): List<String> {
        // Only laid-out children are read, so rows outside the visible area are not returned.
        val list = home.findViewById<RecyclerView>(R.id.chat_user_list) ?: return emptyList()
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_user_name).text.toString()
        }
    }

    /** Avatar, name, description, greeting and one photo, each through the screen's own controls. */
    private fun fillIn(add: AddRoleActivity) {
        add.findViewById<View>(R.id.avatar_button).performClick()
        pickAndCrop(add)
        add.findViewById<EditText>(R.id.name_edit).setText("Nova")
        add.findViewById<EditText>(R.id.description_edit).setText("A calm star guide.")
        add.findViewById<EditText>(R.id.greeting_edit).setText("Hello there.")
        // The main looper is idled so the photo grid has bound its first slot before the click.
        shadowOf(Looper.getMainLooper()).idle()
        add.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        pickAndCrop(add)
        // Clearing the queue leaves the next started intent to the caller's own click.
        shadowOf(add).clearNextStartedActivities()
    }

    /** Answers the gallery pick with a fresh image, then runs the crop the screen asked for. */
    private fun pickAndCrop(add: AddRoleActivity) {
        // A 120x240 ARGB PNG at quality 100 is written to a temp file, and its file Uri becomes
        // the pick result.
        val image = File.createTempFile("pick", ".png").apply {
            outputStream().use { Bitmap.createBitmap(120, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The pick intent is taken first and answered with RESULT_OK; after that the screen's crop
        // request is the next one queued.
        val pick = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val crop = shadowOf(add).nextStartedActivityForResult
        // UCropActivity is built and set up from the crop request, and the result code and intent
        // it set are delivered back to the screen.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(add).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }
}
