/*
 * Stores app settings in the given SharedPreferences: an offline flag, a Locale and a
 * TranslatorData. The Locale and TranslatorData are saved as Gson JSON strings. Each getter reads
 * from preferences again, so a setter's write to the backing field never affects what the getter
 * returns.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.evrotra.translate.camera.voice.text.photo.translator.model.TranslatorData
import com.evrotra.translate.camera.voice.text.photo.translator.utils.PreferenceHelper.get
import com.evrotra.translate.camera.voice.text.photo.translator.utils.PreferenceHelper.set
import java.util.Locale

@SuppressLint("ApplySharedPref")
class SharedManager(
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val context: Context
) {

    fun deleteAll() {
        // Removes every key in this preferences file, not only the three that this class manages.
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREF_LOCALE = "PREF_LOCALE"
        private const val PREF_TRANSLATOR = "PREF_TRANSLATOR"
    }

    private val OFFLINE = "offline"
    var isOfflineTranslate: Boolean = false
        set(value) {
            preferences[OFFLINE] = value
            field = value
        }
        get() = preferences[OFFLINE, false]

    var locale: Locale? = null
        set(value) {
            preferences[PREF_LOCALE] = gson.toJson(value)
            field = value
        }
        get() = gson.fromJson(preferences[PREF_LOCALE, ""], Locale::class.java)

    var translator = TranslatorData()
        set(value) {
            preferences[PREF_TRANSLATOR] = gson.toJson(value)
            field = value
        }
        get() = gson.fromJson(preferences[PREF_TRANSLATOR, ""], TranslatorData::class.java)
            ?: TranslatorData()
}
