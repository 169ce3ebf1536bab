/*
 * Exercises the two-sided conversation screen. Each side's voice button starts a recognition
 * activity, whose result the speak helper answers. Each recognized phrase is then sent for
 * translation and added as a row of the side that spoke. Translations and speech come from the
 * server held by the rule, and its request counters show how many calls the screen made. The tests
 * cover the home tile path with deleting and replaying a row, the swap of languages between sides,
 * and the cutting of a dictionary part from a translation.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.StandInServer
import com.evrotra.translate.camera.voice.text.photo.translator.model.ChatData.ChatType
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.tapHomeTile
import com.evrotra.translate.camera.voice.text.photo.translator.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @get:Rule
    val standIn = StandInServer()

    /** Taps a side's button and answers the recognition it starts with [heard]. */
    private fun speak(chat: ChatActivity, button: Int, vararg heard: String): Intent {
        // The button's request is taken from the queue before its result is given, so
        // receiveResult answers that exact request code.
        chat.findViewById<View>(button).performClick()
        val started = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*heard)))
        return started.intent
    }

    /**
     * Pairs of side and translated text let one assertion check both row order and content.
     */
    private fun rows(chat: ChatActivity) = chat.items!!.map { it.type to it.transText }

    @Test
    fun conversationFromHomeTile() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapHomeTile(main, 2)
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()

        chat.findViewById<View>(R.id.listenText).performClick()
        // getBoolean defaults to true here, so reading false shows the tap stored false.
        assertEquals(false, FastSave.getInstance().getBoolean(MyApplication.IS_LISTEN_TEXT, true))

        speak(chat, R.id.btnVoicePartner, "hello")
        waitFor("the partner's row") { chat.items!!.size == 1 }
        speak(chat, R.id.btnVoiceMe, "thank you")
        waitFor("my row") { chat.items!!.size == 2 }
        // By default partner speech goes into Spanish and the user's into English, as hello
        // becoming hola and the en in the ME row show.
        assertEquals(listOf(ChatType.PARTNER to "hola", ChatType.ME to "[en] thank you"), rows(chat))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.history_empty).visibility)

        val list = chat.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the rows on screen") { list.findViewHolderForAdapterPosition(0) != null }
        // Deleting position 0 takes the partner row out of items at once, before any idling. The
        // ME row then moves up and must be rebound with its own view type before its volume button
        // is used.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf(ChatType.ME to "[en] thank you"), rows(chat))
        waitFor("the row rebound") { list.findViewHolderForAdapterPosition(0)?.itemViewType == ChatType.ME.value }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.volume).performClick()
        waitFor("the speech request") { standIn.server.speechRequests.get() == 1 }

        // No words heard: after 200 ms there is still one row and the translate count is still the
        // 2 from the earlier phrases, so an empty result makes no request.
        speak(chat, R.id.btnVoicePartner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, chat.items!!.size)
        assertEquals(2, standIn.server.translateRequests.get())
    }

    @Test
    fun requestCodePicksSideAndLanguages() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        chat.findViewById<View>(R.id.btnVoiceMe).performClick()
        val started = shadowOf(chat).nextStartedActivityForResult
        assertEquals(chat.REQUEST_OK_ME, started.requestCode)
        assertEquals("es-ES", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // The recognition activity has the microphone to itself.
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent)

        // After the swap the partner side recognizes Spanish, and hola comes back as hello with
        // language en.
        chat.findViewById<View>(R.id.changeLanguage).performClick()
        val intent = speak(chat, R.id.btnVoicePartner, "hola")
        assertEquals("es-ES", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        waitFor("the partner's row") { chat.items!!.size == 1 }
        assertEquals(ChatType.PARTNER, chat.items!![0].type)
        assertEquals("en", chat.items!![0].lang)
        assertEquals("hello", chat.items!![0].transText)
    }

    @Test
    fun translationIsCutAtDictionaryPart() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        speak(chat, R.id.btnVoicePartner, "hi\n\n###dict greeting")
        waitFor("the row") { chat.items!!.size == 1 }
        assertEquals("[es] hi", chat.items!![0].transText)
    }
}
