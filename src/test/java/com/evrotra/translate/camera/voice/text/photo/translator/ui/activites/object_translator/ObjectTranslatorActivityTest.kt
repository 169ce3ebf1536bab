/*
 * Robolectric tests of the object translator screen, run against a StandInServer rule. In the
 * first test, home tile 4 opens the screen, a small red JPEG is returned through its picker, and
 * the bottom sheet is expected to list the label "Red" with its Spanish translation, copyable to
 * the clipboard. The second test passes an empty label list straight to showLabels and expects an
 * empty sheet and no translation request. setUp fixes the language codes to en and es before each
 * test.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.object_translator

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.core.content.FileProvider
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.StandInServer
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.MainActivity
import com.evrotra.translate.camera.voice.text.photo.translator.tapHomeTile
import com.evrotra.translate.camera.voice.text.photo.translator.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode makes Bitmap drawing and JPEG encoding real, so the picked file holds an
 * image that can be decoded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ObjectTranslatorActivityTest {
    @get:Rule
    val standIn = StandInServer()

    @Before
    fun setUp() {
        // FileProvider keeps each authority's roots in a static map, and each test has another data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, "en")
        // With en to es set here, the translations below carry the "[es]" prefix.
        FastSave.getInstance().saveString(MyApplication.SEC_LANG_CODE, "es")
    }

    @Test
    fun labelsOfPickedImageAreTranslatedInTheSheet() {
        // Premium and the camera permission are set before any activity is built.
        FastSave.getInstance().saveBoolean(MyApplication.PREMIUM_USER, true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTile(main, 4)
        val screen = Robolectric.buildActivity(ObjectTranslatorActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()

        val file = File(screen.cacheDir, "object.jpg")
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // A 64 by 64 image filled with red is written as a JPEG at quality 90 into the screen's
        // cache directory.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val chooser = shadowOf(screen).nextStartedActivityForResult
        // The screen started its picker for a result; receiveResult answers it with a file Uri for
        // that JPEG.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val list = screen.bottomSheet.productRecyclerView
        // Labelling and translation finish asynchronously, so the test waits until row 0 is bound.
        waitFor("the translated row") { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Red", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("[es] Red", row.findViewById<TextView>(R.id.subTitle2).text.toString())
        // The title is singular for one row, "1 result", and plural for zero, "0 results", as in
        // the next test.
        assertEquals("1 result", screen.bottomSheet.bottomSheetTitle.text.toString())

        // The copy view on a row puts that row's translation, not the original label, on the
        // clipboard.
        row.findViewById<android.view.View>(R.id.clickboard).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[es] Red", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun noLabelsGiveNoRowsAndNoRequest() {
        // Built with no intent; showLabels is fed directly, with no image involved.
        val screen = Robolectric.buildActivity(ObjectTranslatorActivity::class.java).setup().get()
        screen.showLabels(emptyList())
        // The adapter is set even for an empty list, which is what the wait relies on.
        waitFor("the empty sheet") { screen.bottomSheet.productRecyclerView.adapter != null }
        assertEquals(0, screen.bottomSheet.productRecyclerView.adapter!!.itemCount)
        assertEquals("0 results", screen.bottomSheet.bottomSheetTitle.text.toString())
        assertEquals(0, standIn.server.translateRequests.get())
    }
}
