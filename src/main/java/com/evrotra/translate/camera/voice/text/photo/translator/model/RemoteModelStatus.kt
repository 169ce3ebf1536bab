package com.evrotra.translate.camera.voice.text.photo.translator.model

/**
 * State of a language's offline model: none offered, absent (can be downloaded), loading, or
 * downloaded.
 */
enum class RemoteModelStatus {
    /**
     * No model is offered for this language, so nothing can be downloaded.
     */
    NONE,
    ABSENT,
    LOADING,
    DOWNLOADED
}
