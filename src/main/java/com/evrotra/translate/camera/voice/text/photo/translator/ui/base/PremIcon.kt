/*
 * Holds two read-only Int values, image and icon, set at construction.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.base

class PremIcon(image: Int, icon: Int) {
    val image = image

    val icon = icon
}
