// Stand-in for Firebase ML Vision (not served here): recognised document text.
package com.google.firebase.ml.vision.document;

public class FirebaseVisionDocumentText {
    private final String text;

    FirebaseVisionDocumentText(String text) {
        this.text = text;
    }

    public String getText() { return text; }

    @Override
    public String toString() { return text; }
}
