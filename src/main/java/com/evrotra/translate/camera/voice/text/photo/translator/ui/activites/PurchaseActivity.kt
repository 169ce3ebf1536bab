/*
 * Runs the premium purchase screen. The layout is inflated and top-padded for the system bars, and
 * a three-page pager with an indicator auto-advances every 2 s while the page title follows the
 * selected page. The continue button pulses, and its price text is refreshed from the purchase
 * service's price LiveData. A purchase is started on tap, with a 2 s lockout against repeat taps.
 * Terms and privacy links open MenuActivity with extras, while restore only checks a locally
 * stored premium flag; all repeating work runs in lifecycleScope and stops with the activity.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ActivityPurchaseBinding
import com.evrotra.translate.camera.voice.text.photo.translator.purchase.PurchaseService
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.ViewPagerAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.PremIcon
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.PremImage
import com.zhpan.indicator.utils.IndicatorUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class PurchaseActivity: AppCompatActivity() {

    /**
     * Assigned first in onCreate; the coroutines and listeners set up later all read it, so
     * nothing may touch it before inflation.
     */
    private lateinit var binding: ActivityPurchaseBinding
    /**
     * Timestamp in milliseconds that auto-scroll compares against; a page is only advanced when
     * more than 1500 ms have passed since it.
     */
    private var lastClick: Long = 0
    /**
     * Resolved lazily by Koin on first access, which happens in onCreate when the price is
     * observed.
     */
    private val prHelper: PurchaseService by inject()
    private var textList: Array<String>? = null
    /**
     * Holds exactly three pages; the hard-coded 3 in viewPagerDelayedScroll, setPageSize(3) and
     * the three titles in changeText must change together with this list.
     */
    private val adapterVp: ViewPagerAdapter = ViewPagerAdapter(
        listOf(
            PremImage(R.drawable.image_1, R.drawable.icon_pager_1),
            PremIcon(R.drawable.image_2, R.drawable.icon_pager_2),
            PremImage(R.drawable.image_3, R.drawable.icon_pager_3)
        ), this, false
    )

    var priceText = "... "

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.onCreate(this)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the top system-bar inset becomes padding; the sides and bottom are set to 0, and
        // the insets are returned rather than consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.setPadding(0, systemBars.top, 0, 0)
            insets
        }

        setupViewPager()
        // Pulses the button every 2 s, 100001 times (about 55.6 hours); each pulse takes 300 + 500
        // ms, so it ends before the next one starts, and the loop is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            repeat(100001) {
                binding.wrapper.animateButton()
                delay(2000)
            }
        }
        // The terms sentence is followed directly by the privacy sentence in one TextView.
        val spannable = SpannableStringBuilder()
        spannable.append(getTermsSpan())
        spannable.append(getPrivacySpan())
        binding.tvTermsPrivacy.text = spannable
        binding.tvTermsPrivacy.movementMethod = ScrollingMovementMethod()
        // This replaces the scrolling method set just above; LinkMovementMethod is needed for the
        // ClickableSpans to receive taps.
        binding.tvTermsPrivacy.movementMethod = LinkMovementMethod.getInstance()

        binding.imgClose.setOnClickListener {
            // A missing extra or a null intent counts as false, so only an onboarding launch goes
            // on to MainActivity before closing.
            if (intent?.getBooleanExtra("onboarding", false)==true) {
                startActivity(Intent(this@PurchaseActivity, MainActivity::class.java))
                finish()
            } else {
                finish()
            }
        }
        // The price observer fires again on each new value, so tvPrice follows later price
        // updates; priceText shows "... " until the first value arrives.
        prHelper.price.observe(this) {
            priceText = it
            binding.tvPrice.text = String.format(
                resources.getString(R.string.prem_trial_2),
                priceText
            )
        }
        binding.btnCont.setOnClickListener {
            // The button is re-enabled after 2 s whatever the purchase outcome, while
            // createPurchase is called at once.
            binding.btnCont.isEnabled = false
            lifecycleScope.launch {
                delay(2000)
                binding.btnCont.isEnabled = true
            }
            prHelper.createPurchase(this)
        }
        binding.tvCancel.setOnClickListener {
            // Opens the Play Store subscription management page through a generic VIEW intent.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
        }
        binding.tvRestore.setOnClickListener {
            // Reads only the locally stored premium flag (default false) and shows a toast; no
            // query goes to the purchase service.
            val premUser = FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)
            if (!premUser) {
                Toast.makeText(this, getString(R.string.no_purchases), Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(this, getString(R.string.already_purchases), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // A single Intent is shared by both listeners, so each sets all three extras to overwrite
        // the previous tap's values, e.g. terms then privacy leaves terms=false.
        val intent = Intent(this, MenuActivity::class.java)
        binding.tvTerms.setOnClickListener {
            intent.putExtra("terms", true)
            intent.putExtra("back", true)
            intent.putExtra("fragment", true)
            startActivity(intent)
        }
        binding.tvPrivacy.setOnClickListener {
            intent.putExtra("terms", false)
            intent.putExtra("fragment", true)
            intent.putExtra("back", true)
            startActivity(intent)
        }
    }

    private fun setupViewPager() {
        // Auto-scroll starts 2 s after setup and runs on the main thread because it changes views.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            viewPagerDelayedScroll()
        }
        val viewPager = binding.viewPager
        viewPager.offscreenPageLimit = 1
        // Relies on ViewPager2 keeping its internal RecyclerView as child 0.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        recyclerView.setPadding(0, 0, 0, 0)
        recyclerView.clipToPadding = false

        viewPager.adapter = adapterVp
        // Both callbacks forward to the indicator so its slider tracks drags and selections;
        // selection also swaps the title text.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorView.onPageSelected(position)
                lifecycleScope.launch {
                    changeText(position)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        binding.indicatorView.setIndicatorStyle(4)
        binding.indicatorView.setSliderGap(IndicatorUtils.dp2px(5f).toFloat())
        binding.indicatorView.setSlideMode(4)
        binding.indicatorView.setSliderHeight(resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._6sdp).toFloat())
        binding.indicatorView.setSliderWidth(
            resources.getDimension(com.intuit.sdp.R.dimen._5sdp),
            resources.getDimension(com.intuit.sdp.R.dimen._20sdp)
        )
        binding.indicatorView.setOrientation(0)
        // Must equal the adapter's page count for the indicator to match the pager.
        binding.indicatorView.setPageSize(3)
        binding.indicatorView.setSliderColor(
            ContextCompat.getColor(this, R.color.colorPrimary_20),
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        // Called after all setters so the indicator redraws with the new settings.
        binding.indicatorView.notifyDataChanged()
    }

    /**
     * Loops until lifecycleScope is cancelled; the next page wraps around, e.g. from item 2 next
     * is 3, which is >= 3, so it goes back to 0, and onPageSelected then updates the title.
     */
    private suspend fun viewPagerDelayedScroll() {
        while (true) {
            if (System.currentTimeMillis() - lastClick > 1500) {
                val currentItem = binding.viewPager.currentItem
                val pages = 3
                var next = currentItem + 1
                if (next >= pages) next = 0
                binding.viewPager.setCurrentItem(
                    next,
                    true
                )
            }
            delay(2000)
        }

    }

    /**
     * The array is rebuilt from resources on each call; pos must be 0 to 2, as anything else
     * throws ArrayIndexOutOfBoundsException.
     */
    fun changeText(pos: Int) {
        textList =
            arrayOf(
                getString(R.string.camera_translate),
                getString(R.string.unlimited_translation),
                getString(R.string.object_translate)
            )
        binding.premTitle.text = textList!![pos]
    }

    private fun getTermsSpan(): SpannableString {
        // The terms label is inserted into the sentence, then that same label is searched for to
        // place the span.
        val text = getString(R.string.cancel_subscription, getString(R.string.terms_of_use))
        return text.getClickableSpan(
            getString(R.string.terms_of_use),
            ContextCompat.getColor(this, R.color.term_color),
            true, false
        ) {
            val intent = Intent(this, MenuActivity::class.java)
            intent.putExtra("terms", true)
            intent.putExtra("fragment", true)
            intent.putExtra("back", true)
            startActivity(intent)
        }
    }

    private fun getPrivacySpan(): SpannableString {
        val text = getString(R.string.private_and, getString(R.string.privatespan))
        return text.getClickableSpan(
            getString(R.string.privatespan),
            ContextCompat.getColor(this, R.color.term_color),
            true, false
        ) {
            val intent = Intent(this, MenuActivity::class.java)
            // Same as the terms link but with terms=false, so MenuActivity is told not to show
            // terms.
            intent.putExtra("terms", false)
            intent.putExtra("fragment", true)
            intent.putExtra("back", true)
            startActivity(intent)
        }
    }

    private fun String.getClickableSpan(
        toSpan: String,
        color: Int = 0,
        isHavingUnderline: Boolean = true,
        shouldBeBold: Boolean = false,
        clickEvent: (view: View) -> Unit
    ): SpannableString {
        // Only the first occurrence is spanned, e.g. "Read Terms" with "Terms" gives iStart 5 and
        // iEnd 10; if toSpan is absent, indexOf returns -1 and setSpan throws
        // IndexOutOfBoundsException.
        val iStart = indexOf(toSpan)
        val iEnd = iStart + toSpan.length


        val spannableString = SpannableString(this)

        val signUpSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Cancels the view's deferred input events before running the click action.
                view.cancelPendingInputEvents()
                clickEvent.invoke(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the link color and underline; the underline is removed only when
                // isHavingUnderline is false, and bold is set only when shouldBeBold is true.
                super.updateDrawState(ds)
                if (!isHavingUnderline) {
                    ds.isUnderlineText = false
                }
                if (shouldBeBold)
                    ds.typeface = Typeface.DEFAULT_BOLD

            }
        }
        spannableString.setSpan(signUpSpan, iStart, iEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A color of 0 means no foreground color span
        if (color != 0) {
            spannableString.setSpan(
                ForegroundColorSpan(color), iStart, iEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Grows the view to 105% over 300 ms, then the end action shrinks it back to 100% over 500 ms.
     */
    private fun View.animateButton() {
        this.animate()
                .scaleX(1.05f)
                .scaleY(1.05f)
                .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                this.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(500)
                    .start()
            }
            .start()
    }
    private fun pushActivity() {
        // Text comes from EXTRA_TEXT for a typed ACTION_SEND; otherwise it comes from
        // EXTRA_PROCESS_TEXT.
        val action = intent.action
        val type = intent.type
        val sharedText: String?
        if (Intent.ACTION_SEND == action && type != null) {
            sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
        } else {
            // Kotlin's nullable toString turns a missing extra into the string "null", which the
            // check below then skips.
            sharedText = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString()
        }
        val mainIntent = Intent(this, MainActivity::class.java)
        if ("null" != sharedText) {
            mainIntent.putExtra("contentReceive", sharedText)
        }
        // NEW_TASK with CLEAR_TOP reuses an existing MainActivity in the stack, and this activity
        // then finishes.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainIntent)
        finish()
    }
    override fun onStop() {
        super.onStop()
    }
}
