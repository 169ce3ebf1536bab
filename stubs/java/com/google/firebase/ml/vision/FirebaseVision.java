// Stand-in for Firebase ML Vision (not served here): entry point for the document text recognizer.
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.document.FirebaseVisionDocumentTextRecognizer;

public class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();

    private FirebaseVision() {}

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    public FirebaseVisionDocumentTextRecognizer getCloudDocumentTextRecognizer() {
        return new FirebaseVisionDocumentTextRecognizer();
    }
}
