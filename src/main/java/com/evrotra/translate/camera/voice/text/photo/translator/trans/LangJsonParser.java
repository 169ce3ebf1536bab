package com.evrotra.translate.camera.voice.text.photo.translator.trans;

import android.util.Log;

import com.evrotra.translate.camera.voice.text.photo.translator.network.ApiInterface;
import com.evrotra.translate.camera.voice.text.photo.translator.network.RetrofitClient;
import com.evrotra.translate.camera.voice.text.photo.translator.network.SentencesModel;
import com.evrotra.translate.camera.voice.text.photo.translator.network.TranslationModel;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;

/**
 * Blocking calls to the online service: run them off the main thread.
 */
public class LangJsonParser {

    /**
     * Translates text from one language code to another; the result is the sentences' trans
     * values joined in order, or "" when the request fails.
     */
    public static String translate(String text, String from, String to) {
        StringBuilder result = new StringBuilder();
        try {
            // The service is built on each call. execute() blocks, and a non-2xx response leaves
            // body() null, so the result is "".
            Call<TranslationModel> call = RetrofitClient.getRetrofit().create(ApiInterface.class)
                    .getTranslation(from, to, text);
            TranslationModel model = call.execute().body();
            if (model != null && model.sentences != null) {
                for (SentencesModel sentence : model.sentences) {
                    // A sentence without trans is skipped, and the rest of the result is kept.
                    if (sentence.trans != null) {
                        result.append(sentence.trans);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("LangJsonParser", "translate: " + e.getMessage());
        }
        return result.toString();
    }

    /**
     * Speech audio of text in the given language, or null when the request fails.
     */
    public static byte[] getSpeechBytes(String lang, String text) {
        // The path resolves against the Retrofit base URL, and addQueryParameter encodes lang and
        // text.
        HttpUrl url = HttpUrl.get(RetrofitClient.getBaseUrl()).newBuilder("translate_tts")
                .addQueryParameter("ie", "UTF-8")
                .addQueryParameter("client", "tw-ob")
                .addQueryParameter("tl", lang)
                .addQueryParameter("q", text)
                .build();
        // Each call uses a new OkHttpClient, and try-with-resources closes the response. A non-2xx
        // status or a missing body gives null, as an exception does.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().bytes();
            }
        } catch (Exception e) {
            Log.e("LangJsonParser", "getSpeechBytes: " + e.getMessage());
        }
        return null;
    }
}
