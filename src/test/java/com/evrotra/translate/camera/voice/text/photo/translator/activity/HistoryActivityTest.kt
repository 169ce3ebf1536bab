/*
 * Robolectric tests of the history screen against the real Room history table. Rows inserted
 * through the DAO must appear in insertion order, and a tapped row must reopen the translator with
 * its text. The delete and delete-all buttons must change both the list and the table. Each test
 * drives the UI, waits with waitFor until the list has loaded and laid out the rows it inspects,
 * and reads views by adapter position.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.local.AppDatabase
import com.evrotra.translate.camera.voice.text.photo.translator.model.HistoryData
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.TranslatorActivity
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
class HistoryActivityTest {

    /**
     * Fetched through the application on each use, so the test and the activities share one
     * database.
     */
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao()

    /** Lets the io-thread load, the posted main-thread work and layout run until [done] holds. */

    /** The next started activity of [cls], skipping others (such as the permission request). */
    private fun started(from: Activity, cls: Class<*>): Intent {
        // Drains the activity's queue of started intents until one targets cls; an empty queue
        // fails the test with AssertionError.
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no ${cls.simpleName} started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    /**
     * Text of the input field in the row at pos; the row must already be laid out, which the
     * waitFor calls ensure.
     */
    private fun input(list: RecyclerView, pos: Int) =
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.item_input).text.toString()

    @Test
    fun translatorHistoryButtonListsEntriesAndARowOpensTheTranslatorWithItsText() {
        // Inserted in this order, which is the order the list is expected to show.
        dao.insert(HistoryData("good morning", "buenos dias", "en", "es"))
        dao.insert(HistoryData("thank you", "gracias", "en", "es"))

        val translator = Robolectric.buildActivity(TranslatorActivity::class.java).setup().get()
        translator.findViewById<View>(R.id.btn_history).performClick()
        // The history screen is built from the intent that the translator's button started, as the
        // app would open it.
        val history = Robolectric.buildActivity(HistoryActivity::class.java, started(translator, HistoryActivity::class.java)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv_historylist)
        // Waits for both the count and the second row's view, because the rows are loaded and laid
        // out after setup returns.
        waitFor("two rows") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("good morning", input(list, 0))
        assertEquals("thank you", input(list, 1))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping row 1 must start the translator with that entry, whose input box then shows
        // thank you.
        val again = Robolectric.buildActivity(TranslatorActivity::class.java, started(history, TranslatorActivity::class.java)).setup().get()
        assertEquals("thank you", again.findViewById<EditText>(R.id.etInput).text.toString())
    }

    @Test
    fun deleteRemovesOneRowAndDeleteAllWaitsForYes() {
        dao.insert(HistoryData("one", "uno", "en", "es"))
        dao.insert(HistoryData("two", "dos", "en", "es"))
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv_historylist)
        waitFor("two rows") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }

        // Deleting row 1 removes two from the table as well as from the list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete).performClick()
        waitFor("one row") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("one"), dao.getAll().map { it.text })
        assertEquals("one", input(list, 0))

        history.findViewById<View>(R.id.deleteAll).performClick()
        // Answering no in the delete-all dialog leaves the table untouched.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no).performClick()
        assertEquals(1, dao.getAll().size)

        history.findViewById<View>(R.id.deleteAll).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // Runs the main-thread work posted after yes, before the table and views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, dao.getAll().size)
        // An emptied history shows the empty view and hides the delete-all button.
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.history_empty).visibility)
        assertEquals(View.INVISIBLE, history.findViewById<View>(R.id.deleteAll).visibility)
    }
}
