package com.evrotra.translate.camera.voice.text.photo.translator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrotra.translate.camera.voice.text.photo.translator.network.RetrofitClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.TranslateServer
import java.io.File
import java.time.Duration

/**
 * The start, run by the README's start command and left out of the tests: boots the app through
 * its manifest's launcher activity in Robolectric, with the translation stand-in server
 * (stubs/server) started in process and RetrofitClient pointed at it, follows the screens it
 * opens until none opens for a while, then prints the resumed activity and the text of its
 * visible views and saves a screenshot of its window (target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val server = TranslateServer.start(0)
        // The server's address must be set before the first activity is built, so every request
        // from the app goes to this server.
        RetrofitClient.baseUrl = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(launch)
        var quiet = 0
        // The loop ends after four idle seconds in a row with no new activity started. Each new
        // screen resets the count.
        while (quiet < 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Only the current activity's started intents are checked.
            val next = shadowOf(activity).nextStartedActivity
            if (next == null) {
                quiet++
            } else {
                activity = open(next)
                quiet = 0
            }
        }
        println("Resumed activity: ${activity.javaClass.name}")
        printTexts(activity.window.decorView)
        val root = activity.window.decorView
        // This needs the decor view laid out. A zero width or height would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The system property start.screenshot overrides the output path.
        val file = File(System.getProperty("start.screenshot", "target/start.png"))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity {
        // The intent must name an explicit component. setup() drives the activity through create,
        // start and resume.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
