package com.melnora.chat.ai.ui.main

import Jaltavan.AppCache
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
import com.melnora.chat.ai.AppStart
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.launchHome
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.MediaPermissions
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Custom roles (AddRoleActivity) and the chat list tab (UserChatFragment) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomRoleTest {

    @Before
    fun setUp() {
        AppStart.startServer()
        AppCache.setUserHasSetup(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*MediaPermissions.requiredPermissions())
    }

    /** Drops the test's purchase and lets the app see it gone, so VIP does not outlive the test. */
    @After
    fun tearDown() {
        BillingClient.clearTestPurchases()
        VipInfoManager.instance.refreshPurchases()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savedRoleAppearsInChatTabAndOpensItsChat() {
        BillingClient.addTestPurchase("vip_test")
        VipInfoManager.instance.refreshPurchases()
        val home = launchHome()
        idleUntil { VipInfoManager.instance.isVip() }
        home.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val add = Robolectric.buildActivity(AddRoleActivity::class.java).setup().get()
        fillIn(add)
        add.findViewById<View>(R.id.save_button).performClick()
        idleUntil { shadowOf(add).peekNextStartedActivity() != null }
        val chat = shadowOf(add).nextStartedActivity
        assertEquals(ConversationChatActivity::class.java.name, chat.component?.className)
        assertEquals("Nova", UserRoleListManager.findUserRole(chat.getStringExtra("role_id")!!)?.roleName)
        idleUntil { "Nova" in names(home) }
    }

    @Test
    fun eachEmptyFieldShowsItsError() {
        val add = Robolectric.buildActivity(AddRoleActivity::class.java).setup().get()
        fun error(): String {
            add.findViewById<View>(R.id.save_button).performClick()
            return ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_content).text.toString()
        }
        assertEquals(add.getString(R.string.custom_avatar_error1), error())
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
        val next = shadowOf(add).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, next.component?.className)
        assertEquals("add_custom_role", next.getStringExtra("from_source"))
    }

    @Test
    fun pinMovesChatToTopAndDeleteRemovesIt() {
        val home = launchHome()
        idleUntil { UserRoleListManager.userRoleList.value?.categoryChatList?.isNotEmpty() == true }
        val (first, second) = UserRoleListManager.userRoleList.value!!.categoryChatList.first().chatList
        UserRoleListManager.addUserIfAbsent(first)
        UserRoleListManager.addUserIfAbsent(second)
        home.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        fun names() = names(home)
        fun menu(name: String, item: Int) {
            home.findViewById<RecyclerView>(R.id.chat_user_list).getChildAt(names().indexOf(name)).findViewById<View>(R.id.item_layout).performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, 0)
        }
        idleUntil { names().containsAll(listOf(first.roleName, second.roleName)) }
        val bottom = names().last { it == first.roleName || it == second.roleName }
        menu(bottom, 0)
        idleUntil { names().first() == bottom }
        menu(bottom, 1)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        idleUntil { bottom !in names() }
    }

    /** The names of the chat tab's rows, top first (none until the tab is made). */
    private fun names(home: Activity): List<String> {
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
        shadowOf(Looper.getMainLooper()).idle()
        add.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        pickAndCrop(add)
        shadowOf(add).clearNextStartedActivities()
    }

    /** Answers the gallery pick with a fresh image, then runs the crop the screen asked for. */
    private fun pickAndCrop(add: AddRoleActivity) {
        val image = File.createTempFile("pick", ".png").apply {
            outputStream().use { Bitmap.createBitmap(120, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val crop = shadowOf(add).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(add).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }
}
