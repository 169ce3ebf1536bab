package com.evrotra.translate.camera.voice.text.photo.translator.model

/**
 * The translator's chosen languages and the recently selected ones (oldest first), stored by
 * SharedManager as JSON.
 */
data class TranslatorData(
    var fromLang: LangData? = null,
    var toLang: LangData? = null,
    var recentSelectedLangs: MutableList<LangData> = mutableListOf()
)
