/*
 * Gson-mapped translation response: the list of sentence parts plus the src string. sentences
 * stays null when the key is absent.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TranslationModel {

    @SerializedName("sentences")
    @Expose
    public List<SentencesModel> sentences = null;
    @SerializedName("src")
    @Expose
    public String src;

}
