/*
 * The four kinds a list entry can take: plain, with an ad, ad alone, or header.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

public enum ItemType {
    ORDINARY,
    ITEM_WITH_AD,
    AD,
    ITEM_HEADER
}
