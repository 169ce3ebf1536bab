/*
 * onCreate wires the views, fills the input from text handed in through the intent and registers
 * observers on LanguageViewModel. onResume reloads the language pair from FastSave, the history
 * from the database and the offline controls. translate() takes one of two paths. Online, it
 * splits the input and calls LangJsonParser on the IO dispatcher. Offline, it posts the text to
 * the view model and waits for getTranslatedText. Both paths end in showResult, which saves the
 * pair to history and may speak it. firstLang and secondLang, assigned in setLanguageNames, are
 * read by every action that needs a language.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.appizona.yehiahd.fastsave.FastSave
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.google.mlkit.nl.translate.TranslateLanguage
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.activity.HistoryActivity
import com.evrotra.translate.camera.voice.text.photo.translator.activity.LanguageActivity
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ActivityTranslatorBinding
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ContentTranslatorAdBinding
import com.evrotra.translate.camera.voice.text.photo.translator.local.AppDatabase
import com.evrotra.translate.camera.voice.text.photo.translator.model.BookmarkData
import com.evrotra.translate.camera.voice.text.photo.translator.model.HistoryData
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.model.LanguageViewModel
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.trans.LangJsonParser
import com.evrotra.translate.camera.voice.text.photo.translator.trans.Language
import com.evrotra.translate.camera.voice.text.photo.translator.ui.AdsHelper
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.ChatAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.TransHistoryAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.BaseActivity
import com.evrotra.translate.camera.voice.text.photo.translator.utils.SharedManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Text translation: the input in the first language is translated into the second, online through
 * LangJsonParser, or on the device through LanguageViewModel when a premium user turns the offline
 * switch on. Each translation is saved to the history.
 */
@AndroidEntryPoint
class TranslatorActivity : Hilt_TranslatorActivity() {

    /**
     * Inflated and set in onCreate; every view access goes through it.
     */
    private lateinit var binding: ActivityTranslatorBinding
    /**
     * Built through the factory supplied by Hilt_TranslatorActivity, and kept across configuration
     * changes.
     */
    val viewModel: LanguageViewModel by viewModels()
    /**
     * These three are assigned in onCreate and read with !! afterwards, so a use before onCreate
     * would throw.
     */
    var appDatabase: AppDatabase? = null
    var localManager: SharedManager? = null
    var historyAdapter: TransHistoryAdapter? = null
    /**
     * Parallel arrays from resources: the name at an index belongs to the code at the same index
     * of langCodeList.
     */
    lateinit var langList: Array<String>
    lateinit var langCodeList: Array<String>
    /**
     * setLanguageNames overwrites both on every resume and swap; these starting values hold only
     * until the first call.
     */
    var firstLang: String = "en"
    var secondLang: String = "es"
    /**
     * When true, each new result is spoken automatically; the value is stored under
     * IS_LISTEN_TEXT.
     */
    var isListen = true

    // Offline models as ML Kit codes, from viewModel.modelState.
    private var downloadedModels: List<String> = emptyList()
    /**
     * The second list of modelState. While it is non-empty in offline mode, the download progress
     * and the stop button show, and the stop button passes each entry to deleteLanguage.
     */
    private var pendingModels: List<String> = emptyList()

    // Set while an offline translation is awaited, so results of language changes alone are not
    // shown or saved.
    private var offlineRequested = false

    /**
     * Request code that links the recognizer's answer in onActivityResult back to voiceInput.
     */
    private val REQUEST_VOICE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        // Content is drawn behind the system bars. The listener below pads the root by the status
        // bar's top and the navigation bar's bottom, so the views stay clear of both.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view: View, windowInsets: WindowInsetsCompat ->
            view.setPadding(0, windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0,
                windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }
        binding = ActivityTranslatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appDatabase = AppDatabase.getDatabase(this)
        localManager = SharedManager(PreferenceManager.getDefaultSharedPreferences(this), Gson(), this)
        langList = resources.getStringArray(R.array.language_name)
        langCodeList = resources.getStringArray(R.array.language_code)
        // Defaults to true, so on a new install results are spoken.
        isListen = FastSave.getInstance().getBoolean(MyApplication.IS_LISTEN_TEXT, true)
        BaseActivity.setSelected(binding.include5.listenText, binding.include5.listenTextLine, isListen)

        // Text shared to the app, or sent by the camera, history and bookmarks screens.
        val received = intent.getStringExtra("contentReceive")
            ?: intent.getStringExtra("text1").takeIf { intent.getStringExtra("taal") == "1" }
        // This only fills the input; nothing is translated until the convert button is pressed.
        if (received != null) binding.etInput.setText(received)

        // Starts empty; loadHistory fills it on each resume.
        historyAdapter = TransHistoryAdapter(this, ArrayList())
        binding.rvHistorylist.layoutManager = LinearLayoutManager(this)
        binding.rvHistorylist.adapter = historyAdapter
        // Hidden until a translation succeeds. The swap button moves the texts only while this
        // view is visible.
        binding.resultTranslate.visibility = View.GONE
        initClicks()
        initOffline()
        initAds()
    }

    override fun onResume() {
        super.onResume()
        // A language picked in LanguageActivity, or history deleted there, shows on return.
        setLanguageNames()
        loadHistory()
        updateOfflineViews()
    }

    private fun isPremium() = FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)

    /**
     * Both conditions are required, so a saved offline setting has no effect for a user without
     * premium.
     */
    private fun isOffline() = isPremium() && localManager!!.isOfflineTranslate

    private fun initClicks() {
        binding.include5.back.setOnClickListener { finish() }
        binding.include5.listenText.setOnClickListener {
            isListen = !isListen
            // Saved at once, so the next opening of the screen keeps the choice.
            FastSave.getInstance().saveBoolean(MyApplication.IS_LISTEN_TEXT, isListen)
            BaseActivity.setSelected(binding.include5.listenText, binding.include5.listenTextLine, isListen)
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.include5.noAds.visibility = if (isPremium()) View.INVISIBLE else View.VISIBLE
        binding.include5.noAds.setOnClickListener { AdsHelper.onClickAds(this) }
        binding.btnSelectFirst.setOnClickListener {
            // Tells LanguageActivity which side is being chosen: 1 for the first language and 2
            // for the second.
            MyApplication.selected_lang_pos = 1
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        binding.btnSelectSecond.setOnClickListener {
            MyApplication.selected_lang_pos = 2
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        binding.imgChangeLang.setOnClickListener {
            // The swap goes through FastSave. The two codes are stored crosswise, and
            // setLanguageNames then reads them back, so a pair en→es becomes es→en.
            FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, secondLang)
            FastSave.getInstance().saveString(MyApplication.SEC_LANG_CODE, firstLang)
            // The texts change places only while a result is showing, so an input that has not
            // been translated is not moved into the hidden output.
            if (binding.resultTranslate.visibility == View.VISIBLE) {
                val output = binding.etOutput.text.toString()
                binding.etOutput.text = binding.etInput.text.toString()
                binding.etInput.setText(output)
            }
            setLanguageNames()
            updateOfflineViews()
        }
        binding.ivConvert.setOnClickListener { translate() }
        binding.tvPaste.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                // Only the first clip item is pasted. coerceToText yields text even for items that
                // hold a URI or an intent.
                binding.etInput.setText(clip.getItemAt(0).coerceToText(this))
            }
        }
        binding.btnRemovePaste.setOnClickListener {
            binding.etInput.setText("")
            binding.etOutput.text = ""
            // Clearing also hides the result box, so a later swap leaves the texts where they are.
            binding.resultTranslate.visibility = View.GONE
        }
        binding.btnCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("text", binding.etOutput.text.toString()))
            Toast.makeText(this, getString(R.string.copy_s), Toast.LENGTH_SHORT).show()
        }
        binding.btnShare.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, binding.etOutput.text.toString())
            startActivity(Intent.createChooser(share, getString(R.string.share_app)))
        }
        binding.btnSpeak1.setOnClickListener { speak(firstLang, binding.etInput.text.toString()) }
        binding.btnSpeak2.setOnClickListener { speak(secondLang, binding.etOutput.text.toString()) }
        binding.addBookmarksOrigin.setOnClickListener {
            // BookmarkData keeps the output's language in lang and the text's in langTrans.
            addBookmark(BookmarkData(binding.etInput.text.toString(), binding.etOutput.text.toString(), secondLang, firstLang))
        }
        binding.addBookmarksTrans.setOnClickListener {
            // Mirror of the button above: the output becomes the text and the input its
            // counterpart, with the two codes reversed.
            addBookmark(BookmarkData(binding.etOutput.text.toString(), binding.etInput.text.toString(), firstLang, secondLang))
        }
        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
        }
        binding.btnVoice.setOnClickListener { voiceInput() }
        val openCamera = View.OnClickListener {
            startActivity(Intent(this, CameraActivity::class.java))
        }
        binding.btnCamera.setOnClickListener(openCamera)
        binding.btnCameraNoAds.setOnClickListener(openCamera)
        // Exactly one of the two camera buttons shows, chosen by premium status; both open
        // CameraActivity.
        binding.btnCamera.visibility = if (isPremium()) View.GONE else View.VISIBLE
        binding.btnCameraNoAds.visibility = if (isPremium()) View.VISIBLE else View.GONE
    }

    private fun translate() {
        // The input is trimmed, so blank input returns before the progress bar appears.
        val text = binding.etInput.text.toString().trim()
        if (text.isEmpty()) return
        binding.progressBar1.visibility = View.VISIBLE
        if (isOffline()) {
            // The flag tells the getTranslatedText observer that this result was asked for; that
            // observer also hides the progress bar.
            offlineRequested = true
            viewModel.getSourceText().value = text
            return
        }
        // Captured before the launch, so every piece of this request uses the same pair.
        val from = firstLang
        val to = secondLang
        lifecycleScope.launch {
            // Long texts go in pieces of at most 300 characters; their translations are joined.
            val result = withContext(Dispatchers.IO) {
                // For example, a 650-character text with spaces goes as three pieces, each at most
                // 300 characters and broken after a space, translated in order. A piece whose
                // request fails adds nothing to the join.
                Language.splitText(text, 300).joinToString("") { LangJsonParser.translate(it, from, to) }
            }
            // Execution returns to the main thread after withContext, so views can be changed
            // here.
            binding.progressBar1.visibility = View.GONE
            // Empty only when every piece came back empty, for example when no request succeeded.
            if (result.isEmpty()) {
                Toast.makeText(this@TranslatorActivity, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
            } else {
                showResult(text, result)
            }
        }
    }

    private fun showResult(text: String, result: String) {
        binding.etOutput.text = result
        binding.resultTranslate.visibility = View.VISIBLE
        // Each shown result is stored with the pair current at display time. loadHistory then
        // refreshes the list so the new entry appears at once.
        appDatabase!!.historyDao().insert(HistoryData(text, result, firstLang, secondLang))
        loadHistory()
        // The output is spoken in the second language.
        if (isListen) speak(secondLang, result)
    }

    private fun loadHistory() {
        // The header, the history button and the list show only when at least one entry exists.
        val all = appDatabase!!.historyDao().getAll()
        historyAdapter!!.setData(all)
        val visibility = if (all.isEmpty()) View.GONE else View.VISIBLE
        binding.his.visibility = visibility
        binding.btnHistory.visibility = visibility
        binding.rvHistorylist.visibility = visibility
    }

    private fun addBookmark(data: BookmarkData) {
        // Both texts must be non-empty, so a bookmark pressed before any translation does nothing.
        if (data.text.isEmpty() || data.textOutput.isEmpty()) return
        appDatabase!!.bookmarkDao().insert(data)
        Toast.makeText(this, getString(R.string.add_to_bookmarks), Toast.LENGTH_SHORT).show()
    }

    private fun speak(lang: String, text: String) {
        // Each call starts its own thread with the language, the text and 120; empty text is
        // skipped.
        if (text.isNotEmpty()) ChatAdapter.VolumeThread(this, lang, text, 120).start()
    }

    private fun voiceInput() {
        val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Recognition is requested in the first language, because the result fills the input.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, firstLang)
        try {
            startActivityForResult(recognizerIntent, REQUEST_VOICE)
        } catch (error: Exception) {
            Toast.makeText(this, getString(R.string.device_error), Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VOICE && resultCode == Activity.RESULT_OK) {
            // Only the first entry is used, since the recognizer puts its best match first. It
            // replaces the input without translating it.
            val recognized = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.getOrNull(0)
            if (recognized != null) binding.etInput.setText(recognized)
        }
    }

    private fun setLanguageNames() {
        // Defaults: the device language, and Spanish for English devices, otherwise English.
        val lang = Locale.getDefault().language
        // The codes are read fresh each time, so a choice saved by LanguageActivity or by the swap
        // is picked up here.
        firstLang = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, lang)
        secondLang = FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, if (lang == "en") "es" else "en")
        // indexOf gives -1 for a code missing from langCodeList, and getOrNull(-1) gives null, so
        // the raw code is shown; a missing "pt" is shown as "pt".
        val firstName = langList.getOrNull(langCodeList.indexOf(firstLang)) ?: firstLang
        val secondName = langList.getOrNull(langCodeList.indexOf(secondLang)) ?: secondLang
        binding.btnSelectFirst.text = firstName
        binding.btnSelectSecond.text = secondName
        binding.txtflang.text = firstName
        binding.slang.text = secondName
        binding.txtFirstLang.text = firstName
        binding.txtSecondLang.text = secondName
        // The view model receives the pair on every call, so an offline translation uses the
        // languages on screen.
        viewModel.getSourceLang().value = LangData(mLangCode = firstLang)
        viewModel.getTargetLang().value = LangData(mLangCode = secondLang)
    }

    private fun initOffline() {
        val switch = binding.offlineBox.switchOffline
        // Starts from the saved setting, but shows off for users without premium because isOffline
        // requires premium.
        switch.isChecked = isOffline()
        switch.setOnCheckedChangeListener { _, isChecked ->
            // Offline translation is a premium feature; others are sent to the premium screen.
            if (isChecked && !AdsHelper.onClickAds(this)) {
                // Unchecking here fires this listener again with false, which stores false and
                // refreshes the views.
                switch.isChecked = false
                return@setOnCheckedChangeListener
            }
            localManager!!.isOfflineTranslate = isChecked
            updateOfflineViews()
        }
        binding.btnOpenPrem.setOnClickListener { AdsHelper.onClickAds(this) }
        binding.btnOpenPremTop.setOnClickListener { AdsHelper.onClickAds(this) }
        binding.downloadLayoutBox.btnDownload.setOnClickListener {
            // Downloads whichever languages are selected at the moment the button is pressed.
            viewModel.downloadLanguage(LangData(mLangCode = firstLang))
        }
        binding.downloadLayoutBox2.btnDownload2.setOnClickListener {
            viewModel.downloadLanguage(LangData(mLangCode = secondLang))
        }
        binding.offlineBox.btnStop.setOnClickListener {
            pendingModels.forEach { viewModel.deleteLanguage(LangData(mLangCode = it)) }
        }
        // Each update replaces both lists and redraws the download boxes and the progress views.
        viewModel.modelState.observe(this, Observer { (downloaded, pending) ->
            downloadedModels = downloaded
            pendingModels = pending
            updateOfflineViews()
        })
        viewModel.getTranslatedText().observe(this, Observer { resultOrError ->
            if (!offlineRequested) return@Observer
            offlineRequested = false
            binding.progressBar1.visibility = View.GONE
            val result = resultOrError.result
            // Either an error or an empty result shows the download_the_language message.
            if (resultOrError.error != null || result.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.download_the_language), Toast.LENGTH_SHORT).show()
            } else {
                // The source text posted in translate() is the one saved with the result.
                showResult(viewModel.getSourceText().value!!, result)
            }
        })
        // Called after both observers are registered, so the first model lists reach them.
        viewModel.fetchDownloadedModels()
    }

    private fun updateOfflineViews() {
        val premium = isPremium()
        binding.offlinePremView.visibility = if (premium) View.GONE else View.VISIBLE
        binding.offlinePremViewTop.visibility = if (premium) View.GONE else View.VISIBLE
        val offline = isOffline()
        binding.offlineTransView.visibility = if (offline) View.VISIBLE else View.GONE
        binding.offlineTransView2.visibility = if (offline) View.VISIBLE else View.GONE
        // A language is offered for download when ML Kit has a model for it that is not on the
        // device yet.
        val first = TranslateLanguage.fromLanguageTag(firstLang)
        val second = TranslateLanguage.fromLanguageTag(secondLang)
        // A null from fromLanguageTag keeps this box hidden; so does a code that is already
        // downloaded or still pending.
        binding.downloadLayoutBox.root.visibility =
            if (first != null && first !in downloadedModels && firstLang !in pendingModels) View.VISIBLE else View.GONE
        binding.downloadLayoutBox2.root.visibility =
            if (second != null && second !in downloadedModels && secondLang !in pendingModels) View.VISIBLE else View.GONE
        // The progress bar and the stop button show only in offline mode while some model is
        // pending.
        val loading = offline && pendingModels.isNotEmpty()
        binding.offlineBox.progressBarDownload.visibility = if (loading) View.VISIBLE else View.GONE
        binding.offlineBox.btnStop.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun initAds() {
        // Users with premium never load an ad, and the ad box is hidden at once.
        if (isPremium()) {
            binding.nativeBox.visibility = View.GONE
            return
        }
        AdLoader.Builder(this, getString(R.string.native_id))
            .forNativeAd { nativeAd ->
                val adBinding = ContentTranslatorAdBinding.inflate(layoutInflater)
                adBinding.contentadHeadline.text = nativeAd.headline
                adBinding.contentadCallToAction.text = nativeAd.callToAction
                adBinding.contentadAdvertiser.text = nativeAd.advertiser
                // The asset views are registered on the NativeAdView before setNativeAd binds the
                // ad to them.
                adBinding.root.headlineView = adBinding.contentadHeadline
                adBinding.root.callToActionView = adBinding.contentadCallToAction
                adBinding.root.advertiserView = adBinding.contentadAdvertiser
                adBinding.root.mediaView = adBinding.contentadImage
                adBinding.root.iconView = adBinding.contentadLogo
                adBinding.root.setNativeAd(nativeAd)
                // The placeholder is cleared first, so a newly loaded ad replaces the earlier one
                // instead of stacking on it.
                binding.adPlaceHolder.removeAllViews()
                binding.adPlaceHolder.addView(adBinding.root)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // On failure the whole box is hidden, so no empty ad area remains.
                    binding.nativeBox.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
