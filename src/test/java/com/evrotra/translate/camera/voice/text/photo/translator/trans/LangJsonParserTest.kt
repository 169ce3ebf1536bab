package com.evrotra.translate.camera.voice.text.photo.translator.trans

import com.evrotra.translate.camera.voice.text.photo.translator.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LangJsonParserTest {
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun chunksBreakAfterASpaceAndKeepEveryCharacter() {
        // Size 8: "good morning " is 13, so the first chunk ends after "good "; "morning " is
        // exactly 8; the 6 left form the last chunk.
        assertEquals(listOf("good ", "morning ", "to you"), Language.splitText("good morning to you", 8))
        // A word longer than a chunk is cut at the size.
        assertEquals(listOf("abcd", "efgh", "ij"), Language.splitText("abcdefghij", 4))
        // Empty input gives no chunks, not one empty chunk.
        assertEquals(emptyList<String>(), Language.splitText("", 300))
    }

    @Test
    fun sentencesAreJoinedInOrder() {
        // The server answers one entry per sentence: "bonjour. " and "merci".
        assertEquals("bonjour. merci", LangJsonParser.translate("Hello. Thank you", "en", "fr"))
    }

    @Test
    fun anErrorAnswerGivesAnEmptyTranslation() {
        // The server rejects a request without a target language with 400 and an error body.
        assertEquals("", LangJsonParser.translate("Hello", "en", ""))
        // The error answer is not retried: exactly one request reached the server.
        assertEquals(1, standIn.server.translateRequests.get())
    }
}
