/*
 * Robolectric tests of the language picker. They cover picking the chat screen's second language
 * by search, the recents list, premium gating of model downloads, the interstitial that delays a
 * free user's pick, and ML Kit model downloads with the pending-code record. The helpers read the
 * adapter's current list, whose items are LangData rows and header strings, and find a row's view
 * by language code once the RecyclerView has laid it out. The tests set state through FastSave,
 * MyApplication fields and TestInterstitial, then check FastSave, the stored preferences and the
 * row icons.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.activity

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.preference.PreferenceManager
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.repo.LanguageModelRepository
import com.evrotra.translate.camera.voice.text.photo.translator.TestInterstitial
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.ChatActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.PurchaseActivity
import com.evrotra.translate.camera.voice.text.photo.translator.utils.SharedManager
import com.evrotra.translate.camera.voice.text.photo.translator.waitFor
import com.google.gson.Gson
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /** Lets the list's background diff, posted work and layout run until [done] holds. */

    private fun rows(picker: LanguageActivity) = picker.languagesAdapter!!.currentList

    /**
     * Finds the list index by language code, then the view holder at that index; the result is
     * null while that row isn't laid out, which the waitFor loops rely on.
     */
    private fun row(picker: LanguageActivity, code: String): View? =
        picker.binding.rvLang.findViewHolderForAdapterPosition(
            rows(picker).indexOfFirst { it is LangData && it.mLangCode == code })?.itemView

    /**
     * Resource id of the row's download-state icon, read from Robolectric's record of where the
     * drawable came from. It is null when the row or the drawable is absent.
     */
    private fun langIcon(picker: LanguageActivity, code: String): Int? =
        row(picker, code)?.findViewById<ImageView>(R.id.langCheck)?.drawable
            ?.let { shadowOf(it).createdFromResId }

    @Test
    fun chatSecondLanguageIsPickedBySearchAndShownInRecents() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        // Opening the picker from the second-language label must start LanguageActivity; that
        // intent is reused below.
        chat.findViewById<View>(R.id.secondLangText).performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, intent.component?.className)

        val picker = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // More than 100 rows means the full list has loaded, and once row as is laid out its flag
        // can be checked.
        waitFor("the language list") { rows(picker).size > 100 && row(picker, "as") != null }
        val flag = row(picker, "as")!!.findViewById<ImageView>(R.id.flag_img).drawable
        assertEquals(R.drawable.flag_as, shadowOf(flag).createdFromResId)

        // Searching span must leave Spanish as the only row.
        picker.binding.etSearch.setQuery("span", false)
        waitFor("the search result") { rows(picker).size == 1 && row(picker, "es") != null }
        assertEquals("Spanish", (rows(picker)[0] as LangData).getName(picker))
        // A pick made from the chat's second-language label finishes the picker and saves the code
        // as SEC_LANG_CODE.
        row(picker, "es")!!.performClick()
        assertTrue(picker.isFinishing)
        assertEquals("es", FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, null))

        val again = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        waitFor("the reopened list") { rows(again).size > 100 }
        // Reopened with the same intent, the list starts with the recents header string, followed
        // by the language just picked.
        assertEquals(again.getString(R.string.recently_selected_languages), rows(again)[0])
        assertEquals("es", (rows(again)[1] as LangData).mLangCode)
    }

    @Test
    fun freeUserIsSentToPremiumAndPremiumUserDownloadsAndDeletesModel() {
        MyApplication.selected_lang_pos = 1
        val picker = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        picker.binding.etSearch.setQuery("french", false)
        // The cloud-download icon marks French as not yet downloaded.
        waitFor("French, not downloaded") { langIcon(picker, "fr") == R.drawable.ic_cloud_download }

        row(picker, "fr")!!.findViewById<View>(R.id.langCheck).performClick()
        // For a user without PREMIUM_USER, the download button must start PurchaseActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_download).performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(picker).nextStartedActivity?.component?.className)

        FastSave.getInstance().saveBoolean(MyApplication.PREMIUM_USER, true)
        row(picker, "fr")!!.findViewById<View>(R.id.langCheck).performClick()
        // With PREMIUM_USER set, the same button downloads the model, and the icon turns to
        // ic_downloaded.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_download).performClick()
        waitFor("French downloaded") { langIcon(picker, "fr") == R.drawable.ic_downloaded }

        row(picker, "fr")!!.findViewById<View>(R.id.langCheck).performClick()
        // Tapping a downloaded language's icon offers deletion; yes removes the model and restores
        // the cloud icon.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        waitFor("French deleted") { langIcon(picker, "fr") == R.drawable.ic_cloud_download }
    }

    @Test
    fun recentsKeepTheFiveNewestWithoutDuplicates() {
        MyApplication.selected_lang_pos = 1
        val picker = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Seven picks trace the recents rule. After de, fr, it, ja and ko the list is full, and pt
        // drops the oldest, de. The second fr moves fr to the end instead of adding a duplicate,
        // which gives it, ja, ko, pt, fr.
        listOf("de", "fr", "it", "ja", "ko", "pt", "fr").forEach {
            picker.onSelectedLang(LangData(mLangCode = it))
        }
        // A fresh SharedManager reads what was persisted to the default preferences, not the
        // picker's in-memory state.
        val stored = SharedManager(PreferenceManager.getDefaultSharedPreferences(picker), Gson(), picker)
        assertEquals(listOf("it", "ja", "ko", "pt", "fr"),
            stored.translator.recentSelectedLangs.map { it.mLangCode })
        // The last pick also becomes the stored from-language.
        assertEquals("fr", stored.translator.fromLang!!.mLangCode)
    }

    /** A non-premium pick waits for the interstitial, and is applied whether it is closed or fails. */
    @Test
    fun pickBehindInterstitialIsAppliedWhenTheAdEnds() {
        MyApplication.selected_lang_pos = 1
        // Opens a picker, searches for the language, hands the application the test ad as already
        // loaded, then taps the row so that the ad is shown.
        fun pick(name: String, code: String, ad: TestInterstitial): ActivityController<LanguageActivity> {
            val controller = Robolectric.buildActivity(LanguageActivity::class.java).setup()
            val picker = controller.get()
            picker.binding.etSearch.setQuery(name, false)
            waitFor("$name in the list") { row(picker, code) != null }
            MyApplication.getInstance().setAdManagerInterstitialAd(ad)
            row(picker, code)!!.performClick()
            return controller
        }
        val closed = TestInterstitial()
        val shown = pick("german", "de", closed)
        val german = shown.get()
        // The picker stays open while the ad is up.
        assertFalse(german.isFinishing)
        // The picker is stopped before the ad closes, so the pick must still be applied from the
        // stopped state.
        shown.pause().stop()
        // Closing the ad applies the pick: the picker finishes and FIRST_LANG_CODE becomes de.
        closed.dismiss()
        assertTrue(german.isFinishing)
        assertEquals("de", FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, null))

        // An ad that fails to show lets the pick apply at once.
        val italian = pick("italian", "it", TestInterstitial(failToShow = true)).get()
        assertTrue(italian.isFinishing)
        assertEquals("it", FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, null))
    }

    @Test
    fun modelDownloadTellsItsCaller() {
        val picker = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        var downloaded: Boolean? = null
        try {
            // The callback must receive true once the sv model download ends.
            picker.viewModel.downloadLanguage(LangData(mLangCode = "sv")) { downloaded = it }
            waitFor("the download's end") { downloaded != null }
            assertEquals(true, downloaded)
        } finally {
            // The model is deleted even when the test fails, so that other tests start without it.
            RemoteModelManager.getInstance().deleteDownloadedModel(TranslateRemoteModel.Builder("sv").build())
        }
    }

    @Test
    fun pendingCodesPersistUntilDownloadedOrDeleted() {
        val fastSave = FastSave.getInstance()
        // Two pending codes are saved, and only de is downloaded below.
        fastSave.saveString(MyApplication.KEY_PENDING_CODES, "it,de")
        val german = TranslateRemoteModel.Builder("de").build()
        RemoteModelManager.getInstance().download(german, DownloadConditions.Builder().build())
        try {
            // Creating the repository and running the posted work must drop the downloaded code
            // from the pending list, leaving it.
            val repository = LanguageModelRepository()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("it", fastSave.getString(MyApplication.KEY_PENDING_CODES, null))

            // Deleting it removes its pending code as well, which leaves an empty string.
            repository.deleteLanguage("it")
            assertEquals("", fastSave.getString(MyApplication.KEY_PENDING_CODES, null))
        } finally {
            RemoteModelManager.getInstance().deleteDownloadedModel(german)
        }
    }
}
