/*
 * Holds one language entry (name, code, model status, recent flag) and resolves a display name by
 * finding the code in one string-array resource and taking the entry at the same position in a
 * parallel array of names.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model

import android.content.Context
import com.evrotra.translate.camera.voice.text.photo.translator.R

data class LangData(
    var mLang: String = "",
    var mLangCode: String = "",
    var status: RemoteModelStatus = RemoteModelStatus.NONE,
    var isRecent: Boolean = false
) {
    fun getName(context: Context): String {
        val allLanguages = context.resources.getStringArray(R.array.language_name)
        val allLanguageCodes = context.resources.getStringArray(R.array.language_code)
        // A bare zh code is looked up as zh-CN; every other code is matched exactly as stored.
        val code = if (mLangCode == "zh") "zh-CN" else mLangCode
        val index = allLanguageCodes.indexOfFirst {
            it == code
        }
        // If no code matches, indexOfFirst gives -1, getOrNull gives null and an empty string is
        // returned.
        return allLanguages.getOrNull(index) ?: ""
    }

    override fun toString(): String {
        return "LangData(mLang='$mLang', mLangCode='$mLangCode', status=$status, isRecent=$isRecent)"
    }
}
