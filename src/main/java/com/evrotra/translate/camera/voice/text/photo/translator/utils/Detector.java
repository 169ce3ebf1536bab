/*
 * Contract for finding localized objects in an image given by name; implementations may throw
 * IOException.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils;

import java.io.IOException;

public interface Detector {
    public void detectLocalizedObjects(String sourceImageName) throws IOException;
}
