/*
 * Shows a three-page onboarding carousel that advances on its own every two seconds, keeps a page
 * indicator and the title and subtitle text in step with the selected page, and pulses the
 * continue button. onCreate counts launches in shared preferences and inflates the binding before
 * setupViewPager runs, since the pager setup reads binding views. The continue button goes to
 * MainActivity or PurchaseActivity depending on a stored premium flag. The close icon passes any
 * shared or selected text on to MainActivity. Both exits finish this activity.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ActivityOnboardingBinding
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.ViewPagerAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.PremIcon
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.PremImage
import com.zhpan.indicator.utils.IndicatorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnBoardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Timestamp in milliseconds that the auto-scroll loop compares against the current time; it
     * skips an advance while fewer than 1500 ms have passed since this value.
     */
    private var lastClick = 0L

    private lateinit var textList: Array<String>
    private lateinit var subTextList: Array<String>
    /**
     * Three pages; the wrap limit in viewPagerDelayedScroll, setPageSize(3) and the three-entry
     * text arrays in changeText all assume this list has exactly three items.
     */
    private val adapterVp = ViewPagerAdapter(listOf(
        PremImage(R.drawable.boarding_img1, R.drawable.icon_pager_1),
        PremIcon(R.drawable.boarding_img2, R.drawable.icon_boarding_2),
        PremImage(R.drawable.boarding_img3, R.drawable.icon_boarding_3)
    ), this, true)


    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreference = getSharedPreferences("Prayer_pref1", MODE_PRIVATE)
        // Defaults to 0, so the first launch stores 1 after the increment below.
        var startAppKey = sharedPreference.getInt("startAppKey", 0)

        sharedPreference.getBoolean("first_prem", true)
        LocaleHelper.onCreate(context = this)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Drawing goes edge to edge; the listener zeroes the content padding and returns the
        // insets unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            view.setPadding(0, 0, 0, 0)
            insets
        }
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startAppKey++
        sharedPreference.edit().putInt("startAppKey", startAppKey).apply()
         setupViewPager()

        // Pulse the continue button every 2 seconds
        lifecycleScope.launch {
            // Each round scales the button up for 300 ms and back down for 500 ms, which fits
            // inside the 2000 ms wait. lifecycleScope cancels the loop when the activity is
            // destroyed.
            repeat(100001) {
                binding.wrapper.animateButton()
                delay(2000)
            }
        }

        binding.imgClose.setOnClickListener {
            pushActivity()
        }

        binding.btnCont.setOnClickListener {
            // The button is disabled for two seconds so quick repeat taps cannot launch the next
            // screen twice.
            binding.btnCont.isEnabled = false

            lifecycleScope.launch {
                delay(2000)
                binding.btnCont.isEnabled = true
            }
            if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                pushActivity(MainActivity::class.java)

            } else {
                pushActivity(PurchaseActivity::class.java)
            }
        }
    }

    private fun setupViewPager() {
        // The first auto-advance comes after two seconds. The scroll loop then keeps running until
        // lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000L)
            viewPagerDelayedScroll()
        }

        binding.viewPager.apply {
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                setPadding(0, 0, 0, 0)
                clipToPadding = false
            }
            this.adapter = adapterVp

            // Attach an onPageChangeCallback to update the indicator slider

            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicatorView.onPageSelected(position)
                    // Sets the title and subtitle for the newly selected page, for example
                    // position 1 shows voice_translator and translate_text.
                    lifecycleScope.launch {
                        changeText(position)
                    }
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    binding.indicatorView.onPageScrolled(
                        position, positionOffset, positionOffsetPixels
                    )
                }
            })
        }


        // Customize the indicator slider
        binding.indicatorView.apply {
            setIndicatorStyle(4)
            setSliderGap(IndicatorUtils.dp2px(5f).toFloat())
            setSlideMode(4)
            setSliderHeight(resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._6sdp).toFloat())
            setSliderWidth(resources.getDimension(com.intuit.sdp.R.dimen._5sdp), resources.getDimension(com.intuit.sdp.R.dimen._20sdp))
            setOrientation(0)
            // Must match the adapter's item count, or the indicator dots will not line up with the
            // pages.
            setPageSize(3)
            setSliderColor(
                ContextCompat.getColor(this@OnBoardingActivity, R.color.colorPrimary_20),
                ContextCompat.getColor(this@OnBoardingActivity, R.color.colorPrimary)
            )
            notifyDataChanged()
        }
    }

    /**
     * Moves to the next page with animation and wraps around: from item 2, the next position is 3,
     * which is reset to 0. It then waits two seconds and calls itself again.
     */
    private suspend fun viewPagerDelayedScroll() {
        if (System.currentTimeMillis() - lastClick > 1500) {
            var nextPosition = binding.viewPager.currentItem + 1
            if (nextPosition >= 3) {
                nextPosition = 0
            }
            binding.viewPager.setCurrentItem(nextPosition, true)
        }
        delay(2000L)
        viewPagerDelayedScroll()
    }

    /**
     * Rebuilds both arrays from resources on every call, so they follow the current locale. pos
     * indexes both arrays and must be in the range 0 to 2.
     */
    fun changeText(pos: Int) {
        textList = arrayOf(
            resources.getString(R.string.languages_translator),
            resources.getString(R.string.voice_translator),
            resources.getString(R.string.camera_translator)
        )

        subTextList = arrayOf(
            resources.getString(R.string.more_than),
            resources.getString(R.string.translate_text),
            resources.getString(R.string.take_picture)
        )
        binding.tvPrice.text = subTextList.get(pos)
        binding.premTitle.text = textList.get(pos)
    }

    private fun pushActivity(cls: Class<*>) {
        Log.d("SpalashActivity", "OK")
        val intent = Intent(this, cls).apply {
            // The destination receives a boolean extra "onboarding" set to true.
            putExtra("onboarding", true)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Grows the view to 105% over 300 ms, then the end action shrinks it back to 100% over 500 ms.
     */
    private fun View.animateButton() {
        animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).setInterpolator(
                AccelerateDecelerateInterpolator()
            ).withEndAction {
                animate().scaleY(1.0f).scaleX(1.0f).setInterpolator(
                        AccelerateDecelerateInterpolator()
                    ).setDuration(500).start()
            }.start()
    }

    private fun pushActivity() {
        @Suppress("DEPRECATION") val intent = this.intent
        val action = intent.action
        val type = intent.type
        var sharedText: String? = null
        // A send intent with a MIME type supplies its text in EXTRA_TEXT. Any other intent is read
        // for EXTRA_PROCESS_TEXT.
        if (Intent.ACTION_SEND == action && type != null) {
            sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
        } else {
            // toString on a missing extra yields the string "null" rather than a null reference,
            // which the check below relies on.
            sharedText = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString()
        }
        val mainIntent = Intent(this, MainActivity::class.java)
        // Leaves out the extra only when the text equals the string "null". A null from the
        // EXTRA_TEXT branch is not equal to that string, so it is still put, as a null value.
        if (sharedText != "null") {
            mainIntent.putExtra("contentReceive", sharedText)
        }
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and clears the
        // activities above it instead of stacking a new copy.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainIntent)
        finish()
    }

    override fun onStop() {
        super.onStop()
    }
}
