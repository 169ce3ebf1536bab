/*
 * Shows a bundled HTML privacy policy in a WebView under a custom toolbar. The toolbar has a back
 * button that closes the screen and a button that opens the User Messaging Platform privacy
 * options form. The consent information is fetched in onCreate before initViews runs, because view
 * setup reads it to decide whether the privacy button appears. The view kept in hide is shown or
 * hidden by the pause and resume callbacks.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.evrotra.translate.camera.voice.text.photo.translator.R

class PrivacyPolicyScreen : AppCompatActivity() {

    private var consentInformation: ConsentInformation? = null
    var txtInformtation: WebView? = null
    var toolbar: ConstraintLayout? = null
    var hide: ConstraintLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // This must be assigned before initViews. If it were null, isPrivacyOptionsRequired would
        // return false and the privacy button would stay hidden.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        setContentView(R.layout.screen_privacy_policy)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        hide?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        hide?.visibility = View.GONE
    }

    private fun initViews() {
        // The layout's "toolbar" view is hidden while this screen is open (again in onResume) and
        // made visible in onPause.
        hide = findViewById(R.id.toolbar)
        hide?.visibility = View.GONE
        toolbar = findViewById(R.id.toolbar2)
        val back = toolbar?.findViewById<ImageView>(R.id.back)
        val title = toolbar?.findViewById<TextView>(R.id.title)
        val btnPrivacy = toolbar?.findViewById<ImageView>(R.id.btn_privacy)
        // Visibility is decided once, when the screen is created. A status change while the screen
        // is open does not update it.
        btnPrivacy!!.visibility = if (isPrivacyOptionsRequired()) View.VISIBLE else View.GONE
        title?.text = getString(R.string.privacy_policy)
        back?.setOnClickListener {
            finish()
        }
        txtInformtation = findViewById(R.id.txtInformtation)

        txtInformtation?.settings?.javaScriptEnabled = true

        txtInformtation?.loadUrl("file:///android_asset/privacyPolicy.html")

        txtInformtation?.isVerticalScrollBarEnabled = true

        btnPrivacy.setOnClickListener {
            // The dismissal callback only logs the form error's message, which reads null when the
            // form closed without an error.
            UserMessagingPlatform.showPrivacyOptionsForm(this) { formError ->
                Log.d("TAG", "onConsentFormDismissed: " + formError?.message)
            }
        }
    }
    /**
     * Returns true only when the status equals REQUIRED. A null consentInformation or any other
     * status yields false.
     */
    private fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation?.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }
}
