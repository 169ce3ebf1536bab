/*
 * Shows a searchable list of app languages and switches the app to the one the user taps.
 * initialize first shows a banner ad or hides its container depending on the premium flag, then
 * initViews sets up the toolbar and search box. It builds dataClassArrayList from the language
 * resource arrays, keeping only codes found in active_langs, and hands that list to
 * LanguageAdapter. Search text is passed to the adapter's filter. A tap saves the chosen code and,
 * if it differs from the code stored under the LocaleHelper key, a coroutine applies the locale,
 * clears a cached preference entry, waits 500 ms and restarts the process.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appizona.yehiahd.fastsave.FastSave
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.model.RecyclerItemClickListener
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.PurchaseActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.LanguageAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.BaseFragment

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeLanguageScreen : BaseFragment(R.layout.screen_change_language),
    LanguageAdapter.OnClickListener {
    /**
     * Parallel arrays filled from resources in initViews: the name at index i belongs to the code
     * at index i.
     */
    var langList: Array<String>? = null
    var langCodeList: Array<String>? = null
    var recyclerView: RecyclerView? = null

    var mRecyclerview: RecyclerView? = null
    var tvTitle: TextView? = null
    var btnBack: ImageView? = null
    var btnPrem: LinearLayout? = null
    /**
     * Created in addBanner only for non-premium users and destroyed in onDestroyView.
     */
    private var adView: AdView? = null
    var mRecyclerViewAdapter: LanguageAdapter? = null
    private var et_search: SearchView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Empty override; language selection is handled by the touch listener set up in initViews.
     */
    override fun onCallBackListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is built again with the next view.
        adView?.destroy()
    }

    override fun initialize(view: View) {

        // The premium flag defaults to false, so a user with no stored flag sees the banner.
        if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            addBanner(view)
        } else {
            view.findViewById<View>(R.id.layoutViewAdd).visibility = View.GONE
        }
        initViews(view)
    }

    private fun initViews(view: View) {

        mRecyclerview = view.findViewById(R.id.rv_lang)
        tvTitle = view.findViewById(R.id.title)
        btnBack = view.findViewById(R.id.back)
        btnPrem = view.findViewById(R.id.noAds)
        tvTitle?.text = getString(R.string.change_alnguage)
        btnBack?.setOnClickListener {
            Navigation.findNavController(view).popBackStack()
        }


        // INVISIBLE hides the no-ads button for premium users but keeps its space in the toolbar,
        // unlike GONE.
        if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            btnPrem?.visibility = View.INVISIBLE
        } else {
            btnPrem?.visibility = View.VISIBLE
        }
        btnPrem?.setOnClickListener(View.OnClickListener {
            val intent = Intent(requireActivity(), PurchaseActivity::class.java)
            startActivity(intent)
        })
        et_search = view.findViewById(R.id.et_search)
        mRecyclerview?.hasFixedSize()
        mRecyclerview?.layoutManager = LinearLayoutManager(requireContext())
        // Reaches the SearchView's inner text field through the appcompat id so its hint and text
        // colors can be set; et_search!! throws if the layout has no et_search view.
        val searchSrcText: SearchView.SearchAutoComplete =
            et_search!!.findViewById(androidx.appcompat.R.id.search_src_text)
        searchSrcText.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.new_text_color
            )
        )
        searchSrcText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        langList = resources.getStringArray(R.array.language_name)
        langCodeList = resources.getStringArray(R.array.language_code)
        val activeLangCodes: ArrayList<String> = ArrayList()
        val activeLangs = requireActivity().resources.getStringArray(R.array.active_langs)
        for (code in activeLangs) {
            activeLangCodes.add(code)
        }
        if (langList != null) {
            // dataClassArrayList is a field, so without clearing, a repeated call would append
            // every language again.
            dataClassArrayList.clear()
            // Keep only the languages whose code is in the active list
            var i = 0
            // The result keeps the order of language_name, not of active_langs. For example, codes
            // [en, fr, de] with active [de, en] give en then de. A code listed twice in
            // active_langs adds that language twice.
            while (i < langList!!.size) {
                var j = 0
                val activeLangCount = activeLangCodes.size
                while (j < activeLangCount) {
                    if (langCodeList!![i] == activeLangCodes[j]) {
                        addData(langList!![i], langCodeList!![i])
                    }
                    j++
                }
                i++
            }
        }
        // currentLang() is passed so the adapter receives the stored language code, or the device
        // language when none is saved.
        mRecyclerViewAdapter = LanguageAdapter(
            requireActivity(),
            dataClassArrayList,
            currentLang(),
            this
        )
        mRecyclerview?.adapter = mRecyclerViewAdapter
        et_search?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every text change, whether or not the list is empty, is sent to the adapter's
            // filter; returning false leaves default SearchView handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                if (mRecyclerViewAdapter!!.itemCount > 0) {
                    mRecyclerViewAdapter!!.filter(newText)
                } else {
                    mRecyclerViewAdapter!!.filter(newText)
                }
                return false
            }
        })
        mRecyclerview!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireContext(),
                mRecyclerview!!,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The tapped position is looked up in dataClassArrayList, the list the
                        // adapter was built from.
                        val data = dataClassArrayList[position]
                        // The new code is saved under APP_LANGUAGE, but the check below reads a
                        // different key, so this save does not affect whether a restart happens.
                        FastSave.getInstance().saveString(MyApplication.APP_LANGUAGE, data.mLangCode)
                        val deviceLanguage = Locale.getDefault().language
                        val code = FastSave.getInstance().getString(
                            "Locale.Helper.Selected.Language",
                            deviceLanguage
                        )
                        // Tapping the language already stored under the LocaleHelper key does
                        // nothing beyond the save above.
                        if (code != data.mLangCode) {
                            // Cancels a switch still waiting in its delay, so quick taps on two
                            // languages lead to only one restart.
                            langJob?.cancel()
                            // lifecycleScope is tied to the fragment, so if the fragment is
                            // destroyed during the delay, the job is cancelled and no restart
                            // happens.
                            langJob = lifecycleScope.launch(Dispatchers.Main) {
                                val locale = Locale(data.mLangCode)
                                // Sets the JVM default locale and this context's resource
                                // configuration so strings resolve in the new language at once,
                                // then lets LocaleHelper apply the same code.
                                Locale.setDefault(locale)
                                val config = Configuration()
                                config.setLocale(locale)
                                this@ChangeLanguageScreen.requireContext().resources.updateConfiguration(
                                    config,
                                    this@ChangeLanguageScreen.requireContext().resources.displayMetrics
                                )
                                LocaleHelper.setLocale(
                                    this@ChangeLanguageScreen.requireContext(),
                                    data.mLangCode
                                )
                                // Drops the "last_list" entry so data cached in the old language
                                // is not reused after the restart.
                                clearArrayList()
                                // Suspends for half a second on the main thread without blocking
                                // it before the process is ended.
                                delay(500)
                                triggerRebirth(this@ChangeLanguageScreen.requireContext())

                            }
                        }
                    }

                    override fun onItemLongClick(view: View, position: Int) {}
                })
        )
    }

    /**
     * Removes only the "last_list" key from the private "shared_prefs" file; apply() writes it
     * asynchronously.
     */
    internal fun clearArrayList() {
        val prefs: SharedPreferences =
            requireActivity().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.remove("last_list")
        editor.apply()
    }

    /**
     * Holds the pending locale switch so a later tap can cancel it.
     */
    var langJob: Job? = null

    /**
     * Falls back to the device language, for example "en", when no language has been chosen yet.
     */
    private fun currentLang(): String {
        return FastSave.getInstance().getString(MyApplication.APP_LANGUAGE, Locale.getDefault().language)
    }

    /**
     * Shared between initViews, which fills it, the adapter, which displays it, and the tap
     * handler, which reads the chosen entry.
     */
    var dataClassArrayList = ArrayList<LangData>()
    private fun addData(name: String, langCode: String) {
        val data = LangData()
        data.mLang = name
        data.mLangCode = langCode
        dataClassArrayList.add(data)
    }

    /**
     * Clears the container first so a repeated call does not stack banners. The container is shown
     * when an ad loads and hidden when loading fails.
     */
    private fun addBanner(view: View) {
        val adContainer = view.findViewById<FrameLayout>(R.id.layoutViewAdd)
        adContainer.removeAllViews()
        adView = AdView(requireContext())
        adView?.adUnitId = getString(R.string.banner_id)
        adContainer.addView(adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        val adSize = adaptiveAdSize
        adView?.adSize = adSize
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The adaptive banner needs the width in dp. For example, 1080 px at density 2.75 gives 392
     * dp. The width is taken from the whole screen's system metrics rather than the fragment's
     * window.
     */
    private val adaptiveAdSize: AdSize
        get() {
            val outMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                requireContext(),
                (widthPixels / density).toInt()
            )
        }

    // Restarts the app from its launcher activity so the new locale is applied
    internal fun triggerRebirth(context: Context) {
        // Builds an intent that clears the task and starts the launcher activity as its root. The
        // process is then ended with exit(0), so the next start reads the stored language from
        // scratch.
        val packageManager: PackageManager = context.packageManager
        val intent: Intent? = packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName: ComponentName? = intent?.component
        val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
        context.startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

}
