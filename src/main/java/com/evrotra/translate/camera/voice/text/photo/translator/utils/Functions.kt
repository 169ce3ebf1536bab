/*
 * Top-level helpers called from activities and fragments: locale switching, intents for sharing,
 * rating, contact and more apps, and a rating dialog. initDialog ties several of them together.
 * The star count picked in the dialog sends the user to contactUs for 1 to 3 stars or to
 * onClickRateUs for 4 or more, while getWidth sizes the dialog window and animateRatingBar pulses
 * the stars. There are two locale paths. setAppLocale returns a newly configured context.
 * getLocale reads a saved code from the "Locale" shared preferences and applies it through
 * setLocale to the given context's resources.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.willy.ratingbar.ScaleRatingBar
import java.util.Locale

/**
 * Also changes the JVM default locale. Callers must use the returned context to get resources in
 * the new language. Layout direction follows the locale, so right-to-left languages mirror the
 * layout.
 */
fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)

    val config = resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)

    return createConfigurationContext(config)
}

fun onClickShareUp(context: Activity) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val shareSubText = context.getString(R.string.app_name)
        // The body lines start at column zero, so the common indent for trimIndent is zero. It
        // only drops the blank first and last lines, and the title line keeps its leading spaces.
        val shareBodyText =
            ("\n                Camera and Photo Translation\n" +
                    "\n" +
                    "We recommend the number 1 Translator with the functionality of translating Photos, Voice, Text and any Objects.\n" +
                    "\n" +
                    "https://play.google.com/store/apps/details?id=com.evrotra.translate.camera.voice.text.photo.translator\n                " +
                    "\n                " +
                    "\n                ").trimIndent()
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubText)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
        context.startActivity(Intent.createChooser(shareIntent, "choose one"))
    } catch (e: Exception) {
        println("Please try again...")
    }
}

fun onClickRateUs(context: Activity) {
    // Tries the store app's market scheme first. If no app handles it, falls back to the web store
    // page for the same package name.
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.packageName)
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            )
        )
    }
}

fun moreApps(context: Activity) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")
    context.startActivity(intent)
}

fun contactUs(context: Activity) {
    // SENDTO with a mailto URI matches only email apps. If none is installed, a toast is shown
    // instead.
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:help@translator.example")
    intent.putExtra(Intent.EXTRA_SUBJECT, "Camera and Photo Translation")
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
    }
}

fun initDialog(context: Activity) {
    // The listeners below capture this value. It stays 0 until the user changes the bar.
    var rating = 0

    // Inflating with a null parent drops the root's layout params, so the size is set later
    // through the window.
    val rootView = LayoutInflater.from(context)
        .inflate(R.layout.small_dialog_exit, null)


    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    val btn_ok: Button = rootView.findViewById(R.id.btn_ok)
    val btn_cancel: TextView = rootView.findViewById(R.id.btn_cancel)
    val close: ImageView = rootView.findViewById(R.id.close)
    val ratingBar: ScaleRatingBar = rootView.findViewById(R.id.rating_bar)

    // Pulses the stars once, one second after the dialog is built, on the main thread.
    Handler(Looper.getMainLooper()).postDelayed({
        animateRatingBar(ratingBar)
    }, 1000)

    dialog.setCancelable(true)
    // The back key can close the dialog, but taps outside it cannot.
    dialog.setCanceledOnTouchOutside(false)

    ratingBar.setOnRatingChangeListener { _, r, fromUser ->
        rating = r.toInt()
        Log.d("TAG", "onRatingChanged: $r")
    }
    btn_ok.setOnClickListener {

        // Example: 2 stars dismisses the dialog and opens contactUs, and 5 opens the store page.
        // With 0 stars the dialog stays open and the bar pulses again.
        if (rating in 1..3) {
            dialog.dismiss()
            contactUs(context)
        } else if (rating > 3) {
            dialog.dismiss()
            onClickRateUs(context)
        } else {
            animateRatingBar(ratingBar)
        }
    }
    btn_cancel.setOnClickListener { dialog.dismiss() }
    close.setOnClickListener { dialog.dismiss() }

    dialog.setContentView(rootView)

    // The width is computed in integers. For 1080 px, 1080 / 100 = 10, and 10 * 95 gives 950 px.
    dialog.window?.setLayout((getWidth(context) / 100 * 95), ViewGroup.LayoutParams.WRAP_CONTENT)

    // A transparent window background lets the layout's own background form the dialog's visible
    // shape.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    dialog.show()
}

/**
 * Each pulse lasts 300 ms, and repeat(1) plays it one extra time.
 */
fun animateRatingBar(ratingBar: ScaleRatingBar) {
    YoYo.with(Techniques.Pulse)
        .duration(300)
        .repeat(1)
        .playOn(ratingBar)
}

fun getWidth(activity: Activity): Int {
    // On API 30 and later, the system bar insets are subtracted from the window bounds even when
    // the bars are hidden. For example, 1080 minus 0 left minus 0 right gives 1080. Older versions
    // return the default display's width in pixels.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        return windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }
}

private fun setLocale(baseContext: ContextWrapper, langCode: String) {
    var locale = Locale(langCode)
    // Locale("zh-cn") would treat the whole code as a language, so the two Chinese variants are
    // mapped to locale constants that include the region.
    if (langCode == "zh-cn") {
        locale = Locale.CHINA
    } else if (langCode == "zh-tw") {
        locale = Locale.TAIWAN
    }
    // A fresh Configuration leaves every other field at its default before updateConfiguration
    // applies it.
    val config = Configuration()
    config.locale = locale
    baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
}

/**
 * "non" marks that no locale was saved, and then nothing is applied. The context is used only to
 * read the preferences, while the update goes to baseContext's resources.
 */
fun getLocale(baseContext: ContextWrapper, context: Activity) {

    val prefs = context.getSharedPreferences("Locale", Context.MODE_PRIVATE)

    val currentLang = prefs.getString("current_locale", "non")

    if (currentLang != "non") {
        setLocale(baseContext, currentLang!!)
    }
}
