package com.evrotra.translate.camera.voice.text.photo.translator.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the translation service. The base address is a setting: the system property
 * "translator.baseUrl" or baseUrl set at run time (tests point it at a local server).
 */
object RetrofitClient {
    @JvmStatic
    var baseUrl: String = System.getProperty("translator.baseUrl") ?: "https://translate.google.com/"

    /**
     * Every access builds a new Retrofit, so a change to baseUrl applies to the next call.
     * Retrofit requires the base URL to end with '/'.
     */
    @JvmStatic
    val retrofit: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
