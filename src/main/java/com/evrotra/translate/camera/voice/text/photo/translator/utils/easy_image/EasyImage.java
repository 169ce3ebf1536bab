/*
 * Opens one system chooser that offers the gallery picker plus the camera, and turns its result
 * into image files in the app's cache folder EasyImage. openChooser creates a fresh temp file for
 * the camera to write to and keeps it in cameraFile. handleActivityResult, called on the same
 * instance, then either copies the gallery uris into new cache files or wraps that camera file,
 * and reports through Callbacks. So openChooser must run before handleActivityResult receives the
 * chooser's request code. The Builder sets whether several gallery picks are allowed and whether
 * results are also inserted into the media store.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.evrotra.translate.camera.voice.text.photo.translator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image picker: one chooser offering the gallery and the camera. The picked images come back
 * through handleActivityResult as files in the app's cache folder EasyImage/.
 */
public class EasyImage {

    /**
     * Request code of the chooser; handleActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_CHOOSER = 0x3A01;
    private static final String FOLDER = "EasyImage";

    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    private final Context context;
    private final boolean copyImagesToPublicGalleryFolder;
    private final boolean allowMultiple;
    // The file the camera writes to; used when the chooser's result carries no gallery uri.
    private File cameraFile;

    /**
     * Instances are made only through Builder.
     */
    private EasyImage(Context context, boolean copyImagesToPublicGalleryFolder, boolean allowMultiple) {
        this.context = context;
        this.copyImagesToPublicGalleryFolder = copyImagesToPublicGalleryFolder;
        this.allowMultiple = allowMultiple;
    }

    public void openChooser(Activity activity) {
        try {
            // A new empty file is created on every call.
            cameraFile = newFile(".jpg");
            // getUriForFile gives a content uri through the FileProvider registered under this
            // authority; that uri is what the camera app is granted access to below.
            Uri cameraUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".easyphotopicker.fileprovider", cameraFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // The camera app is started by the chooser, so it gets the right to write the file here.
            for (ResolveInfo info : context.getPackageManager()
                    .queryIntentActivities(camera, PackageManager.MATCH_DEFAULT_ONLY)) {
                // Read and write grants go to every app that can handle the capture intent.
                context.grantUriPermission(info.activityInfo.packageName, cameraUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
            // The gallery intent is the chooser's main target and the camera intent is added as an
            // extra entry, so both appear in one list.
            Intent chooser = Intent.createChooser(gallery, context.getString(R.string.choose_image_from))
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            activity.startActivityForResult(chooser, REQUEST_CHOOSER);
        } catch (IOException e) {
            // If the temp file can't be created, no chooser opens and no callback is called.
            Log.e("EasyImage", "openChooser: " + e.getMessage());
        }
    }

    /**
     * Results of other requests are left alone. A result with a uri (or several) is a gallery pick,
     * copied into the cache; one without is the camera's photo.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     Callbacks callbacks) {
        if (requestCode != REQUEST_CHOOSER) return;
        // Any result other than OK counts as a cancel: the unused camera file is deleted and the
        // source is reported as CHOOSER.
        if (resultCode != Activity.RESULT_OK) {
            cameraFile.delete();
            callbacks.onCanceled(MediaSource.CHOOSER);
            return;
        }
        // A result with a single uri or with ClipData is a gallery pick; a result with neither is
        // taken as the camera's photo in cameraFile.
        boolean fromGallery = data != null && (data.getData() != null || data.getClipData() != null);
        MediaSource source = fromGallery ? MediaSource.GALLERY : MediaSource.CAMERA_IMAGE;
        try {
            List<MediaFile> files = new ArrayList<>();
            if (fromGallery) {
                // The camera file is unused on a gallery pick, so it is removed.
                cameraFile.delete();
                ClipData clip = data.getClipData();
                // ClipData takes precedence when present; with allowMultiple it holds each picked
                // uri, and each is copied to its own cache file.
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) files.add(copy(activity, clip.getItemAt(i).getUri()));
                } else {
                    files.add(copy(activity, data.getData()));
                }
            } else {
                // The camera's photo is returned in place, without a copy.
                files.add(new MediaFile(cameraFile));
            }
            if (copyImagesToPublicGalleryFolder) {
                for (MediaFile file : files) {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getFile().getAbsolutePath(), file.getFile().getName(), null);
                }
            }
            callbacks.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
        } catch (IOException e) {
            // A failed copy reports the whole pick as an error; files already copied are not
            // passed on.
            callbacks.onImagePickerError(e, source);
        }
    }

    private File newFile(String suffix) throws IOException {
        // Files live under cacheDir/EasyImage; mkdirs does nothing when the folder exists.
        File dir = new File(context.getCacheDir(), FOLDER);
        dir.mkdirs();
        // createTempFile adds its own random part after the prefix, so two files made in the same
        // millisecond still get different names.
        return File.createTempFile("ei_" + System.currentTimeMillis(), suffix, dir);
    }

    private MediaFile copy(Activity activity, Uri uri) throws IOException {
        File file = newFile(".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; that case becomes an IOException so the caller
            // reports an error.
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            // Copies in 8 KiB chunks until read returns -1 at the end of the stream; the try block
            // closes both streams.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return new MediaFile(file);
    }

    public static class Builder {
        private final Context context;
        /**
         * Both options stay off unless set.
         */
        private boolean copyImagesToPublicGalleryFolder = false;
        private boolean allowMultiple = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            this.copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context, copyImagesToPublicGalleryFolder, allowMultiple);
        }
    }
}
