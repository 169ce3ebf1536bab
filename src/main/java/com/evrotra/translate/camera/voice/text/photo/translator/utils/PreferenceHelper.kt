/*
 * Adds indexing operators to SharedPreferences, so callers write prefs[key] = value and read
 * prefs[key, default]. It also provides a private-mode factory for named preference files. Only
 * Int, Long, Float, String and Boolean are handled. Any other type, including a null value, throws
 * UnsupportedOperationException.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {

    fun customPrefs(context: Context, name: String): SharedPreferences = context.getSharedPreferences(
        name,
        Context.MODE_PRIVATE
    )

    @SuppressLint("ApplySharedPref")
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    operator fun SharedPreferences.set(
        key: String,
        value: Any?
    ) {
        // A null value falls through to the else branch and throws, so this setter cannot remove a
        // key.
        when (value) {
            is Int -> edit { it.putInt(key, value) }
            is Long -> edit { it.putLong(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is String -> edit { it.putString(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            else -> throw UnsupportedOperationException("Not implemented type")
        }
    }

    /**
     * The reified T is taken from the default's static type and selects the getter. For example,
     * prefs["n", 0] resolves T to Int and calls getInt("n", 0).
     */
    inline operator fun <reified T : Any> SharedPreferences.get(
        key: String,
        defaultValue: T
    ): T = when (T::class) {
        Int::class -> getInt(key, defaultValue as Int) as T
        Long::class -> getLong(key, defaultValue as Long) as T
        Float::class -> getFloat(key, defaultValue as Float) as T
        String::class -> getString(key, defaultValue as String) as T
        Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
        else -> throw UnsupportedOperationException("Not implemented type")
    }
}
