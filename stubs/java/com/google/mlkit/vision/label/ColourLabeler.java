// Part of the ML Kit image-labeling stand-in (not served here): labels a bitmap by its colours,
// one label per colour name covering at least 10% of the sampled pixels (the most common colour
// always), confidence = that colour's share of pixels, most common first.
package com.google.mlkit.vision.label;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public final class ColourLabeler {
    static final String[] NAMES = {
            "Black", "White", "Grey", "Red", "Orange", "Brown", "Yellow",
            "Green", "Cyan", "Blue", "Purple", "Pink"};

    private ColourLabeler() {}

    public static List<ImageLabel> label(Bitmap bitmap) {
        List<ImageLabel> labels = new ArrayList<>();
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return labels;
        int[] counts = new int[NAMES.length];
        int stepX = Math.max(1, bitmap.getWidth() / 64);
        int stepY = Math.max(1, bitmap.getHeight() / 64);
        int total = 0;
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                counts[bucket(bitmap.getPixel(x, y))]++;
                total++;
            }
        }
        boolean[] used = new boolean[NAMES.length];
        while (true) {
            int best = -1;
            for (int i = 0; i < counts.length; i++) {
                if (!used[i] && counts[i] > 0 && (best < 0 || counts[i] > counts[best])) best = i;
            }
            if (best < 0) break;
            float share = counts[best] / (float) total;
            if (!labels.isEmpty() && share < 0.1f) break;
            used[best] = true;
            labels.add(new ImageLabel(NAMES[best], share, best));
        }
        return labels;
    }

    /** Index into NAMES for an ARGB colour, from its hue, saturation and value. */
    static int bucket(int argb) {
        float r = ((argb >> 16) & 0xff) / 255f;
        float g = ((argb >> 8) & 0xff) / 255f;
        float b = (argb & 0xff) / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float v = max;
        float s = max == 0 ? 0 : (max - min) / max;
        if (v < 0.2f) return 0;
        if (s < 0.15f) return v > 0.85f ? 1 : 2;
        float d = max - min;
        float h;
        if (max == r) h = 60 * (((g - b) / d) % 6);
        else if (max == g) h = 60 * ((b - r) / d + 2);
        else h = 60 * ((r - g) / d + 4);
        if (h < 0) h += 360;
        if (h < 15 || h >= 345) return v < 0.6f ? 5 : 3;
        if (h < 45) return v < 0.6f ? 5 : 4;
        if (h < 70) return 6;
        if (h < 165) return 7;
        if (h < 195) return 8;
        if (h < 255) return 9;
        if (h < 290) return 10;
        return 11;
    }
}
