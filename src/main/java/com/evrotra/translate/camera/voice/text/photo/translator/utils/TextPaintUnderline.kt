/*
 * Static wrappers, callable from Java, that set a TextPaint's underline thickness and underline
 * color properties.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils

import android.text.TextPaint

object TextPaintUnderline {
    @JvmStatic
    fun setThickness(textPaint: TextPaint, underlineThickness: Float) {
        textPaint.underlineThickness = underlineThickness
    }

    @JvmStatic
    fun setColor(textPaint: TextPaint, underlineColor: Int) {
        textPaint.underlineColor = underlineColor
    }
}
