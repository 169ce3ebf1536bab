package com.evrotra.translate.camera.voice.text.photo.translator.utils

import android.text.TextPaint

/**
 * Java-callable static setters for a TextPaint's underline thickness and color.
 */
object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(textPaint: TextPaint, underlineThickness: Float) {
        textPaint.underlineThickness = underlineThickness
    }

    @JvmStatic
    fun m(textPaint: TextPaint, underlineColor: Int) {
        textPaint.underlineColor = underlineColor
    }
}
