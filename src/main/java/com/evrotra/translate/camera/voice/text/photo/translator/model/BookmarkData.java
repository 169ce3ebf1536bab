/*
 * Mutable record of one saved translation: source text, translated text and both language values;
 * the constructor leaves uid at zero.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

public class BookmarkData {
    public String text;

    public String lang;
    public String langTrans;

    public String textOutput;

    /**
     * Arguments come as source text, translated text, then the two languages, which differs from
     * the field order.
     */
    public BookmarkData(String text, String textOutput, String lang, String langTrans) {
        this.text = text;
        this.lang = lang;
        this.langTrans = langTrans;
        this.textOutput = textOutput;
    }

    public int uid;
}
