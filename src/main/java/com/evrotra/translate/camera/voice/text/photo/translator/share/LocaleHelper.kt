/*
 * Keeps the chosen app language in FastSave and applies it by replacing the default Locale and
 * updating the given context's resource configuration. onCreate reapplies the saved choice,
 * setLocale saves a new one first; both share apply.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.share

import android.content.Context
import android.content.res.Configuration
import com.appizona.yehiahd.fastsave.FastSave
import java.util.Locale

/** Applies the app language the user chose (stored as APP_LANGUAGE) to a screen's resources. */
object LocaleHelper {

    fun onCreate(context: Context) {
        // With no saved choice, the device's current language is used and not saved.
        val language = FastSave.getInstance().getString(MyApplication.APP_LANGUAGE, Locale.getDefault().language)
        apply(context, language)
    }

    fun setLocale(context: Context, language: String) {
        // Saved before applying, so the next onCreate call reapplies this language.
        FastSave.getInstance().saveString(MyApplication.APP_LANGUAGE, language)
        apply(context, language)
    }

    private fun apply(context: Context, language: String) {
        val locale = Locale(language)
        // Changes the JVM-wide default, not only this context's resources.
        Locale.setDefault(locale)
        // A copy, so the resources' own configuration object is not edited before
        // updateConfiguration.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
