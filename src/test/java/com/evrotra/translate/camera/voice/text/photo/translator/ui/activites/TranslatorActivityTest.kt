/*
 * Robolectric tests of the text translator screen. A StandInServer rule answers the translation
 * calls and counts them in translateRequests. The main test opens the screen from home tile 0,
 * picks languages through LanguageActivity, translates, and then checks history, bookmark,
 * clipboard, the share chooser and voice input. Other tests cover premium offline translation
 * after an ML Kit model download, text shared through splash and main, and the bookmark icon
 * helper.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.StandInServer
import com.evrotra.translate.camera.voice.text.photo.translator.activity.LanguageActivity
import com.evrotra.translate.camera.voice.text.photo.translator.local.AppDatabase
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.BaseActivity
import com.evrotra.translate.camera.voice.text.photo.translator.tapHomeTile
import com.evrotra.translate.camera.voice.text.photo.translator.waitFor
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TranslatorActivityTest {
    @get:Rule
    val standIn = StandInServer()

    /** Opens the picker from [button] and picks [code] there, as LanguageActivity's rows do. */
    private fun pick(translator: TranslatorActivity, button: Int, code: String) {
        // Each pick consumes the translator's started intent, so the two picks in a row each read
        // their own LanguageActivity intent.
        translator.findViewById<View>(button).performClick()
        val intent = shadowOf(translator).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, intent.component?.className)
        // The row click is skipped: onSelectedLang is called directly with a LangData that carries
        // only the language code.
        Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
            .onSelectedLang(LangData(mLangCode = code))
    }

    @Test
    fun typedTextIsTranslatedSavedBookmarkedCopiedAndShared() {
        // Written before any activity is built, so every screen created below reads IS_LISTEN_TEXT
        // as false.
        FastSave.getInstance().saveBoolean(MyApplication.IS_LISTEN_TEXT, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tapHomeTile(main, 0)
        // Idling runs whatever the tile click posted, so the TranslatorActivity intent is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(TranslatorActivity::class.java.name, opened.component?.className)

        val controller = Robolectric.buildActivity(TranslatorActivity::class.java, opened).setup()
        val translator = controller.get()
        pick(translator, R.id.btn_select_first, "en")
        pick(translator, R.id.btn_select_second, "es")
        // Language labels are checked only after a pause and resume, since the choices made in
        // LanguageActivity are read back on that path.
        controller.pause().resume()
        assertEquals("English", translator.findViewById<Button>(R.id.btn_select_first).text.toString())
        assertEquals("Spanish", translator.findViewById<Button>(R.id.btn_select_second).text.toString())

        // An empty input sends nothing.
        val input = translator.findViewById<EditText>(R.id.etInput)
        translator.findViewById<View>(R.id.iv_convert).performClick()
        // After 300 ms with an empty input, translateRequests is still zero, showing the convert
        // click sent nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0, standIn.server.translateRequests.get())

        input.setText("good morning")
        translator.findViewById<View>(R.id.iv_convert).performClick()
        val output = translator.findViewById<TextView>(R.id.etOutput)
        // The translation comes back asynchronously from the server, so waitFor polls until the
        // output view has text.
        waitFor("the translation") { output.text.isNotEmpty() }
        assertEquals("buenos días", output.text.toString())
        assertEquals(View.VISIBLE, translator.findViewById<View>(R.id.result_translate).visibility)

        val history = AppDatabase.getDatabase(translator).historyDao().getAll()
        // Each history row is joined as input|output|source code|target code, so a single list
        // comparison also proves there is exactly one row.
        assertEquals(listOf("good morning|buenos días|en|es"),
            history.map { "${it.text}|${it.textOutput}|${it.lang}|${it.langTrans}" })
        // The history list on screen shows that same single row.
        assertEquals(1, translator.findViewById<RecyclerView>(R.id.rv_historylist).adapter!!.itemCount)

        translator.findViewById<View>(R.id.add_bookmarks_origin).performClick()
        // The bookmark made from the origin side stores both the input and its translation.
        assertEquals(listOf("good morning|buenos días"),
            AppDatabase.getDatabase(translator).bookmarkDao().getAll().map { "${it.text}|${it.textOutput}" })

        translator.findViewById<View>(R.id.btnCopy).performClick()
        val clipboard = translator.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("buenos días", clipboard.primaryClip!!.getItemAt(0).text.toString())

        translator.findViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(translator).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text sits inside the chooser's EXTRA_INTENT and is read with the older
        // getParcelableExtra form.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("buenos días", share.getStringExtra(Intent.EXTRA_TEXT))

        // Voice input: the recogniser's answer becomes the input.
        translator.findViewById<View>(R.id.btnVoice).performClick()
        // Voice input is started for a result; receiveResult then feeds back a one-item
        // EXTRA_RESULTS list, whose first entry becomes the input text.
        val voice = shadowOf(translator).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.action)
        shadowOf(translator).receiveResult(voice.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("thank you")))
        assertEquals("thank you", input.text.toString())
    }

    @Test
    fun premiumOfflineModeTranslatesOnTheDeviceAfterTheModelDownload() {
        // The ML Kit stand-in keeps its models for the whole run: start without French.
        RemoteModelManager.getInstance().deleteDownloadedModel(TranslateRemoteModel.Builder("fr").build())
        // Premium and the en/fr codes are saved before the screen is built, so it starts with
        // those languages.
        FastSave.getInstance().saveBoolean(MyApplication.PREMIUM_USER, true)
        FastSave.getInstance().saveBoolean(MyApplication.IS_LISTEN_TEXT, false)
        FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, "en")
        FastSave.getInstance().saveString(MyApplication.SEC_LANG_CODE, "fr")
        val translator = Robolectric.buildActivity(TranslatorActivity::class.java).setup().get()
        // With French missing, switching offline makes the screen offer the download button.
        translator.findViewById<SwitchCompat>(R.id.switch_offline).performClick()
        val download = translator.findViewById<View>(R.id.btn_download2)
        waitFor("the download offer") { download.isShown }

        download.performClick()
        // The button hides once the model is on the device, and after that the translation runs on
        // the device.
        waitFor("the downloaded model") { !download.isShown }
        translator.findViewById<EditText>(R.id.etInput).setText("good morning")
        translator.findViewById<View>(R.id.iv_convert).performClick()
        val output = translator.findViewById<TextView>(R.id.etOutput)
        waitFor("the offline translation") { output.text.isNotEmpty() }
        // The ML Kit stand-in's answer; the server is not asked.
        assertEquals("[fr] good morning", output.text.toString())
        // A zero count confirms that offline mode never calls the server.
        assertEquals(0, standIn.server.translateRequests.get())
    }

    @Test
    fun sharedTextOpensTheTranslatorWithIt() {
        // Not the first run, so the splash goes straight to the main screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prayer_pref1", Context.MODE_PRIVATE)
            .edit().putInt("startAppKey", 1).commit()
        // commit() writes synchronously, so the splash sees startAppKey as soon as it starts.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "see you tomorrow")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, send).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // MainActivity forwards the shared text to TranslatorActivity on its own once its posted
        // startup work has run.
        val toTranslator = shadowOf(main).nextStartedActivity
        assertEquals(TranslatorActivity::class.java.name, toTranslator.component?.className)

        val translator = Robolectric.buildActivity(TranslatorActivity::class.java, toTranslator).setup().get()
        assertEquals("see you tomorrow", translator.findViewById<EditText>(R.id.etInput).text.toString())
    }

    @Test
    fun selectedBookmarkIconShowsSaved() {
        val icon = ImageView(RuntimeEnvironment.getApplication())
        // setSelected is static, so a bare ImageView is enough. createdFromResId names the
        // drawable resource that was set.
        BaseActivity.setSelected(icon, true)
        assertEquals(R.drawable.ic_favorite_selected, shadowOf(icon.drawable).createdFromResId)
    }
}
