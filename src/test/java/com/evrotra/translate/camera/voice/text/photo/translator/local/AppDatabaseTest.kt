/*
 * Checks the history table through its DAO end to end: two inserted rows come back from getAll in
 * insertion order with all four text fields intact, each row gets its own uid, and deleting by uid
 * and then deleting all shrink what getAll returns.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.local

import com.evrotra.translate.camera.voice.text.photo.translator.model.HistoryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun historyRoundTrip() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao()
        dao.insert(HistoryData("hello", "hola", "en", "es"))
        dao.insert(HistoryData("it's", "c'est", "en", "fr"))
        val rows = dao.getAll()
        assertEquals(listOf("hello|hola|en|es", "it's|c'est|en|fr"),
            rows.map { "${it.text}|${it.textOutput}|${it.lang}|${it.langTrans}" })
        // Distinct uids are what let delete(uid) below remove a single row.
        assertNotEquals(rows[0].uid, rows[1].uid)

        dao.delete(rows[0].uid)
        assertEquals(listOf("it's"), dao.getAll().map { it.text })
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }
}
