/*
 * Runs a two-way spoken translation chat: each of two microphone buttons starts speech recognition
 * in one of two stored languages, and the recognized text is translated into the other language
 * and added to a chat list. onCreate sets up views, then clicks, then listeners, because each
 * later step dereferences views and the adapter created by the earlier one. Recognition results
 * come back through onActivityResult. There a TranslatorExecution translates on the IO dispatcher
 * and then, on the main thread, adds a ChatData to the same items list the adapter shows. The two
 * language codes live in FastSave, and setLanguageNames re-reads them into firstLang and
 * secondLang on creation, on resume and after a swap.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appizona.yehiahd.fastsave.FastSave
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.activity.LanguageActivity
import com.evrotra.translate.camera.voice.text.photo.translator.model.ChatData
import com.evrotra.translate.camera.voice.text.photo.translator.network.ApiInterface
import com.evrotra.translate.camera.voice.text.photo.translator.network.RetrofitClient
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.trans.LangJsonParser
import com.evrotra.translate.camera.voice.text.photo.translator.trans.Language
import com.evrotra.translate.camera.voice.text.photo.translator.ui.AdsHelper
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.ChatAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.BaseActivity
import com.evrotra.translate.camera.voice.text.photo.translator.utils.MapLoader

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by all instances. initViews loads it from IS_LISTEN_TEXT, and the listenText
         * button flips and saves it.
         */
        var isListen: Boolean = true
    }

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which button
     * started recognition, so the two values must differ.
     */
    var REQUEST_OK_PARTNER = 1
    var REQUEST_OK_ME = 2
    var speechRecognizer: SpeechRecognizer? = null
    var recognitionListener: RecognitionListener? = null
    var recognizerIntent: Intent? = null
    var recyclerView: RecyclerView? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var adapter: ChatAdapter? = null
    /**
     * One list is shared by the adapter, the removal listener and every TranslatorExecution.
     * Entries are added, removed and cleared in place, so all of them see the same state.
     */
    var items: MutableList<ChatData>? = null
    var apiInterface: ApiInterface? = null
    var btnVoicePartner: CircleImageView? = null
    var btnVoiceMe: CircleImageView? = null
    var firstLangText: TextView? = null
    var secondLangText: TextView? = null
    /**
     * Language codes read from FastSave by setLanguageNames, and null until its first call.
     */
    var firstLang: String? = null
    var secondLang: String? = null
    var deleteAll: ImageButton? = null
    var noAds: LinearLayout? = null
    var listenText: ImageButton? = null
    var listenTextLine: View? = null
    var changeLang: ImageView? = null
    var adContainer: FrameLayout? = null
    lateinit var langList: Array<String>
    lateinit var langCodeList: Array<String>
    var smallLayoutAd: FrameLayout? = null
    /**
     * The most recent translation. Each recognition result cancels it and replaces it.
     */
    var translatorExecution: TranslatorExecution? = null
    /**
     * Set when voiceInput starts and cleared once a recognition result has been handed to a
     * translation.
     */
    var isInput = false

    private var emptyBox: LinearLayout? = null

    private var hasNotificationPermissionGranted = false

    /**
     * This is registered as a field initializer so that it exists before the activity starts,
     * which allows onCreate to launch it. When permission is denied and the system would show a
     * rationale, POST_HISTORY is stored as true.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            hasNotificationPermissionGranted = isGranted
            if (!isGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        FastSave.getInstance()
                            .saveBoolean(MyApplication.POST_HISTORY, true)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Pads the content view by the status bar height on top and the navigation bar height at
        // the bottom, so content is not drawn under the bars now that the decor no longer fits
        // system windows. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val vertical = insets.top
            view.setPadding(0, vertical, 0, windowInsets.getInsets(
                WindowInsetsCompat.Type.navigationBars()).bottom)
            windowInsets
        }
        // On Android 13 and later the request is made only on the first visit. POST_CHAT is saved
        // right after launching it, and on later visits that stored flag alone sets
        // hasNotificationPermissionGranted. Earlier versions need no runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (FastSave.getInstance().getBoolean(MyApplication.POST_CHAT, false)) {
                hasNotificationPermissionGranted = true
            } else {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                FastSave.getInstance().saveBoolean(MyApplication.POST_CHAT, true)
            }
        } else {
            hasNotificationPermissionGranted = true
        }
        // The layout must be inflated before initViews looks up views, and initViews must run
        // before initClicks and initListeners, which use its views and adapter with !!.
        setContentView(R.layout.activity_chat)
        initViews()
        initClicks()
        initListeners()
        // Premium users get no banner, and the ad area is made invisible but keeps its space.
        if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            addBanner()
        } else {
            adContainer?.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SourceLockedOrientationActivity", "MissingInflatedId")
    private fun addBanner() {
        val layout = findViewById<FrameLayout>(R.id.layoutViewAdd)
        val mAdView = AdView(this)
        mAdView.adUnitId = getString(R.string.banner_id)
        layout.addView(mAdView)
        // Sizing waits in post until the container has been laid out, so its measured width can
        // feed the adaptive size. The listener then shows the container only once an ad has
        // loaded.
        layout.post {
            mAdView.setAdSize(getAdaptiveAdSize(layout))
            mAdView.loadAd(AdRequest.Builder().build())
            mAdView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    layout.visibility = View.INVISIBLE
                }

                override fun onAdLoaded() {
                    layout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Converts the container width from pixels to dp, falling back to the screen width when the
     * container has no width yet. Example: 1080 px at density 2.75 is 392.7, truncated by toInt to
     * 392 dp.
     */
    private fun getAdaptiveAdSize(adContainer: FrameLayout): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainer.width
        if (adWidthPixels <= 0) {
            adWidthPixels = outMetrics.widthPixels
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initViews() {
        langList = resources.getStringArray(R.array.language_name)
        langCodeList = resources.getStringArray(R.array.language_code)
        emptyBox = findViewById(R.id.history_empty)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        apiInterface = RetrofitClient.retrofit.create(ApiInterface::class.java)
        recyclerView = findViewById(R.id.recycler)
        adContainer = findViewById(R.id.layoutViewAdd)
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this@ChatActivity)
        btnVoicePartner = findViewById(R.id.btnVoicePartner)
        btnVoiceMe = findViewById(R.id.btnVoiceMe)
        changeLang = findViewById(R.id.changeLanguage)
        firstLangText = findViewById(R.id.firstLangText)
        secondLangText = findViewById(R.id.secondLangText)
        setLanguageNames()
        deleteAll = findViewById(R.id.deleteAll)
        noAds = findViewById(R.id.noAds)
        isListen = FastSave.getInstance().getBoolean(MyApplication.IS_LISTEN_TEXT, true)
        listenText = findViewById(R.id.listenText)
        listenTextLine = findViewById(R.id.listenTextLine)
        // Shows the stored listen setting on the toggle button and its underline.
        BaseActivity.setSelected(listenText!!, listenTextLine!!, isListen)
        smallLayoutAd = findViewById(R.id.smallAddLayout)
        items = ArrayList()
        adapter = ChatAdapter(this@ChatActivity, items!!)
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // stackFromEnd anchors a short chat to the bottom of the list, where new entries appear.
        linearLayoutManager!!.stackFromEnd = true
        if (recyclerView != null) recyclerView!!.setLayoutManager(linearLayoutManager)
        if (recyclerView != null) recyclerView!!.setItemAnimator(DefaultItemAnimator())
        if (recyclerView != null) recyclerView!!.setAdapter(adapter)
    }


    private fun initListeners() {
        adapter!!.setChatListener(object : ChatAdapter.ChatListener {
            override fun onChatCopied() {}
            // The entry is removed from the shared list before notifying, so the notified position
            // matches the list the adapter receives next. The empty placeholder comes back when
            // the last entry is removed.
            override fun onChatRemoved(position: Int) {
                items!!.removeAt(position)
                adapter!!.notifyItemRemoved(position)
                adapter!!.setData(items!!, false)
                recyclerView!!.scrollToPosition(adapter!!.itemCount - 1)
                if (items!!.isEmpty()) emptyBox!!.visibility = View.VISIBLE
            }

            override fun onChatVolume() {}
        })
    }

    private fun initClicks() {
        // Each button passes the language to recognize and the request code that later picks the
        // translation direction in onActivityResult.
        btnVoicePartner!!.setOnClickListener { voiceInput(firstLang, REQUEST_OK_PARTNER) }
        btnVoiceMe!!.setOnClickListener { voiceInput(secondLang, REQUEST_OK_ME) }
        firstLangText!!.setOnClickListener {
            // selected_lang_pos records which slot was tapped, 1 for the first language and 2 for
            // the second. onResume re-reads the stored codes after returning.
            MyApplication.selected_lang_pos = 1
            startActivity(Intent(this@ChatActivity, LanguageActivity::class.java))
        }
        secondLangText!!.setOnClickListener {
            MyApplication.selected_lang_pos = 2
            startActivity(Intent(this@ChatActivity, LanguageActivity::class.java))
        }
        changeLang!!.setOnClickListener {
            // Swaps the two stored codes and re-reads them, so firstLang, secondLang, both labels
            // and both button images follow. Example: fr and en become en and fr.
            FastSave.getInstance()
                .saveString(MyApplication.FIRST_LANG_CODE, secondLang)
            FastSave.getInstance()
                .saveString(MyApplication.SEC_LANG_CODE, firstLang)
            setLanguageNames()
        }
        deleteAll!!.setOnClickListener {
            // Clears the shared list in place, so the adapter and later translations keep using
            // the same list object.
            items!!.clear()
            adapter!!.setData(items!!)
            emptyBox!!.visibility = View.VISIBLE
        }
        // The button is enabled and visible only for non-premium users.
        noAds!!.isEnabled = !FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)
        if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            noAds!!.visibility = View.INVISIBLE
        } else {
            noAds!!.visibility = View.VISIBLE
        }
        noAds!!.setOnClickListener {
            if (!AdsHelper.onClickAds(this@ChatActivity)) {
                noAds!!.isSelected = true
            } else {
                noAds!!.isSelected
                adapter!!.setData(items!!)
            }
        }
        listenText!!.setOnClickListener {
            // Flips the shared flag, saves it and updates the toggle's look.
            isListen = !isListen
            FastSave.getInstance().saveBoolean(MyApplication.IS_LISTEN_TEXT, isListen)
            BaseActivity.setSelected(listenText!!, listenTextLine!!, isListen)
        }
    }

    /**
     * Maps a stored language code to a region-tagged recognizer locale, then starts recognition
     * both through a SpeechRecognizer and as a recognition activity.
     */
    fun voiceInput(input: String?, depId: Int){
        // This default is kept when input is null or not in the map. Example: "fr" becomes
        // "fr-FR", while an unknown code such as "xx" stays "en-US".
        var lang = "en-US"

        // Keys are the codes stored as firstLang and secondLang, and values are the full locale
        // tags sent as EXTRA_LANGUAGE. Most values add a region to the key, but a few keep the key
        // unchanged or change its language part.
        val langCodeMap = hashMapOf<String,String>(
            "af" to "af-ZA",
            "sq" to "sq-AL",
            "am" to "am-ET",
            "ar" to "ar-SA",
            "hy" to "hy-AM",
            "az" to "az-AZ",
            "ay" to "ay-BO",
            "as" to "as-IN",
            "eu" to "eu-ES",
            "be" to "be-BY",
            "bn" to "bn-BD",
            "bs" to "bs-BA",
            "bg" to "bg-BG",
            "bm" to "bm-ML",
            "bho" to "bho-IN",
            "ca" to "ca-ES",
            "ceb" to "ceb-PH",
            "zh-CN" to "zh-CN",
            "zh-TW" to "zh-TW",
            "co" to "co-IT",
            "hr" to "hr-HR",
            "cs" to "cs-CZ",
            "da" to "da-DK",
            "nl" to "nl-NL",
            "doi" to "doi-IN",
            "en" to "en-US",
            "eo" to "eo-US",
            "et" to "et-EE",
            "ee" to "ee-GH",
            "fi" to "fi-FI",
            "fr" to "fr-FR",
            "fy" to "fy-NL",
            "gl" to "gl-ES",
            "ka" to "ka-GE",
            "de" to "de-DE",
            "el" to "el-GR",
            "gu" to "gu-IN",
            "gn" to "gn-PY",
            "ht" to "ht-HT",
            "ha" to "ha-NG",
            "haw" to "haw-US",
            "he" to "he-IL",
            "hi" to "hi-IN",
            "hmn" to "hmn-CN",
            "hu" to "hu-HU",
            "is" to "is-IS",
            "ig" to "ig-NG",
            "id" to "id-ID",
            "ga" to "ga-IE",
            "it" to "it-IT",
            "ilo" to "ilo-PH",
            "ja" to "ja-JP",
            "jw" to "jw-ID",
            "kn" to "kn-IN",
            "kk" to "kk-KZ",
            "km" to "km-KH",
            "ko" to "ko-KR",
            "ku" to "ku-TR",
            "ky" to "ky-KG",
            "kri" to "kri-SL",
            "gom" to "kok-IN",
            "lo" to "lo-LA",
            "la" to "la-VA",
            "lv" to "lv-LV",
            "lt" to "lt-LT",
            "lb" to "lb-LU",
            "ln" to "ln-CD",
            "lg" to "lg-UG",
            "mk" to "mk-MK",
            "mg" to "mg-MG",
            "ms" to "ms-MY",
            "ml" to "ml-IN",
            "mt" to "mt-MT",
            "mi" to "mi-NZ",
            "mr" to "mr-IN",
            "mn" to "mn-MN",
            "my" to "my-MM",
            "mai" to "mai-IN",
            "dv" to "dv-MV",
            "mni" to "mni-IN",
            "lus" to "lus-IN",
            "ne" to "ne-NP",
            "no" to "no-NO",
            "ny" to "ny-MW",
            "om" to "om-ET",
            "ps" to "ps-AF",
            "fa" to "fa-IR",
            "pl" to "pl-PL",
            "pt" to "pt-PT",
            "pa" to "pa-IN",
            "qu" to "qu-PE",
            "ro" to "ro-RO",
            "ru" to "ru-RU",
            "sm" to "sm-WS",
            "gd" to "gd-GB",
            "sr" to "sr-RS",
            "st" to "st-ZA",
            "sn" to "sn-ZW",
            "sd" to "sd-PK",
            "si" to "si-LK",
            "sk" to "sk-SK",
            "sl" to "sl-SI",
            "so" to "so-SO",
            "es" to "es-ES",
            "su" to "su-ID",
            "sw" to "sw-KE",
            "sv" to "sv-SE",
            "sa" to "sa-IN",
            "nso" to "nso-ZA",
            "tl" to "tl-PH",
            "tg" to "tg-TJ",
            "ta" to "ta-IN",
            "te" to "te-IN",
            "th" to "th-TH",
            "tr" to "tr-TR",
            "ti" to "ti-ER",
            "ts" to "ts-ZA",
            "ak" to "ak-GH",
            "uk" to "uk-UA",
            "ur" to "ur-PK",
            "uz" to "uz-UZ",
            "vi" to "vi-VN",
            "cy" to "cy-GB",
            "xh" to "xh-ZA",
            "yi" to "yi-001",
            "yo" to "yo-NG",
            "zu" to "zu-ZA",
            "or" to "or-IN",
            "rw" to "rw-RW",
            "tt" to "tt-RU",
            "tk" to "tk-TM",
            "ug" to "ug-CN")


        if (langCodeMap.containsKey(input))
            lang = langCodeMap[input]!!

        isInput = true
        // The earlier recognizer is destroyed before a new one is created, so only one is bound at
        // a time.
        speechRecognizer?.destroy()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(applicationContext)
        speechRecognizer?.setRecognitionListener(recognitionListener)
        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang)
        // EXTRA_CALLING_PACKAGE receives the package name of this class.
        recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.javaClass.getPackage().name)
        recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now...")
        // Without a listener nothing would take its results, and it would hold the microphone
        // that the recognition activity below needs.
        if (recognitionListener != null) speechRecognizer?.startListening(recognizerIntent)

        try {
            // The same intent is launched as an activity, whose result arrives in
            // onActivityResult under depId.
            startActivityForResult(recognizerIntent!!, depId)
        } catch (error: Exception) {
            // This runs when starting the recognition activity throws, for example when no app
            // handles ACTION_RECOGNIZE_SPEECH. The user is sent to the text-to-speech settings
            // screen and shown the device error message.
            Log.e("Speech recognizer", error.toString())
            Log.e("Speech recognizer", error.toString())
            val intent = Intent()
            intent.setAction("com.android.settings.TTS_SETTINGS")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            Toast.makeText(applicationContext, getString(R.string.device_error), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Acts only on a successful result that carries at least one candidate. The first candidate,
     * the best ranked in EXTRA_RESULTS, is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                val resultsList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val recognizedText = resultsList?.getOrNull(0)
                if (recognizedText != null){
                    // Cancelling the previous job makes its coroutine stop when its IO work
                    // returns, so an older translation cannot be added after a newer one has
                    // started.
                    translatorExecution?.cancel()
                    translatorExecution = when (requestCode) {
                        // Partner results are translated from secondLang to firstLang and tagged
                        // PARTNER. Results for the other button go from firstLang to secondLang
                        // and are tagged ME. The fallback codes apply only when a field is null.
                        REQUEST_OK_PARTNER -> TranslatorExecution(
                            context = this@ChatActivity,
                            text = recognizedText,
                            fromLang = secondLang ?: "en",
                            toLang = firstLang ?: "fr",
                            type = ChatData.ChatType.PARTNER,
                            recyclerView = recyclerView!!,
                            adapter = adapter!!,
                            items = items!!,
                            emptyBox = emptyBox!!
                        )
                        REQUEST_OK_ME -> TranslatorExecution(
                            context = this@ChatActivity,
                            text = recognizedText,
                            fromLang = firstLang ?: "fr",
                            toLang = secondLang ?: "en",
                            type = ChatData.ChatType.ME,
                            recyclerView = recyclerView!!,
                            adapter = adapter!!,
                            items = items!!,
                            emptyBox = emptyBox!!
                        )
                        else -> null
                    }
                    translatorExecution?.execute()
                    isInput = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up language codes changed in LanguageActivity, so both labels and both button
        // images match the stored pair.
        setLanguageNames()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recognizer created in initViews or by the last voiceInput call.
        speechRecognizer?.destroy()
    }

    /**
     * Carries one recognized phrase through translation into the chat. It holds the activity's own
     * list, adapter and views, so what it adds appears directly in the activity's chat, and its
     * Job lets the activity cancel it.
     */
    class TranslatorExecution(
        private val context: Context,
        private val text: String,
        private val fromLang: String,
        private val toLang: String,
        private val type: ChatData.ChatType,
        private val recyclerView: RecyclerView,
        private val adapter: ChatAdapter,
        private val items: MutableList<ChatData>,
        private val emptyBox: View
    ) {
        private val job = Job()
        /**
         * Main dispatcher for the UI update. The blocking translation is moved to IO inside
         * execute.
         */
        private val scope = CoroutineScope(Dispatchers.Main + job)
        fun execute() {
            scope.launch {
                val result = withContext(Dispatchers.IO) {
                    translateText()
                }
                // An empty result adds no chat entry.
                if (result.isNotEmpty()) {
                    onTranslationSuccess(result)
                }
            }
        }

        /**
         * Runs on the IO dispatcher. The text is split into pieces of up to 300 and their
         * translations are joined in order; empty when no piece translated.
         */
        private fun translateText(): String {
            val list = Language.splitText(text, 300)
            var result = ""
            for (each in list) {
                result += LangJsonParser.translate(each, toLang, fromLang)!!
            }
            return result
        }

        /**
         * Example: a result of "Hola\n\n###dict..." keeps "Hola", and a result without that marker
         * is kept whole, trimmed.
         */
        private fun onTranslationSuccess(result: String) {
            // Keep only the part before the dictionary section
            var trimResult = result.split("\n\n###dict").firstOrNull()?.trim()
            if (trimResult == null) {
                trimResult = result
            }
            // The entry stores the spoken text, its translation, which side spoke and the source
            // language. The whole list is then given to the adapter, and the view scrolls to the
            // last entry.
            items.add(ChatData(text, trimResult, type, fromLang))
            adapter.setData(items)
            recyclerView.scrollToPosition(adapter.itemCount - 1)
            if (items.isNotEmpty()) {
                emptyBox.visibility = View.GONE
            } else {
                emptyBox.visibility = View.VISIBLE
            }
        }

        /**
         * Cancels only this execution's own Job, leaving the activity and other executions
         * untouched.
         */
        fun cancel() {
            job.cancel()
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun setLanguageNames() {
        // Defaults come from the device language. The first code is the device language, and the
        // second is es on an English device and en otherwise. Example: a German device starts with
        // de and en.
        var lang = Locale.getDefault().language
        var secLang: String
        secLang = if (lang == "en") {
            "es"
        } else {
            "en"
        }
        firstLang = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, lang)
        secondLang = FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, secLang)

        var langCodeText = firstLang
        var count = 0
        // langList and langCodeList are parallel arrays, so the matching index gives both the
        // display name and the code for the button image. A code missing from the array leaves
        // that label and image unchanged. Both checks run on every entry, so equal codes set both
        // sides.
        for (langCode in langCodeList) {
            if (langCode == langCodeText) {
                firstLangText!!.text = langList[count]
                MapLoader.loadIntoImg(this, btnVoicePartner!!, langCodeList[count])
            }
            if (langCode == secondLang) {
                secondLangText!!.text = langList[count]
                MapLoader.loadIntoImg(this, btnVoiceMe!!, langCodeList[count])
            }
            count++
        }
    }
}
