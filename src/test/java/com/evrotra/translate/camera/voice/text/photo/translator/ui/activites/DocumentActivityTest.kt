/*
 * Checks the document screen, a page shown in a WebView, by calling the WebView clients that the
 * screen installs during setup(). The tests cover the page loaded on start, how files picked for
 * the page's file input are passed back, and which load errors close the screen. Each test builds
 * a fresh screen, so no client state carries over between them.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        // Android 15: no storage permission is asked, so none can be denied.
        assertNull(shadowOf(document).lastRequestedPermission)
        assertEquals(document.getString(R.string.document_translate), document.findViewById<TextView>(R.id.title).text)
        // The whole fragment is asserted, so any change to its parameters must update this string.
        assertEquals(DocumentActivity.URL + "/#view=home&op=docs&sl=auto&tl=en",
            shadowOf(document.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun everyPickedFileReachesThePage() {
        val document = Robolectric.buildActivity(DocumentActivity::class.java).setup().get()
        val page = document.findViewById<WebView>(R.id.webview)
        var picked: Array<Uri>? = null
        // The callback records what the screen passes back, so picked stays null if the screen
        // never answers.
        shadowOf(page).webChromeClient!!.onShowFileChooser(page, { picked = it }, object : FileChooserParams() {
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        })
        val first = Uri.parse("content://docs/1")
        val second = Uri.parse("content://docs/2")
        // Two Uris go in ClipData and none in the Intent's data, so the screen must read every
        // clip item to return both, in order.
        val both = ClipData.newRawUri("", first).apply { addItem(ClipData.Item(second)) }
        shadowOf(document).receiveResult(shadowOf(document).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().apply { clipData = both })
        assertArrayEquals(arrayOf(first, second), picked)
    }

    @Test
    fun onlyAFailedMainPageClosesTheScreen() {
        val document = Robolectric.buildActivity(DocumentActivity::class.java).setup().get()
        val page = document.findViewById<WebView>(R.id.webview)
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // Builds the same request for the screen's URL, differing only in isForMainFrame.
        fun request(mainFrame: Boolean) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(DocumentActivity.URL)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A failed sub-resource leaves the screen open; the same error for the main frame finishes
        // it.
        shadowOf(page).webViewClient.onReceivedError(page, request(false), error)
        assertFalse(document.isFinishing)
        shadowOf(page).webViewClient.onReceivedError(page, request(true), error)
        assertTrue(document.isFinishing)
    }
}
