/*
 * Pairs two read-only Int values, image and icon, given at construction.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.base

class PremImage(image: Int, icon: Int) {
    val image = image

    val icon = icon
}
