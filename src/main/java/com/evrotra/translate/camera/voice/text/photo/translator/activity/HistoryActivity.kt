/*
 * Shows the saved translation history from the local database, with a banner ad for non-premium
 * users and a one-time notification permission prompt. `onCreate` sets up insets, locale, binding,
 * the ad and the delete-all button, then `initRv` reads every history row, streams them in groups
 * of five into `filteredData` with an "ad" marker after each full group, and hands that list to
 * `HistoryAdapter`. Delete callbacks from the adapter remove the row from the database and then
 * rebuild the list through `initRv`. Tapping an entry opens `TranslatorActivity` with the entry's
 * text and uid, setting the FastSave "is_text" flag that `onBackPressed` clears.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.activity

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.appizona.yehiahd.fastsave.FastSave
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ActivityHistoryBinding
import com.evrotra.translate.camera.voice.text.photo.translator.local.AppDatabase
import com.evrotra.translate.camera.voice.text.photo.translator.model.HistoryData
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.MainActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.TranslatorActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.HistoryAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.utils.DialogBuilder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HistoryActivity :  AppCompatActivity(), HistoryAdapter.HistoryListener {
    private var sharedPrefs: SharedPreferences? = null
    var deleteAll: ImageView? = null
    lateinit var binding: ActivityHistoryBinding
    var adapter: HistoryAdapter? = null
    var appDatabase: AppDatabase? = null
    /**
     * Holds history rows mixed with "ad" marker entries, so adapter positions index it directly,
     * as `onItemDelete` relies on; it is replaced by a new list on every `initRv` call.
     */
    var filteredData: ArrayList<HistoryData>? = null
    var hasNotificationPermissionGranted = false

    override fun onResume() {
        super.onResume()
        MyApplication.instance.restartInterstitialListener()
        // An interstitial is requested only when `NOT_SHOW_AD` is false and the user is not
        // premium.
        if (!MainActivity.NOT_SHOW_AD && !FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            MyApplication.instance.requestNewInterstitial(this)
        }
        // Setting the flag after the check means the next resume skips the request until the flag
        // is false again.
        MainActivity.NOT_SHOW_AD = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement,false)
        WindowCompat.setDecorFitsSystemWindows(window,false)
        // Edge-to-edge is opted out of and the decor no longer fits system windows, so the content
        // root is padded by the status-bar top and navigation-bar bottom insets to keep views out
        // from under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)){v,windowInsets ->
            v.setPadding(
                0,windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                0,windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }
        LocaleHelper.onCreate(this)
        requestNotificationPermission()
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appDatabase = AppDatabase.getDatabase(this)
        binding.content.title.text = resources.getString(R.string.history)
            if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                addBanner()
            } else
                binding.layoutViewAdd.visibility = View.INVISIBLE
        binding.rvHistorylist.hasFixedSize()
        binding.rvHistorylist.layoutManager = LinearLayoutManager(this)
        binding.content.back.setOnClickListener {
            setResult(RESULT_BACK_BUTTON_CLICKED)
            onBackPressed()
        }
        initRv()
        binding.content.deleteAll.setOnClickListener {
            // `filteredData` is set by `initRv` before this listener can fire; its size also
            // counts ad markers.
            if (filteredData!!.size > 0) {
                DialogBuilder(
                    getString(R.string.header_history),
                    getString(R.string.content_history)
                ).build(this){
                    // On confirmation every row is deleted, then `initRv` builds an empty list and
                    // a fresh adapter.
                    adapter?.clear()
                    appDatabase?.historyDao()?.deleteAll()
                    initRv()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        hasNotificationPermissionGranted = isGranted
        if (!isGranted) {
            // A denial that can still show a rationale also sets `POST_HISTORY`, so the prompt is
            // not launched again from here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                FastSave.getInstance().saveBoolean(MyApplication.POST_HISTORY, true)
            }
        }
    }

    private fun requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so they count as granted; the
        // flag is saved right after launching so the system dialog is requested at most once while
        // it stays set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || FastSave.getInstance().getBoolean(MyApplication.POST_HISTORY, false)) {
            hasNotificationPermissionGranted = true
        } else {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            FastSave.getInstance().saveBoolean(MyApplication.POST_HISTORY, true)
        }
    }


    private fun initRv() {
        filteredData = ArrayList()
        // `getAll` runs on the calling thread; only the emission below moves to the io scheduler,
        // and a null database makes `allData!!` throw.
        val allData = appDatabase?.historyDao()?.getAll()

        Observable.fromIterable(allData!!)
            .subscribeOn(Schedulers.io())
            .buffer(5)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<HistoryData>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(list: List<HistoryData>) {
                    binding.historyEmpty.visibility = View.GONE
                    filteredData!!.addAll(list)
                    binding.content.deleteAll.showOrInvisible(filteredData!!.size > 0)
                    // A full page of five entries is followed by an ad placeholder
                    if (list.size == 5) {
                        filteredData!!.add(HistoryData("ad", "", "", ""))
                    }
                    // `adapter!!` is safe here because these callbacks are posted to the main
                    // thread and cannot run until `initRv` has returned and assigned the adapter.
                    adapter!!.setData(filteredData!!)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

        // The subscription has delivered nothing yet, so the list is still empty here and the
        // empty view shows until the first `onNext` hides it.
        adapter = HistoryAdapter(this, filteredData!!, this)
        binding.rvHistorylist.adapter = adapter
        if (filteredData!!.size > 0) {
            binding.historyEmpty.visibility = View.GONE
            binding.content.deleteAll.visibility = View.VISIBLE
        } else {
            binding.historyEmpty.visibility = View.VISIBLE
            binding.content.deleteAll.visibility = View.INVISIBLE
        }
    }

    private fun View.showOrInvisible(show: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onBackPressed() {
        // Clears the flag that `onItemClick` sets before opening the translator.
        FastSave.getInstance().saveBoolean("is_text", false)
        finish()
        super.onBackPressed()
    }

    private fun addBanner() {
        val adContainerView = findViewById<FrameLayout>(R.id.layoutViewAdd)
        adContainerView.removeAllViews()
        val adView = AdView(this)
        adView.adUnitId = getString(R.string.banner_id)
        adContainerView.addView(adView)
        // Sizing is deferred until after layout so the container's measured width is available.
        adContainerView.post {
            adView.setAdSize(getAdaptiveAdSize(adContainerView))
            adView.loadAd(AdRequest.Builder().build())
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    adContainerView.visibility = View.GONE
                }
                override fun onAdLoaded() {
                    adContainerView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getAdaptiveAdSize(adContainer: FrameLayout): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        // Falls back to the screen width when the container has not been measured; for example
        // 1080 px at density 2.75 gives a 392 dp ad width.
        val adWidthPixels = adContainer.width.takeIf { it > 0 } ?: outMetrics.widthPixels
        val density = outMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * `pos` is an index into `filteredData`, ad markers included, and a null `historyData` makes
     * the uid lookup throw.
     */
    override fun onItemDelete(historyData: HistoryData?, pos: Int) {
        binding.historyEmpty.visibility = View.INVISIBLE
        appDatabase?.historyDao()?.delete(historyData!!.uid)
        this.filteredData!!.removeAt(pos)
        // Removing a row shifts the following ad marker one slot left, and each index with (i+2)%6
        // == 0 (4, 10, 16…) moves its element one slot right. For example, deleting position 0
        // puts the first ad at index 4, and this loop moves it back to 5. An element at the list
        // end is dropped when `i+1` would exceed the new size.
        for (i in pos until filteredData!!.size) {
            if ((i+2)%6 == 0) {
                val temp = filteredData!![i]
                filteredData!!.removeAt(i)
                if (i+1 <= filteredData!!.size) {
                    filteredData!!.add(i+1, temp)
                }
            }
        }
        adapter?.setData(filteredData!!)
        // The list is then rebuilt from the database anyway, replacing the adapter set just above.
        initRv()
        adapter?.notifyDataSetChanged()
    }

    override fun onItemClick(text: String?, uid: Int) {
        val intent = Intent(this, TranslatorActivity::class.java)
        intent.putExtra("text1", text)
        intent.putExtra("taal", "1")
        intent.putExtra("uid", uid)
        // The "taal", "type" and "bookmark" extras are fixed, so only the text and uid vary per
        // entry.
        intent.putExtra("type", 1)
        intent.putExtra("bookmark", true)
        FastSave.getInstance().saveBoolean("is_text", true)
        startActivity(intent)
    }




    companion object {
        /**
         * Result code set when the toolbar back button closes this screen.
         */
        const val RESULT_BACK_BUTTON_CLICKED = 100
        const val TAG = "HISTORY"
    }
}
