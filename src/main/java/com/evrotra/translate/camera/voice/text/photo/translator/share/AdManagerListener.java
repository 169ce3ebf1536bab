/*
 * Callback with one method for completion and one for error.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.share;

public interface AdManagerListener {
    void onComplete();

    void onError();
}
