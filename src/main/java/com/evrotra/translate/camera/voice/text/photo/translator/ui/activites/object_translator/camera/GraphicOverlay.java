package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.object_translator.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view laid over the camera preview or picked image (camera_preview_overlay) that label
 * processors draw on.
 */
public class GraphicOverlay extends View {

    /**
     * Layout inflation calls the two-argument constructor, so it has to stay.
     */
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
