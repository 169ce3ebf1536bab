/*
 * Lets the user pick a photo from the gallery or take one, labels what is in it with ML Kit, and
 * lists the labels translated into the second language. onCreate binds the toolbar, overlay and
 * bottom sheet. It opens the image chooser once the camera permission is held, either at once or
 * after EasyPermissions calls onPermissionsGranted. The chooser's result returns through
 * onActivityResult to the same EasyImage instance; the picked file is turned upright with
 * ExifUtil, shown and labelled. showLabels then translates the labels on the IO dispatcher and
 * fills the sheet's list on the main thread.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.object_translator

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.CameraPreviewOverlayBinding
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ProductBottomSheetBinding
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.TopActionBarInLiveCameraBinding
import com.evrotra.translate.camera.voice.text.photo.translator.model.BottomSheetData
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.trans.LangJsonParser
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.ProductAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.utils.ExifUtil
import com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image.EasyImage
import com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image.MediaFile
import com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image.MediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabel
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pub.devrel.easypermissions.EasyPermissions

/**
 * Object translator: the user picks or shoots an image, its labels are translated from the first
 * language to the second and listed in the product bottom sheet with copy, share and speak.
 */
class ObjectTranslatorActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Binding of the camera preview overlay; its prompt chip and progress bar show whether
     * labelling is running.
     */
    lateinit var overlay: CameraPreviewOverlayBinding
    /**
     * Binding of the bottom sheet that holds one row per label; it stays hidden until showLabels
     * expands it.
     */
    lateinit var bottomSheet: ProductBottomSheetBinding
    private lateinit var imageView: ImageView
    /**
     * Created on the first pickImage and then kept, because it remembers the camera's output file
     * between openChooser and handleActivityResult. While it is null, onActivityResult passes no
     * result on.
     */
    private var easyImage: EasyImage? = null
    /**
     * Request code of the camera permission request, checked again in onPermissionsGranted.
     */
    private val REQUEST_CAMERA = 2

    companion object {
        const val TAG = "ObjectTranslator"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_object_translator)
        LocaleHelper.onCreate(this)
        val toolbar = TopActionBarInLiveCameraBinding.bind(findViewById(R.id.top_toolbar))
        overlay = CameraPreviewOverlayBinding.bind(findViewById(R.id.contentFrame))
        bottomSheet = ProductBottomSheetBinding.bind(findViewById(R.id.bottom_sheet))
        imageView = findViewById(R.id.imageView)
        toolbar.include4.title.text = getString(R.string.object_translator_title)
        toolbar.include4.back.setOnClickListener { finish() }
        // Starts hidden so that nothing shows before the first labels arrive.
        BottomSheetBehavior.from(bottomSheet.root).state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheet.productRecyclerView.layoutManager = LinearLayoutManager(this)
        overlay.bottomPromptChip.text = getString(R.string.prompt_point_at_an_object)
        // The search button opens the chooser again, for another image.
        overlay.productSearchButton.setOnClickListener { pickImage() }
        // The chooser offers the camera, so it opens only with the camera permission.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) pickImage()
        else EasyPermissions.requestPermissions(
            this, getString(R.string.give_permission), REQUEST_CAMERA, Manifest.permission.CAMERA
        )
    }

    /**
     * Builds a picker for a single image that stays in the app's cache, then opens the gallery and
     * camera chooser.
     */
    private fun pickImage() {
        if (easyImage == null) easyImage = EasyImage.Builder(this)
            .setCopyImagesToPublicGalleryFolder(false)
            .allowMultiple(false)
            .build()
        easyImage!!.openChooser(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // EasyImage ignores results whose request code is not its chooser's, so every result can
        // be passed on.
        super.onActivityResult(requestCode, resultCode, data)
        easyImage?.handleActivityResult(requestCode, resultCode, data, this,
            object : EasyImage.Callbacks {
                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    Log.d(TAG, "onImagePickerError: " + error.message)
                    Toast.makeText(this@ObjectTranslatorActivity, R.string.please_try_again, Toast.LENGTH_SHORT).show()
                }

                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    // Only the first picked file is used.
                    val file = imageFiles[0].file.absolutePath
                    // Decodes the full image and turns it upright by its EXIF orientation, so the
                    // labeller can be given rotation 0 below.
                    val bitmap = ExifUtil.rotateBitmap(file, BitmapFactory.decodeFile(file))
                    imageView.setImageBitmap(bitmap)
                    // The chip and progress bar show the search until showLabels or the failure
                    // listener ends it.
                    overlay.bottomPromptChip.text = getString(R.string.prompt_searching)
                    overlay.searchProgressBar.visibility = View.VISIBLE
                    // Labelling runs asynchronously; the Task listeners are called later, on the
                    // main thread by default.
                    ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS)
                        .process(InputImage.fromBitmap(bitmap, 0))
                        .addOnSuccessListener { labels -> showLabels(labels) }
                        .addOnFailureListener { e ->
                            Log.e(TAG, "Error labelling: " + e.message)
                            // The progress bar is hidden so the user can retry with the search
                            // button.
                            overlay.searchProgressBar.visibility = View.GONE
                            Toast.makeText(this@ObjectTranslatorActivity, R.string.please_try_again, Toast.LENGTH_SHORT).show()
                        }
                }

                // The search button stays to pick another image.
                override fun onCanceled(source: MediaSource) {
                    // A cancel only logs; EasyImage has already deleted the unused camera file.
                    Log.d(TAG, "onCanceled: " + source.name)
                }
            })
    }

    /**
     * Translates each label from the first language to the second off the main thread, then shows
     * one row per label in the bottom sheet.
     */
    fun showLabels(labels: List<ImageLabel>) {
        // The pair falls back to en into es when no languages are saved.
        val firstLang = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, "en")
        val secLang = FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "es")
        // Launched in the activity's lifecycle scope, so the work is cancelled and the views are
        // left alone once the activity is destroyed.
        lifecycleScope.launch {
            // Every label is translated on the IO dispatcher before any row is shown; each row
            // keeps the label, its text and its translation.
            val rows = withContext(Dispatchers.IO) {
                labels.mapTo(ArrayList()) {
                    BottomSheetData(it, it.text, LangJsonParser.translate(it.text, firstLang, secLang))
                }
            }
            // Back on the main thread, this ends the searching state and restores the prompt.
            overlay.searchProgressBar.visibility = View.GONE
            overlay.bottomPromptChip.text = getString(R.string.prompt_point_at_an_object)
            // The plural title follows the row count: 3 labels give
            // getQuantityString(bottom_sheet_title, 3, 3). With no labels the count is 0, and the
            // sheet opens with an empty list.
            bottomSheet.bottomSheetTitle.text =
                resources.getQuantityString(R.plurals.bottom_sheet_title, rows.size, rows.size)
            // A new adapter for each result replaces the rows of any earlier image.
            bottomSheet.productRecyclerView.adapter =
                ProductAdapter(rows, this@ObjectTranslatorActivity, firstLang, secLang)
            BottomSheetBehavior.from(bottomSheet.root).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Opens the chooser only for the camera request made in onCreate.
        if (requestCode == REQUEST_CAMERA) pickImage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Without the camera permission the screen closes, whatever the request code.
        finish()
    }
}
