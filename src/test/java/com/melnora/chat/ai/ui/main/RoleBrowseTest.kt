/*
 * Checks that the role lists on Home and in RoleListActivity match role_list_config.json, which
 * the test fetches itself from app.api.host. Each row must open the purchase screen if its role is
 * VIP, and otherwise the chat with its role id. Rows are compared by their tv_name text after
 * sorting, so display order does not matter. The server is started before each test, and the user
 * is marked as set up before launchHome.
 */
package com.melnora.chat.ai.ui.main

import Jaltavan.AppCache
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.GsonUtils
import com.melnora.chat.ai.AppStart
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.response.CategoryRoleItem
import com.melnora.chat.ai.data.response.ChatCategoryRoleResponse
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.laidOutRows
import com.melnora.chat.ai.launchHome
import com.melnora.chat.ai.startedFrom
import com.melnora.chat.ai.ui.conversation.ConversationChatActivity
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Browsing the server stand-in's role list: Home, then "view all" by category. */
@RunWith(RobolectricTestRunner::class)
class RoleBrowseTest {

    @Before
    fun server() = AppStart.startServer()

    @Test
    fun homeThenEachCategoryTabOpensChatOrPurchase() {
        val host = System.getProperty("app.api.host")!!
        // The expected data is parsed with GsonUtils from the same URL the app reads, so the
        // checks follow whatever the server serves.
        val served = GsonUtils.fromJson(
            URL("$host/chat-config/role_list_config.json").readText(), ChatCategoryRoleResponse::class.java
        ).categoryChatList
        AppCache.setUserHasSetup(true)
        val home = launchHome()
        val grid = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Home's grid shows the first category that the server sends.
        idleUntil { names(grid) == served.first().chatList.map { it.roleName }.sorted() }

        home.findViewById<View>(R.id.all_button).performClick()
        val list = startedFrom<RoleListActivity>(home)
        // The tabs leave out "For You", so tab index i matches categories[i].
        val categories = served.filter { it.tagName != "For You" }
        val tabs = list.findViewById<RecyclerView>(R.id.tab_layout)
        val pager = list.findViewById<ViewPager2>(R.id.view_pager)
        idleUntil { tabs.adapter?.itemCount == categories.size }
        categories.forEachIndexed { index, category ->
            laidOutRows(tabs)[index].performClick()
            val pages = list.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager
            // ViewPager2 tags its page fragments "f" plus the item id; page returns null until the
            // page and its view exist.
            val page = { pages.findFragmentByTag("f$index")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
            // Both the pager position and the page's names must match before the page's rows are
            // clicked.
            idleUntil { pager.currentItem == index && page()?.let { names(it) } == category.chatList.map { it.roleName }.sorted() }
            laidOutRows(page()!!).forEach { row ->
                val role = category.chatList.first { it.roleName == name(row) }
                row.performClick()
                // nextStartedActivity takes each intent off the queue, so the next row's click is
                // read on its own.
                val started = shadowOf(list).nextStartedActivity
                if (role.isVip) {
                    assertEquals(PurchaseActivity::class.java.name, started.component?.className)
                } else {
                    assertEquals(ConversationChatActivity::class.java.name, started.component?.className)
                    assertEquals(role.roleId, started.getStringExtra("role_id"))
                }
            }
        }
    }

    @Test
    fun aRoleListWithOnlyForYouShowsNoTabs() {
        AppCache.setUserHasSetup(true)
        val home = launchHome()
        home.findViewById<View>(R.id.all_button).performClick()
        val list = startedFrom<RoleListActivity>(home)
        UserRoleListManager.userRoleList.value =
            ChatCategoryRoleResponse(arrayListOf(CategoryRoleItem(tagId = "1001", tagName = "For You")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.findViewById<RecyclerView>(R.id.tab_layout).adapter?.itemCount)
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.tv_name).text.toString()

    private fun names(list: RecyclerView) = laidOutRows(list).map { name(it) }.sorted()
}
