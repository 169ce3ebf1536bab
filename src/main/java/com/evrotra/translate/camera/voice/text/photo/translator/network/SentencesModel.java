/*
 * One Gson-mapped sentence of a translation response: translated text, original text,
 * transliteration and an Integer backend value. Any key missing from the JSON leaves its field
 * null.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SentencesModel {

    @SerializedName("trans")
    @Expose
    public String trans;
    @SerializedName("orig")
    @Expose
    public String orig;
    @SerializedName("translit")
    @Expose
    public String translit;
    @SerializedName("backend")
    @Expose
    public Integer backend;

}
