package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 3: the home grid and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun homeShowsSixTilesAndBackAsksBeforeExit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(6, recycler.adapter!!.itemCount)
        val header = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(main.getString(R.string.voice_translator_title),
            header.findViewById<TextView>(R.id.homeTitle).text.toString())

        recycler.scrollToPosition(5)
        shadowOf(Looper.getMainLooper()).idle()
        recycler.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals(BookmarksActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btn_yes).performClick()
        assertTrue(main.isFinishing)
    }
}
