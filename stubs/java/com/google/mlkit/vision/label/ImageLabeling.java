// Stand-in for ML Kit image labeling (not served here): entry point for the labeler.
package com.google.mlkit.vision.label;

import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

public class ImageLabeling {
    private ImageLabeling() {}

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        // Options are ignored, so a confidence threshold has no effect here.
        return new ImageLabeler();
    }
}
