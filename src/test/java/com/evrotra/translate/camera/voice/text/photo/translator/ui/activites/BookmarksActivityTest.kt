/*
 * Drives the bookmarks screen as a user would. Bookmarks are written straight into the database,
 * tile 5 of the home grid starts the screen, and the test then copies a row, deletes one row and
 * deletes all after the confirmation dialog. The started helper takes the screen's intent out of
 * those the home screen launched, so the screen is built from the very intent the home screen
 * produced. Each step is checked on both sides, the list and empty view on screen and the DAO's
 * rows, so a change that updates only one of them fails.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.local.AppDatabase
import com.evrotra.translate.camera.voice.text.photo.translator.model.BookmarkData
import com.evrotra.translate.camera.voice.text.photo.translator.tapHomeTile
import com.evrotra.translate.camera.voice.text.photo.translator.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookmarksActivityTest {

    /** Lets the io-thread load, the posted main-thread work and layout run until [done] holds. */

    /** The next started activity of [cls], skipping others (such as the permission request). */
    private fun started(from: Activity, cls: Class<*>): Intent {
        // Each pass consumes one queued intent; an empty queue gives null and ends the search with
        // an AssertionError naming the wanted class.
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no ${cls.simpleName} started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    @Test
    fun bookmarksTileListsDeletesOneThenAllAfterConfirming() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).bookmarkDao()
        // The insertion order is the order expected on screen: hello at position 0 and cat at
        // position 1.
        dao.insert(BookmarkData("hello", "hola", "es", "en"))
        dao.insert(BookmarkData("cat", "gato", "es", "en"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTile(main, 5)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = Robolectric.buildActivity(BookmarksActivity::class.java, started(main, BookmarksActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_historylist)
        val empty = screen.findViewById<View>(R.id.history_empty)
        // The holder check makes sure the row views exist before the test reads them, since the
        // item count alone says nothing about layout.
        waitFor("two rows") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("hello", first.findViewById<TextView>(R.id.item_input).text.toString())
        assertEquals("hola", first.findViewById<TextView>(R.id.item_output).text.toString())
        assertEquals(View.GONE, empty.visibility)

        first.findViewById<View>(R.id.img_copy).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hola", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Removing position 0 should leave cat alone at position 0 and also take hello out of the
        // DAO, as the size of dao.all shows.
        first.findViewById<View>(R.id.delete).performClick()
        waitFor("one row") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("cat", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_input).text.toString())
        assertEquals(1, dao.all.size)

        screen.findViewById<View>(R.id.deleteAll).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, dao.all.size)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
