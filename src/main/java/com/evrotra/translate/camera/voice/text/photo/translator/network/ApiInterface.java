/*
 * Retrofit endpoint for text translation: a GET with fixed query flags, plus source language,
 * target language and text, with the response read into TranslationModel.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("/translate_a/t?client=at&sc=1&v=2.0&hl=nl&ie=UTF-8&oe=UTF-8")
    Call<TranslationModel> getTranslation(@Query("sl") String source, @Query("tl") String target, @Query("text") String textToTranslate);
}
