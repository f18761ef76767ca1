/*
 * Tests the Me tab, Home's page tagged "f2", and the screens it opens: profile edit, language, the
 * privacy browser and the clear-cache dialog. meTab launches Home, taps user_button and waits
 * until that fragment is resumed and shows the expected name. row and languageRow find list rows
 * by their title text. Each screen opened from the tab is built from the intent that started()
 * takes from the application's started-activity queue, so it is read right after the click that
 * queued it. serverUser reads the server's stored user through an updateLocale call.
 */
package com.melnora.chat.ai.ui.user

import Jaltavan.AppCache
import Ixnevik.LocaleHelper
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.idleUntil
import com.melnora.chat.ai.idleUntilRolesLoaded
import com.melnora.chat.ai.launchHome
import com.melnora.chat.ai.screenTexts
import com.melnora.chat.ai.startAsSetUpUser
import com.melnora.chat.ai.toastContent
import com.melnora.chat.ai.ui.SplashActivity
import com.melnora.chat.ai.ui.browser.BrowserActivity
import com.melnora.chat.ai.ui.main.HomeActivity
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Me tab (UserFragment) and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    @Before
    fun setUp() {
        startAsSetUpUser()
        AppCache.setSetupName("Alex")
    }

    @Test
    fun showsTheSavedNameVersionAndCacheSize() {
        // A role's cached video (sparse: its length is all that counts), with the images the screens load.
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "30784563/video_1.mp4").apply { parentFile!!.mkdirs() }
        // 300 * 1024 = 307200 bytes, shown as about 300 KB. The other cached images can raise the
        // figure, so the regex accepts 300 to 999 KB.
        RandomAccessFile(video, "rw").use { it.setLength(300L * 1024) }
        val home = meTab()
        assertTrue(screenTexts(home).containsAll(listOf("Alex", "1.56")))
        idleUntil { cacheSize(home).matches(Regex("[3-9]\\d\\d KB")) }
        // 300 * 1024 * 1024 bytes must show as exactly "300 MB", and a new Home is launched for
        // this second reading.
        RandomAccessFile(video, "rw").use { it.setLength(300L * 1024 * 1024) }
        val again = meTab()
        idleUntil { cacheSize(again) == "300 MB" }
    }

    @Test
    fun nicknameChecksThenSavesOnServer() {
        val home = meTab()
        me(home).requireView().findViewById<View>(R.id.setting_button).performClick()
        val edit = Robolectric.buildActivity(UserInfoActivity::class.java, started()).setup().get()
        fun save(name: String) {
            edit.findViewById<EditText>(R.id.tv_name).setText(name)
            edit.findViewById<View>(R.id.save_button).performClick()
        }
        // A name of one space is refused with the input prompt toast, and "Al#x" fails the
        // nickname check.
        save(" ")
        assertEquals(edit.getString(R.string.input_nickname_toast), toastContent())
        save("Al#x")
        assertEquals(edit.getString(R.string.nickname_error_tip), toastContent())
        save("Sam")
        idleUntil { edit.isFinishing }
        // The name stored on the server is read back through serverUser.
        assertEquals("Sam", serverUser()["name"])
        val again = meTab("Sam")
        // A relaunched Home that waits for "Sam" must no longer show the old name.
        assertTrue("Alex" !in screenTexts(again))
    }

    @Test
    fun germanRestartsTheAppInGermanAndReopeningLanguageKeepsIt() {
        val home = meTab()
        row(home, home.getString(R.string.setting_language)).performClick()
        // The language screen is built from the intent that the row click queued on the
        // application.
        val change = Robolectric.buildActivity(LanguageChangeActivity::class.java, started()).setup().get()
        languageRow(change, "German").performClick()
        change.findViewById<View>(R.id.save_button).performClick()
        // Saving a different language starts SplashActivity and sets the app language to "de".
        assertEquals(SplashActivity::class.java.name, started().component?.className)
        assertEquals("de", LocaleHelper.getLanguage())
        val german = meTab()
        assertTrue(screenTexts(german).containsAll(listOf("Start", "Sprache", "Cache leeren", "PRO werden")))
        row(german, "Sprache").performClick()
        val again = Robolectric.buildActivity(LanguageChangeActivity::class.java, started()).setup().get()
        // On the reopened screen German is labelled "Deutsch", and its row title is selected as
        // the current language.
        assertTrue(languageRow(again, "Deutsch").findViewById<TextView>(R.id.tv_title).isSelected)
        again.findViewById<View>(R.id.save_button).performClick()
        // Saving the language that is already set starts no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("de", LocaleHelper.getLanguage())
    }

    @Test
    fun privacyOpensTheBrowserOnItsPage() {
        val home = meTab()
        row(home, home.getString(R.string.setting_privacy)).performClick()
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, started()).setup().get()
        assertEquals("Privacy Policy", browser.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertEquals("https://app-docs.example/chat_privacy.html", shadowOf(browser.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun clearingChatHistoryEmptiesTheChatList() {
        val home = meTab()
        idleUntilRolesLoaded()
        // The first role of the first category is added so the chat list is not empty before it is
        // cleared.
        UserRoleListManager.addUserIfAbsent(UserRoleListManager.userRoleList.value!!.categoryChatList.first().chatList.first())
        idleUntil { UserRoleListManager.chatUserList.value!!.isNotEmpty() }
        row(home, home.getString(R.string.clear_cache)).performClick()
        // The confirm dialog is a child fragment of the Me tab tagged "clear_cache", and its
        // save_button confirms.
        idleUntil { me(home).childFragmentManager.findFragmentByTag("clear_cache")?.view != null }
        val dialog = me(home).childFragmentManager.findFragmentByTag("clear_cache")!!
        dialog.requireView().findViewById<View>(R.id.save_button).performClick()
        idleUntil { !dialog.isAdded }
        assertTrue(UserRoleListManager.chatUserList.value!!.isEmpty())
        // Both the LiveData list and the list stored in AppCache must be empty.
        assertTrue(AppCache.getChatUserList().userList.isEmpty())
        home.findViewById<View>(R.id.tab_layout).findViewById<View>(R.id.chat_button).performClick()
        // "f1" is the tag of the chat tab's page.
        idleUntil { home.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val list = home.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
            .findViewById<RecyclerView>(R.id.chat_user_list)
        idleUntil { list.adapter?.itemCount == 0 }
    }

    /** Home from the start, on the Me tab, once it shows [name]. */
    private fun meTab(name: String = "Alex"): HomeActivity {
        val home = launchHome()
        home.findViewById<View>(R.id.tab_layout).findViewById<View>(R.id.user_button).performClick()
        idleUntil { home.supportFragmentManager.findFragmentByTag("f2")?.isResumed == true && name in screenTexts(home) }
        return home
    }

    private fun cacheSize(home: HomeActivity): String =
        row(home, home.getString(R.string.clear_cache)).findViewById<TextView>(R.id.tv_desc).let { if (it.isShown) it.text.toString() else "" }

    /** The Language screen's row labelled [label]. */
    private fun languageRow(change: LanguageChangeActivity, label: String): View {
        val languages = change.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until languages.childCount).map { languages.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == label }
    }

    private fun me(home: HomeActivity): Fragment = home.supportFragmentManager.findFragmentByTag("f2")!!

    /** The Me tab's settings row titled [title]. */
    private fun row(home: HomeActivity, title: String): View {
        val list = me(home).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text == title }
    }

    /**
     * Takes the next started intent off the application's queue, or null when none is queued.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The server's record of this device's user (an update that changes nothing returns it merged). */
    private fun serverUser(): Map<*, *> = runBlocking {
        // The current language is sent, so the update changes nothing, and the result is cast to a
        // Map.
        ChatRepository.getInstance().updateLocale(ChatLocaleUpdateParams(LocaleHelper.getLanguage())).first() as Map<*, *>
    }
}
