package com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image;

import java.io.File;

/**
 * One picked image, as a file in the app's cache.
 */
public class MediaFile {
    /**
     * A file in the app's cache: either a copy of the gallery image or the camera's target file.
     */
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
