/*
 * Tests PurchaseActivity opened from Home's pro_button: the product list, a failed buy, a held
 * purchase, VIP access to VIP roles, and the interstitial shown on close. It uses BillingClient
 * test purchases and the app's InterstitialManager loaders. openPurchaseScreen checks the
 * "home_page" source extra and builds the screen from that intent, while products and card read
 * rows from the screens. tearDown drops test purchases so the next test starts without VIP.
 */
package com.melnora.chat.ai.ui.vip

import Bravirex.InterstitialManager
import Scorepad.InterstitialLoader
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.android.billingclient.api.BillingClient
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.dropTestPurchases
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.laidOutRows
import com.melnora.chat.ai.launchHome
import com.melnora.chat.ai.startAsSetUpUser
import com.melnora.chat.ai.startedFrom
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.dialog.NotificationTipDialog
import com.melnora.chat.ai.ui.main.HomeActivity
import com.melnora.chat.ai.ui.main.RoleListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The purchase screen from Home's VIP button, with the billing and ads stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTest {

    @Before
    fun setUp() {
        startAsSetUpUser()
    }

    @After
    fun tearDown() = dropTestPurchases()

    @Test
    fun productsAreListedBuyFailsUnpaidAndFinishesAHeldPurchase() {
        val purchase = openPurchaseScreen(launchHome())
        // There are three products in order, each read as title and price joined by a space.
        idleUntil { products(purchase) == listOf("Weekly $4.99", "Monthly $9.99", "Yearly $49.99") }
        // With no purchase held, the buy fails with "User cancel", the user is not VIP and the
        // screen stays open.
        purchase.findViewById<View>(R.id.btn_purchase).performClick()
        idleUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_content)?.text == "User cancel" }
        assertFalse(VipInfoManager.instance.isVip())
        assertFalse(purchase.isFinishing)

        // A purchase of the chosen product held by Play is finished: VIP, then the success screen.
        BillingClient.addTestPurchase("vip_monthly")
        // Row 1 is "Monthly $9.99", the product whose test purchase was just added.
        laidOutRows(purchase.findViewById(R.id.recycler_view))[1].performClick()
        purchase.findViewById<View>(R.id.btn_purchase).performClick()
        idleUntil { purchase.isFinishing }
        assertTrue(VipInfoManager.instance.isVip())
        val success = shadowOf(purchase).nextStartedActivity
        assertEquals(PurchaseSuccessActivity::class.java.name, success.component?.className)
        // The default is true, so false means the screen put show_unsubscribe as false.
        assertFalse(success.getBooleanExtra("show_unsubscribe", true))
    }

    @Test
    fun statusRefreshWithAPurchaseTurnsVipOnShowsSuccessAndOpensVipRoles() {
        BillingClient.addTestPurchase("vip_monthly")
        val home = launchHome()
        // The status refresh (the app also runs it when it first connects to Play).
        VipInfoManager.instance.refreshPurchases()
        idleUntil { VipInfoManager.instance.isVip() }
        home.findViewById<View>(R.id.pro_button).performClick()
        val success = startedFrom<PurchaseSuccessActivity>(home)
        // For a VIP, pro_button starts the success screen, here with both close and unsubscribe
        // shown.
        assertTrue(success.findViewById<View>(R.id.close_button).isShown)
        assertTrue(success.findViewById<View>(R.id.unsubscribe_button).isShown)

        // Ryan, a VIP role of the first category, now opens his chat.
        home.findViewById<View>(R.id.all_button).performClick()
        val list = startedFrom<RoleListActivity>(home)
        // The first category's page is tagged f0 inside the fragment in RoleListActivity's
        // container.
        val page = { list.supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager
            ?.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        idleUntil { page()?.let { laidOutRows(it) }?.any { it.findViewById<TextView>(R.id.tv_name).text == "Ryan" } == true }
        laidOutRows(page()!!).first { it.findViewById<TextView>(R.id.tv_name).text == "Ryan" }.performClick()
        assertEquals(ConversationChatActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)

        // So does his card in Home's banner, here with a first category of him alone.
        val roles = UserRoleListManager.userRoleList.value!!
        // The first category is replaced by the role with id 30784583, and the LiveData is set
        // again so the banner rebinds.
        roles.categoryChatList.first().chatList.apply { clear(); add(UserRoleListManager.findCategoryRole("30784583")!!) }
        UserRoleListManager.userRoleList.value = roles
        val banner = home.findViewById<View>(R.id.banner)
        idleUntil { card(banner, "Ryan") != null }
        card(banner, "Ryan")!!.performClick()
        assertEquals(ConversationChatActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** A list item under [view] that shows [name]. */
    private fun card(view: View, name: String): View? = when {
        // The search goes depth first, and a match must be a direct child of a RecyclerView whose
        // tv_name reads name, so only list items count.
        view.parent is RecyclerView && view.findViewById<TextView>(R.id.tv_name)?.text == name -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { card(view.getChildAt(it), name) }
        else -> null
    }

    @Test
    fun leavingThePurchaseScreenShowsTheInterstitial() {
        val purchase = openPurchaseScreen(launchHome())
        val loaders = interstitialLoaders()
        // All loaders must be loaded before the close, so the drop of exactly one can be seen.
        idleUntil { loaders.all { it.isLoaded() } }
        purchase.findViewById<View>(R.id.close_button).performClick()
        // The stand-in shows the first loaded ad and closes it, which drops it from its loader.
        idleUntil { loaders.count { it.isLoaded() } == loaders.size - 1 }
        assertTrue(purchase.isFinishing)
    }

    @Test
    fun notificationTipAllowOpensTheAppSettings() {
        val home = launchHome()
        val tip = NotificationTipDialog().also { it.show(home.supportFragmentManager, "tip") }
        shadowOf(Looper.getMainLooper()).idle()
        tip.requireView().findViewById<View>(R.id.allow_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Allow dismisses the dialog and starts the app details settings for this package.
        assertFalse(tip.isAdded)
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + home.packageName, settings.dataString)
    }

    /** The app's interstitial loaders, one per configured ad unit. */
    @Suppress("UNCHECKED_CAST")
    private fun interstitialLoaders() = InterstitialManager::class.java.getDeclaredField("loaders")
        .apply { isAccessible = true }.get(null) as List<InterstitialLoader>

    private fun openPurchaseScreen(home: HomeActivity): PurchaseActivity {
        home.findViewById<View>(R.id.pro_button).performClick()
        // The intent is taken from home's queue and built into an activity here, because
        // Robolectric does not start it by itself.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals("home_page", intent.getStringExtra("from_source"))
        return Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
    }

    /** Each product row as shown: title and price. */
    private fun products(purchase: PurchaseActivity): List<String> =
        laidOutRows(purchase.findViewById(R.id.recycler_view)).map {
            it.findViewById<TextView>(R.id.tv_title).text.toString() + " " + it.findViewById<TextView>(R.id.tv_price).text
        }
}
