package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ActivitySplashBinding
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The launcher: shows the splash, then the onboarding on the first run, else the main screen.
 * Text shared to the app enters here and is handed on.
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.onCreate(this)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // lifecycleScope cancels the delay if the activity is destroyed first, and then no next
        // screen is started.
        lifecycleScope.launch {
            delay(2000)
            pushActivity()
        }
    }

    private fun pushActivity() {
        // OnBoardingActivity counts its launches in startAppKey; none yet means the first run.
        val startAppKey = getSharedPreferences("Prayer_pref1", MODE_PRIVATE).getInt("startAppKey", 0)
        val next: Intent
        if (startAppKey == 0) {
            // OnBoardingActivity reads the shared text from its own intent.
            next = Intent(this, OnBoardingActivity::class.java)
            next.action = intent.action
            next.type = intent.type
            // All extras are copied, so the shared text keeps its original key.
            intent.extras?.let { next.putExtras(it) }
        } else {
            // ACTION_SEND carries a String extra. Text selected in other apps arrives as a
            // CharSequence in EXTRA_PROCESS_TEXT.
            val sharedText = if (Intent.ACTION_SEND == intent.action) intent.getStringExtra(Intent.EXTRA_TEXT)
            else intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
            next = Intent(this, MainActivity::class.java)
            if (sharedText != null) {
                next.putExtra("contentReceive", sharedText)
            }
        }
        startActivity(next)
        // Finishing the splash means Back from the next screen does not return to it.
        finish()
    }
}
