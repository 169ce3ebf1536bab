/*
 * Mutable record of one history entry: source text, translated text and both language values; uid
 * stays zero unless it is set directly.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

public class HistoryData {
    public String text;

    public String lang;
    public String langTrans;

    public String textOutput;

    /**
     * Arguments come as source text, translated text, then the two languages.
     */
    public HistoryData(String text, String textOutput, String lang, String langTrans) {
        this.text = text;
        this.lang = lang;
        this.langTrans = langTrans;
        this.textOutput = textOutput;
    }

    public int uid;
}
