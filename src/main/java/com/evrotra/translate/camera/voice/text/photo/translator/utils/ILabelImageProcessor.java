/*
 * Defines a contract for image labeling processors: each frame arrives as a FirebaseVisionImage
 * plus its camera ImageProxy, results target a GraphicOverlay, processing may throw
 * MlKitException, and stop() ends work.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils;

import androidx.camera.core.ImageProxy;

import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.object_translator.camera.GraphicOverlay;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.mlkit.common.MlKitException;

public interface ILabelImageProcessor {
    /**
     * Processes an image together with its {@link ImageProxy}.
     */
    void processImageProxy(FirebaseVisionImage image,GraphicOverlay overlay , ImageProxy imageProxy) throws MlKitException;

    /** Stops the processor. */
    void stop();
}
