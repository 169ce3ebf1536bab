package com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image;

/**
 * Where picked media came from: the chooser itself (cancel, errors), the gallery or the camera.
 */
public enum MediaSource {
    /**
     * Only onCanceled is given CHOOSER. Errors carry GALLERY or CAMERA_IMAGE.
     */
    CHOOSER,
    GALLERY,
    CAMERA_IMAGE
}
