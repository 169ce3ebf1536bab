/*
 * Lets the user pick one side of a translation language pair from a searchable list, with each row
 * showing the state of its on-device model. updateList rebuilds the rows whenever the search text
 * changes or the view model reports new downloaded and pending model lists, which onResume
 * requests on every resume. fetchLanguages builds the rows: an optional recent section framed by
 * header strings, then every code from resources, minus the code already chosen for the other side
 * of the pair as given by MyApplication.selected_lang_pos. For non-premium users, a row tap or a
 * back press first goes through the app-wide interstitial listener. A selection then updates the
 * recents and the from/to language through SharedManager and FastSave, and the activity finishes.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.appizona.yehiahd.fastsave.FastSave
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ActivityNativeLangBinding
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.model.LanguageViewModel
import com.evrotra.translate.camera.voice.text.photo.translator.model.RemoteModelStatus
import com.evrotra.translate.camera.voice.text.photo.translator.share.AdManagerListener
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.MainActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.PurchaseActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.OfflineLanguageAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.utils.SharedManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {

    /**
     * Nullable, so the ?. call in updateList does nothing until onCreate creates the adapter.
     */
    var languagesAdapter: OfflineLanguageAdapter? = null
    /**
     * Loaded in onCreate from the language_code array; fetchLanguages reads that array itself
     * rather than this field.
     */
    lateinit var langCodeList: Array<String>
    lateinit var binding: ActivityNativeLangBinding
    var mSharedPreferences: SharedPreferences? = null
    val viewModel: LanguageViewModel by viewModels()
    var localManager: SharedManager? = null
    var langList: Array<String>? = null
    /**
     * Guards the row-tap interstitial for non-premium users; see the click handler.
     */
    private var isAdLoading = false
    /**
     * Model codes from viewModel.modelState, checked by resolveStatus. They start empty, so before
     * the first emission every row resolves to ABSENT or NONE.
     */
    private var downloadedModels: List<String> = listOf()
    private var pendingModels: List<String> = listOf()


    /**
     * Clear the app-wide ad listener and interstitial when this activity is destroyed, so a late ad
     * callback cannot finish it or select a language after it is gone. Not at onStop: a shown
     * interstitial stops this activity, and its end must still reach the listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance()?.adManagerListener = null
        MyApplication.getInstance()?.adManagerInterstitialAd = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The opt-out style is applied before setContentView. With decor fitting turned off, the
        // content draws behind the system bars, so the listener pads the root by the status bar
        // top and navigation bar bottom and passes the insets on unconsumed.
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val sysBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, sysBarInsets.top, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }


        binding = ActivityNativeLangBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Premium status is read from FastSave and defaults to false, so a missing flag counts as
        // non-premium and gets the banner.
        if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            addBanner()
        } else {
            findViewById<View>(R.id.layoutViewAdd).visibility = View.GONE
        }

        // SharedManager wraps the default preferences with Gson; fetchLanguages and onSelectedLang
        // read and write the translator through it.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        localManager = SharedManager(mSharedPreferences!!, Gson(), this)

        initObservers()

        // updateList runs here, after binding exists, so the query reads as empty and the full
        // list is submitted before the RecyclerView gets the adapter.
        languagesAdapter = OfflineLanguageAdapter(this, premOnClick = {
            startActivity(Intent(this, PurchaseActivity::class.java))
        })
        updateList()

        binding.rvLang.layoutManager = LinearLayoutManager(this)
        binding.rvLang.adapter = languagesAdapter

        binding.toolbar2.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar2.title.text = getString(R.string.change_alnguage)
        binding.toolbar2.btnPrivacy.visibility = View.GONE

        if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            binding.toolbar2.noAds.visibility = View.GONE
            binding.toolbar2.title.setPadding(0, 0, 0, 0)
        } else {
            binding.toolbar2.noAds.visibility = View.VISIBLE
            // Converts 26 dp to pixels, truncated; at density 2.75 that gives 71 px. Premium users
            // get zero padding because the noAds view is gone.
            val scale = resources.displayMetrics.density
            val pixels = (26 * scale).toInt()
            binding.toolbar2.title.setPadding(pixels, 0, 0, 0)
        }

        binding.toolbar2.noAds.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, PurchaseActivity::class.java)
            startActivity(intent)
        })

        // Tints the SearchView's internal appcompat icons and text field, which are only reachable
        // by these ids.
        binding.etSearch.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
            .setColorFilter(ContextCompat.getColor(applicationContext, R.color.black), PorterDuff.Mode.MULTIPLY)
        binding.etSearch.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            .setColorFilter(ContextCompat.getColor(applicationContext, R.color.black), PorterDuff.Mode.MULTIPLY)
        binding.etSearch.findViewById<ImageView>(androidx.appcompat.R.id.search_voice_btn)
            .setColorFilter(ContextCompat.getColor(applicationContext, R.color.black), PorterDuff.Mode.MULTIPLY)
        binding.etSearch.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            .setColorFilter(ContextCompat.getColor(applicationContext, R.color.black), PorterDuff.Mode.MULTIPLY)

        val searchText: SearchView.SearchAutoComplete = binding.etSearch.findViewById(androidx.appcompat.R.id.search_src_text)
        searchText.setHintTextColor(ContextCompat.getColor(this, R.color.new_text_color))
        searchText.setTextColor(ContextCompat.getColor(this, R.color.black))
        searchText.setBackgroundColor(ContextCompat.getColor(this, R.color.transparant))

        // Assigned after the first updateList has run; fetchLanguages does not read these fields.
        langList = resources.getStringArray(R.array.language_name)
        langCodeList = resources.getStringArray(R.array.language_code)

        languagesAdapter?.onItemClick = { selectedLang ->
            if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                onSelectedLang(selectedLang)
            } else {
                // Only one interstitial request is made per visit. isAdLoading is set after the
                // request and never cleared here; every outcome of the request applies the
                // selection and leaves the screen.
                if(!isAdLoading){
                    // The listener is registered before the request, so callbacks fired during or
                    // after requestNewInterstitial reach it. Both callbacks clear the shared ad
                    // state, start a new load and then select, and onSelectedLang finishes the
                    // activity.
                    MyApplication.getInstance()?.setAdManagerListener(object : AdManagerListener {
                        override fun onComplete() {
                            MyApplication.getInstance()?.setAdManagerListener(null)
                            MyApplication.getInstance()?.setAdManagerInterstitialAd(null)
                            MyApplication.getInstance()?.loadAds()
                            onSelectedLang(selectedLang)
                        }

                        override fun onError() {
                            MyApplication.getInstance()?.setAdManagerListener(null)
                            MyApplication.getInstance()?.setAdManagerInterstitialAd(null)
                            MyApplication.getInstance()?.loadAds()
                            onSelectedLang(selectedLang)
                        }
                    })
                    // A false result means no ad will be shown, so the same cleanup runs and the
                    // language is applied at once. The !! throws if the application instance is
                    // null.
                    if (!MyApplication.getInstance()
                            ?.requestNewInterstitial(this)!!
                    ) {
                        MyApplication.getInstance()?.setAdManagerListener(null)
                        MyApplication.getInstance()?.setAdManagerInterstitialAd(null)
                        MyApplication.getInstance()?.loadAds()
                        onSelectedLang(selectedLang)
                    }
                    isAdLoading = true
                }

            }
        }

        // Each keystroke rebuilds the list from scratch. Returning false leaves the default
        // handling to the SearchView.
        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                updateList()
                return false

            }
        })

        // Premium users leave at once. Otherwise the back press takes the same
        // listener-then-request path as a row tap. Here onError only finishes, and onDestroy
        // clears the listener and ad afterwards.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                    finish()
                    // Every back-press exit resets MainActivity.NOT_SHOW_AD to false;
                    // onSelectedLang does not touch it.
                    MainActivity.NOT_SHOW_AD = false
                } else {
                    MyApplication.getInstance()?.setAdManagerListener(object : AdManagerListener {
                        override fun onComplete() {
                            MyApplication.getInstance()?.setAdManagerListener(null)
                            MyApplication.getInstance()?.setAdManagerInterstitialAd(null)
                            MyApplication.getInstance()?.loadAds()
                            finish()
                            MainActivity.NOT_SHOW_AD = false

                        }

                        override fun onError() {
                            finish()
                            MainActivity.NOT_SHOW_AD = false
                        }
                    })
                    if (!MyApplication.getInstance()?.requestNewInterstitial(this@LanguageActivity)!!) {
                        MyApplication.getInstance()?.setAdManagerListener(null)
                        MyApplication.getInstance()?.setAdManagerInterstitialAd(null)
                        MyApplication.getInstance()?.loadAds()
                        finish()
                        MainActivity.NOT_SHOW_AD = false
                    }
                }
            }
        })
    }

    /**
     * Destructures the emitted pair into downloaded and pending code lists. The observer is tied
     * to this activity's lifecycle, and each emission rebuilds the list with the current query.
     */
    private fun initObservers() {
        viewModel.modelState.observe(this, Observer { (downloaded, pending) ->
            downloadedModels = downloaded
            pendingModels = pending
            updateList()
        })
    }

    /**
     * An empty query gives the full sectioned list with headers. Any other text gives a flat
     * filtered list of LangData only.
     */
    private fun updateList() {
        val currentQuery = binding.etSearch.query?.toString().orEmpty()
        val newList = if (currentQuery.isEmpty()) {
            fetchLanguages()
        } else {
            filterLanguages(currentQuery)
        }


        Log.d(
            "LanguageActivity",
            "Updating list with ${newList.size} items"
        )
        languagesAdapter?.submitList(newList)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes model state on every resume, so downloads made elsewhere show up; the result
        // arrives through the modelState observer.
        viewModel.fetchDownloadedModels()
    }

    /**
     * filterIsInstance drops the header strings. Names are matched case-insensitively as
     * substrings of the localized name. distinctBy keeps the first row per code, so a language
     * that is both recent and in the full list appears once, as its recent row; for example, "ger"
     * yields German once with isRecent true.
     */
    private fun filterLanguages(query: String): List<Any> {
        val allFilteredLangs = fetchLanguages()
            .filterIsInstance<LangData>()
            .filter { lang ->
                lang.getName(this).lowercase().contains(query.lowercase())
            }.distinctBy { it.mLangCode }

        return allFilteredLangs.toMutableList()
    }

    /**
     * With recents the list is [recent header, recents, all header, every code]; without them it
     * is every code only. Recent rows keep only the stored code, and their status is recomputed.
     */
    private fun fetchLanguages(): List<Any> {
        val list = mutableListOf<Any>()
        val supportedLangs = resources.getStringArray(R.array.language_code)

        // Recents are stored oldest first; reversing puts the most recent selection at the top.
        // isRecent marks these rows as part of the recent section.
        val recentLangs = localManager?.translator?.recentSelectedLangs
            ?.reversed()
            ?.map { recentLang ->
                LangData(mLangCode = recentLang.mLangCode,
                    status = resolveStatus(normalizeCodeForMLKit(recentLang.mLangCode)),
                    isRecent = true)
            }

        // Headers are added only when there is at least one recent, so an empty recents list gives
        // no section titles.
        if (!recentLangs.isNullOrEmpty()) {
            list.add(getString(R.string.recently_selected_languages))
            list.addAll(recentLangs)
            list.add(getString(R.string.all_languages))
        }

        val allLangs = supportedLangs.map { code ->

            val mlKitCode = normalizeCodeForMLKit(code)
            LangData(mLangCode = code,
                status = resolveStatus(mlKitCode),
                isRecent = false)
        }

        list.addAll(allLangs)

        // Hide the language already chosen on the other side of the pair
        return list.filter {
            // Position 1 is picking the first language, so the saved second code is hidden,
            // defaulting to "es". Position 2 hides the first code, defaulting to "en". Any other
            // position hides nothing. The filter covers recent rows too, while header strings
            // always pass.
            when (it) {
                is LangData -> {
                    when (MyApplication.selected_lang_pos) {
                        1 -> it.mLangCode != FastSave.getInstance().getString(
                            MyApplication.SEC_LANG_CODE, "es"
                        )

                        2 -> it.mLangCode != FastSave.getInstance().getString(
                            MyApplication.FIRST_LANG_CODE, "en"
                        )

                        else -> true
                    }
                }

                else -> true
            }
        }.toMutableList()

    }

    /**
     * The order of checks matters: a code in both lists shows as DOWNLOADED. ABSENT means the view
     * model lists the language as available but it is neither downloaded nor pending. NONE means
     * the view model does not offer it at all. Callers pass the normalized code, so "zh-CN" is
     * looked up as "zh".
     */
    private fun resolveStatus(mlKitCode: String): RemoteModelStatus {
        return when {
            mlKitCode in downloadedModels -> RemoteModelStatus.DOWNLOADED
            mlKitCode in pendingModels -> RemoteModelStatus.LOADING
            viewModel.availableLanguages.any { it.mLang == mlKitCode } -> RemoteModelStatus.ABSENT
            else -> RemoteModelStatus.NONE
        }
    }

    // ML Kit identifies simplified Chinese as "zh"
    private fun normalizeCodeForMLKit(code: String): String {
        // Only "zh-CN" is rewritten; every other code, including "zh-TW", passes through
        // unchanged.
        return when (code) {
            "zh-CN" -> "zh"
            else -> code
        }
    }

    /**
     * Maps "zh" back to the regional code passed as originalCode when that is "zh-CN" or "zh-TW";
     * any other input returns selectedCode unchanged.
     */
    private fun restoreOriginalCode(selectedCode: String, originalCode: String): String {
        return when {
            selectedCode == "zh" && originalCode == "zh-CN" -> "zh-CN"
            selectedCode == "zh" && originalCode == "zh-TW" -> "zh-TW"
            else -> selectedCode
        }
    }

    fun onSelectedLang(lang: LangData) {
        val translator = localManager!!.translator
        val selectedCode = lang.mLangCode
        val fullCode = restoreOriginalCode(selectedCode, lang.mLangCode)

        // Removes any earlier entry for this code and keeps the last four, then appends the new
        // one, so recents hold at most five, newest last. For example, [A,B,C,D,E] with C selected
        // becomes [A,B,D,E,C]; selecting F instead gives [B,C,D,E,F].
        translator.recentSelectedLangs =
            translator.recentSelectedLangs.filter { it.mLangCode != fullCode }
                .takeLast(4).toMutableList()
        translator.recentSelectedLangs.add(lang.copy(mLangCode = fullCode))

        // Position 1 sets fromLang and FIRST_LANG_CODE, and position 2 sets toLang and
        // SEC_LANG_CODE. The FastSave codes are what fetchLanguages uses to hide the other side.
        // Any other position updates only the recents.
        when (MyApplication.selected_lang_pos) {
            1 -> translator.fromLang = lang.copy(mLangCode = fullCode).also {
                FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, fullCode)
            }

            2 -> translator.toLang = lang.copy(mLangCode = fullCode).also {
                FastSave.getInstance().saveString(MyApplication.SEC_LANG_CODE, fullCode)
            }
        }
        // Reassign through the manager so the modified translator, with its recents and the
        // from/to change above, is written back.
        localManager?.translator = translator

        Log.d("TAG", "Selected language: $fullCode")
        finish()
    }

    /**
     * Removing the old views first keeps a single banner in the container.
     */
    private fun addBanner() {
        val adContainerView = findViewById<FrameLayout>(R.id.layoutViewAdd)
        adContainerView.removeAllViews()

        val adView = AdView(this).apply {
            adUnitId = getString(R.string.banner_id)
        }

        adContainerView.addView(adView)

        // Sizing waits for post, so the container has been laid out and its width can be read. The
        // listener then shows or hides the container according to the load result.
        adContainerView.post {
            adView.adSize = getAdaptiveAdSize(adContainerView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adContainerView.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    adContainerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The ad width is given in dp: the container width, or the screen width if the container still
     * measures 0, divided by density. For example, 1080 px at density 3 gives 360 dp, and the
     * anchored adaptive size is computed for the current orientation.
     */
    private fun getAdaptiveAdSize(adContainer: FrameLayout): AdSize {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val adWidth = (adContainer.width.takeIf { it > 0 } ?: displayMetrics.widthPixels)
            .let { (it / displayMetrics.density).toInt() }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
}
