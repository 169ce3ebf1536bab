package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.webkit.WebView
import android.widget.TextView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentActivityTest {

    @Test
    fun documentScreenOpensTheDocumentPage() {
        val document = Robolectric.buildActivity(DocumentActivity::class.java).setup().get()
        assertFalse(document.isFinishing)
        assertEquals(document.getString(R.string.document_translate), document.findViewById<TextView>(R.id.title).text)
        assertEquals(DocumentActivity.URL + "/#view=home&op=docs&sl=auto&tl=en",
            shadowOf(document.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
