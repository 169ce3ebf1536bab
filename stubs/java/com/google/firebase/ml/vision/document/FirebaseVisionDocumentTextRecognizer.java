// Stand-in for Firebase ML Vision (not served here): it cannot really read text, so the "text" is
// a description of the image: its dominant colour and size, e.g. "Blue image 800 x 600".
// Fails for a missing or empty bitmap.
package com.google.firebase.ml.vision.document;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.mlkit.vision.label.ColourLabeler;
import com.google.mlkit.vision.label.ImageLabel;
import java.util.List;

public class FirebaseVisionDocumentTextRecognizer {
    public Task<FirebaseVisionDocumentText> processImage(FirebaseVisionImage image) {
        Bitmap bitmap = image == null ? null : image.getBitmap();
        List<ImageLabel> colours = ColourLabeler.label(bitmap);
        if (colours.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Image is empty"));
        }
        String text = colours.get(0).getText() + " image " + bitmap.getWidth() + " x " + bitmap.getHeight();
        return Tasks.forResult(new FirebaseVisionDocumentText(text));
    }
}
