package com.evrotra.translate.camera.voice.text.photo.translator.model;

/**
 * One row of the voice conversation: the recognised text, its translation, which side spoke and
 * the language it was spoken in.
 */
public class ChatData {
    public String text;

    public String transText;

    public ChatType type;

    public String lang;

    public ChatData(String text, String transText, ChatType type, String lang) {
        this.text = text;
        this.transText = transText;
        this.type = type;
        this.lang = lang;
    }

    /**
     * The side that spoke; value is the adapter's view type.
     */
    public enum ChatType {
        /**
         * These values are the adapter's view types, so they must stay distinct.
         */
        ME(0),
        PARTNER(1);

        public final int value;

        ChatType(int value) {
            this.value = value;
        }
    }
}
