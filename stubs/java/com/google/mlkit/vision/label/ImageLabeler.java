// Stand-in for ML Kit image labeling (not served here): labels an image by its colours
// (see ColourLabeler); an empty or missing image gives no labels.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.List;

public class ImageLabeler {
    ImageLabeler() {}

    public Task<List<ImageLabel>> process(InputImage image) {
        // Labels colours only; ML Kit's default labeler names objects and scenes.
        return Tasks.forResult(ColourLabeler.label(image == null ? null : image.getBitmapInternal()));
    }
}
