package com.evrotra.translate.camera.voice.text.photo.translator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HsShotsTmp {
    private fun shot(v: android.view.View, name: String) {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b)); File("/tmp/hs/$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test
    fun shots() {
        val p = Robolectric.buildActivity(com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.PurchaseActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shot(p.window.decorView, "purchase")
        val m = Robolectric.buildActivity(com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shot(m.window.decorView, "main")
        m.findViewById<android.view.View>(R.id.menuBtn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shot(m.window.decorView, "drawer")
        m.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val d = ShadowDialog.getLatestDialog()
        shot(d.window!!.decorView, "dialog")
    }
}
