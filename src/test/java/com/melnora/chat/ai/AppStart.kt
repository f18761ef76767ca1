package com.melnora.chat.ai

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnora.chat.ai.ui.SplashActivity
import com.melnora.chat.ai.ui.main.HomeActivity
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The host's part of the start (mvn test -Dtest=AppStart): runs the server stand-in, launches
 * SplashActivity, follows it to HomeActivity, prints the texts on screen and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val home = launchHome()
        idleUntil { "Mia" in screenTexts(home) }
        screenTexts(home).forEach { println(it) }
        writePng(home, File("target/start.png"))
        println("screen written to target/start.png")
    }

    companion object {
        var server: StubServer? = null

        /** Starts the server stand-in once per run and points every client of the app at it. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val stub = server ?: StubServer.start(0).also { server = it }
            System.setProperty("app.api.host", "http://localhost:${stub.port()}")
        }
    }
}

/** Splash runs the start-up loaders and opens HomeActivity, which is launched the same way. */
fun launchHome(): HomeActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val intent = shadowOf(splash).nextStartedActivity
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
}

/** Runs the main looper (and its clock) until [done] holds, while the app's background loads come back. */
fun idleUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
}

/** The texts of the shown views, the activity's window first, then a dialog over it. */
fun screenTexts(activity: Activity): List<String> =
    windows(activity).flatMap { texts(it) }

private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun windows(activity: Activity): List<View> =
    listOf(activity.window.decorView) +
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

/** Draws the activity's window, and a dialog centred over it, into a PNG file. */
fun writePng(activity: Activity, file: File) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    windows(activity).forEach {
        canvas.save()
        canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
        it.draw(canvas)
        canvas.restore()
    }
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
