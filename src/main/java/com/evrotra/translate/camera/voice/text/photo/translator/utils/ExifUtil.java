/*
 * Reads a photo file's EXIF orientation and returns the decoded bitmap turned upright to match. It
 * returns the same bitmap when no change is needed or the tag can't be read.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Turns a decoded photo upright according to the EXIF orientation of its file.
 */
public class ExifUtil {

    /** The bitmap of the file at src, rotated and/or mirrored as its EXIF orientation says. */
    public static Bitmap rotateBitmap(String src, Bitmap bitmap) {
        int orientation;
        try {
            // A file without the tag reads as ORIENTATION_NORMAL, which the default branch returns
            // unchanged.
            orientation = new ExifInterface(src).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            Log.e("ExifUtil", "rotateBitmap: " + e.getMessage());
            // A file whose EXIF data can't be read leaves the bitmap as decoded.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            // Transpose is a 90° rotation followed by a left-right mirror; transverse below is the
            // same with -90°.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            // Normal and undefined orientations need no new bitmap.
            default:
                return bitmap;
        }
        // Draws the whole bitmap through the matrix with filtering. A 90° or -90° turn swaps width
        // and height, so 4000×3000 becomes 3000×4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
