/*
 * Drives the settings screen and the screens it opens. Each settings row is found by its title and
 * clicked. The result is then read from saved preferences, started intents, toasts, dialogs or the
 * locale. Language tests change the default Locale, so it is captured when the test instance is
 * made and put back after each test. Lists are laid out by hand at 1080 by 4000 so their rows
 * exist as child views before they are searched or touched.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.fragments.ChangeLanguageScreen
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.LanguageAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.ui.fragments.PrivacyPolicyScreen
import com.evrotra.translate.camera.voice.text.photo.translator.utils.getLocale
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after setup lets work posted during start-up finish before the test looks at the
     * screen.
     */
    private fun open(intent: Intent? = null): MenuActivity =
        Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get().also { idle() }

    /** Lays [list] out tall enough to hold all its rows. */
    private fun layOut(list: RecyclerView) {
        // Exact specs give a fixed size. At 4000 px high all rows are expected to fit, so
        // childCount covers the whole list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** Taps the settings row titled [title]. */
    private fun row(menu: MenuActivity, title: Int) {
        val rows = menu.findViewById<RecyclerView>(R.id.ic_rv)
        layOut(rows)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.setting_title).text == menu.getString(title) }
            .performClick()
        idle()
    }

    @Test
    fun settingsRowsDoTheirAction() {
        val menu = open()
        row(menu, R.string.lbl_trans_acting)
        // getBoolean defaults to true, so a false read can only come from the tap storing false.
        assertFalse(FastSave.getInstance().getBoolean(MyApplication.IS_LISTEN_TEXT, true))

        row(menu, R.string.share_app)
        val chooser = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share goes through a chooser whose wrapped Intent is the SEND intent.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        row(menu, R.string.restore_purchase)
        assertEquals(menu.getString(R.string.no_purchases), ShadowToast.getTextOfLatestToast())

        row(menu, R.string.privacy_policy)
        assertEquals(PrivacyPolicyScreen::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }

    @Test
    fun choosingAppLanguageSavesAndAppliesIt() {
        val menu = open()
        row(menu, R.string.change_alnguage)
        // Passing false only changes the query text, which fires text-change listeners but no
        // submit.
        menu.findViewById<SearchView>(R.id.et_search).setQuery("fr", false)
        idle()
        val list = menu.findViewById<RecyclerView>(R.id.rv_lang)
        layOut(list)
        val now = SystemClock.uptimeMillis()
        // Raw down and up events at (10, 10) tap the top row of the filtered list, which is
        // expected to be French.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Less than the 500 ms after which the screen restarts the whole app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals("fr", FastSave.getInstance().getString(MyApplication.APP_LANGUAGE, ""))
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", menu.resources.configuration.locales[0].language)
        // The language screen is the primary navigation fragment of the child manager of the
        // fragment hosted in R.id.fragment.
        val screen = menu.supportFragmentManager.findFragmentById(R.id.fragment)!!
            .childFragmentManager.primaryNavigationFragment as ChangeLanguageScreen
        // Leaving the screen within those 500 ms ends the pending restart with it.
        screen.requireView().findViewById<View>(R.id.back).performClick()
        idle()
        assertTrue(screen.langJob!!.isCancelled)
    }

    @Test
    fun languageSearchMatchesNamesWithSpaces() {
        val adapter = LanguageAdapter(open(), mutableListOf(LangData("Haitian Creole", "ht"), LangData("English", "en")))
        // A query containing a space must still match the whole name, leaving one of the two
        // languages.
        adapter.filter("Haitian Creole")
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun savedTraditionalChineseKeepsItsScript() {
        val menu = open()
        // commit writes synchronously, so getLocale reads the saved value at once. zh-tw is
        // expected to become Locale.TAIWAN, zh with country TW, and not plain Chinese.
        menu.getSharedPreferences("Locale", Context.MODE_PRIVATE).edit().putString("current_locale", "zh-tw").commit()
        getLocale(menu, menu)
        assertEquals(Locale.TAIWAN, menu.resources.configuration.locales[0])
    }

    @Test
    fun contactWithoutMailAppSaysTryAgain() {
        val menu = open()
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // matches a started intent, which stands for a device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        row(menu, R.string.contact_us)
        assertEquals(menu.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast())
    }

    /** Opens the rate dialog from settings, taps [stars] (0: none) and the OK button. */
    private fun rate(stars: Int): MenuActivity {
        val menu = open()
        row(menu, R.string.rate_us)
        val dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.findViewById<ScaleRatingBar>(R.id.rating_bar)
        // Star n is child n minus 1 of the bar; with stars at 0 no star is tapped.
        if (stars > 0) bar.getChildAt(stars - 1).performClick()
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        // OK with no rating keeps the dialog open, while any chosen rating closes it.
        assertEquals(stars == 0, dialog.isShowing)
        return menu
    }

    @Test
    fun lowRatingSendsFeedbackMail() {
        // Each rate call opens a fresh screen. No stars starts nothing, 3 stars starts a mailto
        // SENDTO intent and 4 stars opens the store page, so 3 counts as low and 4 as high.
        assertEquals(null, shadowOf(rate(0)).nextStartedActivity)
        val mail = shadowOf(rate(3)).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun highRatingOpensStorePage() {
        val store = shadowOf(rate(4)).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().packageName,
            store.data.toString())
    }

    @Test
    fun policyPagesLoadTheirAsset() {
        // With terms, fragment and back set, the screen is expected to load the terms asset and
        // show the terms title.
        val terms = open(Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java)
            .putExtra("terms", true).putExtra("fragment", true).putExtra("back", true))
        assertEquals("file:///android_asset/termsofuse.html",
            shadowOf(terms.findViewById<WebView>(R.id.txtInformtation)).lastLoadedUrl)
        assertEquals(terms.getString(R.string.terms_of_use), terms.findViewById<TextView>(R.id.title).text)

        val privacy = Robolectric.buildActivity(PrivacyPolicyScreen::class.java).setup().get()
        assertEquals("file:///android_asset/privacyPolicy.html",
            shadowOf(privacy.findViewById<WebView>(R.id.txtInformtation)).lastLoadedUrl)
        // Both asset files are read to check that the loaded names point at real HTML files.
        for (page in listOf("termsofuse.html", "privacyPolicy.html")) {
            assertTrue(privacy.assets.open(page).bufferedReader().readText().contains("<body>"))
        }
    }
}
