/*
 * Lets the user pick or shoot one photo, crop and rotate it, run cloud document text recognition
 * on the crop, identify the language of the recognised text, and open TranslatorActivity with that
 * text. onCreate checks the permissions and, once they are granted, pickImage opens the EasyImage
 * chooser. The chosen photo comes back through onActivityResult, where EasyImage's callback
 * decodes it, corrects its rotation, resizes it and loads it into cropImageView. The save button
 * then starts imageDone. Any recognition failure or a cancelled pick finishes the activity, while
 * a picker error reopens the chooser. Users who are not premium go through an interstitial ad
 * before navigation.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.appizona.yehiahd.fastsave.FastSave
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ActivityCameraBinding
import com.evrotra.translate.camera.voice.text.photo.translator.share.AdManagerListener
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.utils.ExifUtil
import com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image.EasyImage
import com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image.MediaFile
import com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image.MediaSource

import java.io.File
import java.io.IOException

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied.
 */
class CameraActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {


    lateinit var binding: ActivityCameraBinding
    /**
     * Read only by getFullScreenImage, whose !! throws if this is still null.
     */
    var currentPhotoPath: String? = null
    /**
     * Reset to false in onCreate; while it is true, onPermissionsGranted returns without opening
     * the picker.
     */
    var startAccessingIntent: Boolean = false
    /**
     * Request code passed to EasyPermissions and matched again in onPermissionsGranted.
     */
    private val REQUEST_CAMERA = 2
    /**
     * Created lazily by initializeEasyImage; onActivityResult dereferences it with !!, so a
     * chooser must have been opened in this instance first.
     */
    private var easyImage: EasyImage? = null


    companion object {
        const val REQUEST_FILE = 1
        const val TAG = "CameraActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before inflation; false means the style's attributes do not override values the
        // theme already sets.
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        // setStatusBarColor only takes effect with system-bar backgrounds drawn and translucent
        // status cleared, hence these two flag calls first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)


        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.new_bg_color))
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MainActivity.NOT_SHOW_AD = false
        LocaleHelper.onCreate(this)
        startAccessingIntent = false

        // ACCESS_MEDIA_LOCATION exists only from Android Q, so older versions request the camera
        // alone.
        val perms: Array<out String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_MEDIA_LOCATION
        )
        else arrayOf(Manifest.permission.CAMERA)
        binding.include4.title.text = getString(R.string.camera)
        binding.include4.saveBtn.setOnClickListener {

            imageDone()
        }
        binding.include4.rotateBtn.setOnClickListener {
            // Each tap adds another 90 degrees, so four taps bring the image back to its start.
            binding.cropImageView.rotateImage(90)
        }
        // If everything is already granted the chooser opens at once; otherwise the request shows
        // the rationale dialog and the answer arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, *perms)) pickImage()
        else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, REQUEST_CAMERA,
                    *perms
                ).setRationale(resources.getString(R.string.give_permission))
                    .setPositiveButtonText(
                        resources
                            .getString(R.string.ok)
                    )
                    .setNegativeButtonText(
                        resources
                            .getString(R.string.cancel)
                    )
                    .build()
            )
        }
    }

    private fun imageDone() {
        binding.progressBar.visibility = View.VISIBLE
        // One recognition per screen: every outcome finishes it.
        binding.include4.saveBtn.isEnabled = false
        // The !! turns a missing crop into a NullPointerException, so this relies on
        // onMediaFilesPicked having loaded an image.
        val bitmap = binding.cropImageView.getCroppedImage()!!
        val image: FirebaseVisionImage = FirebaseVisionImage.fromBitmap(bitmap)
        // The cloud recogniser works asynchronously; the outcome arrives only in the success or
        // failure listener below.
        val textRecognizer = FirebaseVision.getInstance().cloudDocumentTextRecognizer
        textRecognizer.processImage(image)
            .addOnSuccessListener { firebaseVisionText -> // Task completed successfully
                Log.e(TAG, "Result: $firebaseVisionText")
                Toast.makeText(
                    this,
                    resources.getString(R.string.success),
                    Toast.LENGTH_SHORT
                ).show()
                val intent = Intent(
                    this,
                    TranslatorActivity::class.java
                )
                // The whole recognised text goes to language identification; its code is stored
                // before any navigation so the next screen can read it.
                val languageIdentifier = FirebaseNaturalLanguage.getInstance().languageIdentification
                languageIdentifier.identifyLanguage(firebaseVisionText.text)
                    .addOnSuccessListener { languageCode ->
                        Log.e(TAG, "Results: $languageCode")
                        // Rewarded-ad flags are cleared on every successful identification, for
                        // premium and other users alike.
                        MyApplication.instance!!.isRewardedAdShowed = false
                        MyApplication.instance!!.setRewardedAdViewed(false)
                        FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, languageCode)
                        // Premium users skip the interstitial and go straight to the translator.
                        if (FastSave.getInstance().getBoolean(
                                MyApplication.PREMIUM_USER,
                                false
                            )
                        ) {
                            intent.putExtra("text1", firebaseVisionText.text)
                            // "text1" carries the recognised text and "taal" is set to "1" on each
                            // of the four navigation paths; they must stay identical.
                            intent.putExtra("taal", "1")
                            startActivity(intent)
                            finish()
                        } else {
                            // The listener is registered before requestNewInterstitial so that the
                            // ad's completion or error reaches it.
                            MyApplication.instance!!.setAdManagerListener(object : AdManagerListener {
                                override fun onComplete() {
                                    // Clearing the listener and the used interstitial and loading
                                    // a new one keeps the application from holding this activity
                                    // and readies the next ad.
                                    MyApplication.instance!!.setAdManagerListener(null)
                                    MyApplication.instance!!
                                        .adManagerInterstitialAd = null
                                    MyApplication.instance!!.loadAds()
                                    intent.putExtra("text1", firebaseVisionText.text)
                                    intent.putExtra("taal", "1")
                                    startActivity(intent)
                                    finish()
                                }

                                // On an ad error the ad state is reset, a new one loaded and
                                // the translator opened as on the other paths.
                                override fun onError() {
                                    MyApplication.instance!!.setAdManagerListener(null)
                                    MyApplication.instance!!
                                        .adManagerInterstitialAd = null
                                    MyApplication.instance!!.loadAds()
                                    intent.putExtra("text1", firebaseVisionText.text)
                                    intent.putExtra("taal", "1")
                                    startActivity(intent)
                                    finish()
                                }
                            })
                            // On a false return the same reset and navigation run here directly
                            // instead of waiting for the listener.
                            if (!MyApplication.instance!!.requestNewInterstitial(this@CameraActivity)) {
                                MyApplication.instance!!.setAdManagerListener(null)
                                MyApplication.instance!!
                                    .adManagerInterstitialAd = null
                                MyApplication.instance!!.loadAds()
                                intent.putExtra("text1", firebaseVisionText.text)
                                intent.putExtra("taal", "1")
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                    .addOnFailureListener { e ->
                        Log.e(TAG, "Error translate: " + e.message)
                        Toast.makeText(
                            this@CameraActivity,
                            resources.getString(R.string.please_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
            }
            .addOnFailureListener { e -> // Task failed with an exception
                Log.e(TAG, "Error translate: " + e.message)
                Toast.makeText(
                    this@CameraActivity,
                    resources.getString(R.string.please_try_again),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        Log.d(TAG, "onRequestPermissionsResult: ")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage maps the camera or gallery result onto one of the three callbacks below.
        easyImage!!.handleActivityResult(requestCode, resultCode, data, this,
            object : EasyImage.Callbacks {
                override fun onImagePickerError(
                    throwable: Throwable,
                    mediaSource: MediaSource
                ) {
                    // A picker error reopens the chooser for another attempt instead of closing
                    // the screen.
                    showPickerDialog()
                    Log.d(TAG, "onImagePickerError: " + throwable.message)
                }

                override fun onMediaFilesPicked(
                    mediaFiles: Array<MediaFile>,
                    mediaSource: MediaSource
                ) {
                    // allowMultiple(false) limits the pick to a single file, so only the first
                    // entry is read.
                    val filePath = mediaFiles[0].file.absolutePath
                    val bmp = BitmapFactory.decodeFile(filePath)
                    // The EXIF orientation is applied before resizing so the crop view shows the
                    // photo upright; the longest side is then scaled to 1000 px.
                    val bitmap = ExifUtil.rotateBitmap(filePath, bmp)
                    binding.cropImageView.setImageBitmap(getResizedBitmap(bitmap, 1000))
                }

                override fun onCanceled(mediaSource: MediaSource) {
                    Log.d(TAG, "onCanceled: " + mediaSource.name)
                    // A cancelled pick closes the screen, because there is nothing to crop.
                    finish()
                }
            })
    }

    /**
     * Same lazy creation and chooser as pickImage, used to retry after an error.
     */
    private fun showPickerDialog() {
        if (easyImage == null) initializeEasyImage()
        easyImage!!.openChooser(this)
    }

    private fun initializeEasyImage() {
        // Images are not copied to the public gallery, and only single selection is allowed.
        easyImage = EasyImage.Builder(this)
            .setCopyImagesToPublicGalleryFolder(false)
            .allowMultiple(false)
            .build()
    }

    /**
     * Loads the file at currentPhotoPath through MediaStore; an IOException is printed and null is
     * returned.
     */
    private fun getFullScreenImage(): Bitmap? {
        val file = File(currentPhotoPath!!)
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.fromFile(file))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio: 4000x3000 (ratio
     * 1.33) becomes 1000x750, 3000x4000 (ratio 0.75) becomes 750x1000, and a square takes the else
     * branch to 1000x1000. Smaller images are scaled up, so 500x400 becomes 1000x800. A null image
     * returns null.
     */
    fun getResizedBitmap(image: Bitmap?, maxSize: Int): Bitmap? {
        if (image == null) return null
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }


    /**
     * Opens the chooser on first use and after a permission grant; the EasyImage instance is
     * created only once.
     */
    private fun pickImage() {
        if (easyImage == null) initializeEasyImage()
        easyImage!!.openChooser(this)
    }




    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Guard that skips the picker while startAccessingIntent is set, even after a fresh grant.
        if (startAccessingIntent) return
        if (requestCode == REQUEST_CAMERA) {
            // Have permission, do the thing!

            pickImage()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Any denial closes the screen, since a photo cannot be taken without the permission.
        Log.d(TAG, "onPermissionsDenied: " + perms[0])
        finish()
    }

    override fun onResume() {
        super.onResume()

        // The listener is set on every resume; reassigning it replaces the previous one.
        binding.include4.back.setOnClickListener { finish() }
    }
}
