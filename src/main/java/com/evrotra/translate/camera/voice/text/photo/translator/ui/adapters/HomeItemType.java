/*
 * Gives HomeAdapter's three row kinds the int view types it compares.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters;

enum HomeItemType {

    AD(0),
    ORDINARY(1),
    HEADER(2);

    public final int value;

    HomeItemType(int value) {
        this.value = value;
    }
}
