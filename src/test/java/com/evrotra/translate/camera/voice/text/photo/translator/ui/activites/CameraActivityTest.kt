/*
 * Runs the camera screen with photos made on the fly. A JPEG written to the cache directory is
 * handed back as the answer to the chooser the screen starts. The save button is then expected to
 * start the translator with a text for that photo and to close the camera screen. Other tests
 * cover a cancelled chooser and an interstitial that fails to show. Two helpers are also tested on
 * their own: resizing to a longest side, and turning a bitmap by its EXIF orientation. Native
 * graphics mode makes bitmaps really encode, decode and scale.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.TestInterstitial
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.utils.ExifUtil
import com.evrotra.translate.camera.voice.text.photo.translator.tapHomeTile
import com.evrotra.translate.camera.voice.text.photo.translator.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {

    /** FileProvider keeps each authority's roots in a static map, and each test has another data dir. */
    @Before
    fun forgetFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private fun photo(width: Int, height: Int, colour: Int): File {
        // Every call writes to the same photo.jpg, so a later call replaces the earlier file.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** The camera tile of the main screen, for a premium user who granted the camera. */
    private fun openCamera(): CameraActivity {
        // Premium and the two permissions are set before the home screen is built, so they are in
        // force when tile 1 is tapped.
        FastSave.getInstance().saveBoolean(MyApplication.PREMIUM_USER, true)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTile(main, 1)
        return Robolectric.buildActivity(CameraActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
    }

    /** Answers the screen's chooser with a blue photo. */
    private fun pickPhoto(camera: CameraActivity) {
        val chooser = shadowOf(camera).nextStartedActivityForResult
        // The result carries only the file Uri of a 400 by 300 blue photo; the idle then gives the
        // main looper 100 ms of queued work to run.
        shadowOf(camera).receiveResult(chooser.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo(400, 300, Color.BLUE))))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun pickedPhotoOpensTranslatorWithItsText() {
        val camera = openCamera()
        pickPhoto(camera)
        camera.findViewById<View>(R.id.rotateBtn).performClick()
        camera.findViewById<View>(R.id.saveBtn).performClick()
        waitFor("the translator") { shadowOf(camera).peekNextStartedActivity() != null }

        val translator = shadowOf(camera).nextStartedActivity
        assertEquals(TranslatorActivity::class.java.name, translator.component!!.className)
        // The expected start of text1 is tied to the blue colour of the picked photo, taal is
        // expected as the string 1, and the first language code is expected to be saved as en.
        assertTrue(translator.getStringExtra("text1")!!.startsWith("Blue image"))
        assertEquals("1", translator.getStringExtra("taal"))
        assertEquals("en", FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, ""))
        assertTrue(camera.isFinishing)
    }

    @Test
    fun interstitialThatFailsToShowStillOpensTranslator() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION)
        // Built without an intent and without the premium flag that openCamera saves; the failing
        // interstitial is set only after the photo is picked.
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        pickPhoto(camera)
        MyApplication.getInstance().setAdManagerInterstitialAd(TestInterstitial(failToShow = true))
        camera.findViewById<View>(R.id.saveBtn).performClick()
        waitFor("the translator") {
            shadowOf(camera).peekNextStartedActivity()?.component?.className == TranslatorActivity::class.java.name
        }
        assertTrue(camera.isFinishing)
    }

    @Test
    fun cancelledChooserClosesScreen() {
        val camera = openCamera()
        val chooser = shadowOf(camera).nextStartedActivityForResult
        // A cancelled chooser with no data Intent must finish the screen at once, with no idling.
        shadowOf(camera).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        assertTrue(camera.isFinishing)
    }

    @Test
    fun resizedBitmapKeepsRatioWithLongerSideAtMax() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).get()
        // get() without setup() gives an activity that never ran onCreate, which is enough here.
        // Scaling keeps the ratio and sets the longer side to 1000: 400 by 300 grows by 2.5 to
        // 1000 by 750, and 3000 by 4000 shrinks by 0.25 to 750 by 1000.
        val wide = camera.getResizedBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 1000)!!
        val tall = camera.getResizedBitmap(Bitmap.createBitmap(3000, 4000, Bitmap.Config.ARGB_8888), 1000)!!
        assertEquals(listOf(1000, 750, 750, 1000), listOf(wide.width, wide.height, tall.width, tall.height))
    }

    @Test
    fun exifOrientationTurnsBitmapUpright() {
        val file = photo(40, 20, Color.RED)
        val plain = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        // With no orientation tag in the file, rotateBitmap is expected to return the very same
        // bitmap object.
        assertTrue(ExifUtil.rotateBitmap(file.path, plain) === plain)
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        // The turn follows the file's EXIF tag and not the bitmap passed in: once ROTATE_90 is
        // saved, the 40 by 20 bitmap comes back as 20 by 40.
        val rotated = ExifUtil.rotateBitmap(file.path, plain)
        assertEquals(listOf(20, 40), listOf(rotated.width, rotated.height))
    }
}
