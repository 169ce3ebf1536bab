/*
 * Lists saved bookmarks from AppDatabase in a RecyclerView, with a placeholder row after every
 * full group of five, and lets the user open one, delete one or delete all. initRecycler is the
 * single load path: it builds a fresh list and BookmarkAdapter, queries the bookmark DAO off the
 * main thread and appends the chunks on the main thread. onResume, delete-all and onItemDelete
 * each call initRecycler again to rebuild the list. The activity also asks for notification
 * permission on API 33+, shows a banner for non-premium users and may request an interstitial on
 * resume.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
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
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ActivityBookmarksBinding
import com.evrotra.translate.camera.voice.text.photo.translator.local.AppDatabase
import com.evrotra.translate.camera.voice.text.photo.translator.model.BookmarkData
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.BookmarkAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.utils.DialogBuilder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BookmarksActivity : AppCompatActivity(), BookmarkAdapter.BookmarkListener {

    /**
     * Assigned in onCreate before onResume runs; initRecycler's callbacks and the click listeners
     * depend on it being initialized.
     */
    lateinit var binding: ActivityBookmarksBinding
    var adapter: BookmarkAdapter? = null
    var appDatabase: AppDatabase? = null
    /**
     * Replaced with a new instance on every initRecycler call; adapter positions index this list,
     * placeholder rows included.
     */
    var filteredData: ArrayList<BookmarkData>? = null
    /**
     * True when no request is made (below API 33 or already asked), otherwise the result of the
     * request.
     */
    var hasNotificationPermissionGranted = false

    /**
     * Registered as a field initializer because a result launcher must be registered before the
     * activity is started; onCreate launches it.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        hasNotificationPermissionGranted = isGranted
        if (!isGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On denial, while the system still offers a rationale, the POST_BOOKMARK flag is
                // stored so onCreate will not launch the request again.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    FastSave.getInstance().saveBoolean(MyApplication.POST_BOOKMARK, true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume lets the list pick up bookmarks changed while
        // TranslatorActivity was in front.
        initRecycler()
        //   ----------------------   Interstitial Call -------------------------------
        MyApplication.getInstance().restartInterstitialListener()
        // NOT_SHOW_AD is read and then set to true, so one resume may request an interstitial and
        // later resumes skip it until the flag is false again.
        if (!MainActivity.NOT_SHOW_AD) {
            if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false))
                MyApplication.getInstance().requestNewInterstitial(this@BookmarksActivity)
        }
        MainActivity.NOT_SHOW_AD = true

        // filteredData was just assigned by initRecycler, so the !! holds; the count covers only
        // chunks already delivered.
        if (filteredData?.size!! > 0) {
            binding!!.historyEmpty.visibility = View.GONE
            binding!!.content.deleteAll.visibility = View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // With the decor no longer fitting system windows, the content root is padded by the
        // status-bar top and navigation-bar bottom so views are not drawn under them; insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val systemNavBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, systemBar.top, 0, systemNavBar.bottom)
            return@setOnApplyWindowInsetsListener insets
        }
        // POST_BOOKMARK is saved right after launching, so the prompt is shown at most once while
        // that flag stays stored; below API 33 there is no runtime notification permission, so it
        // counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !FastSave.getInstance().getBoolean(MyApplication.POST_BOOKMARK, false)) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            FastSave.getInstance().saveBoolean(MyApplication.POST_BOOKMARK, true)
        } else hasNotificationPermissionGranted = true

        binding = ActivityBookmarksBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Must be set before onResume calls initRecycler, which dereferences appDatabase with !!.
        appDatabase = AppDatabase.getDatabase(this)
        binding?.content?.title?.text = resources.getString(R.string.bookmarks)

        binding!!.rvHistorylist.hasFixedSize()
        binding!!.rvHistorylist.setLayoutManager(LinearLayoutManager(this))

        initViews()
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initViews() {
        binding?.content?.back!!.setOnClickListener {
            // is_text goes back to false when leaving by the back button; onItemClick sets it true
            // before opening the translator.
            FastSave.getInstance().saveBoolean("is_text", false)
            onBackPressed()
        }
        if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
            addBanner()
        } else {
            // INVISIBLE rather than GONE keeps the banner's space in the layout for premium users.
            binding!!.layoutViewAdd.visibility = View.INVISIBLE
        }
        binding!!.content.deleteAll.setOnClickListener {
            // The dialog appears only when rows exist; its callback clears the adapter, deletes
            // every row through the DAO, then rebuilds through initRecycler, which installs a new
            // adapter.
            if (filteredData!!.size > 0) {
                val builder = DialogBuilder(
                    getString(R.string.header_bookmarks),
                    getString(R.string.content_bookmarks)
                )
                builder.build(this) {
                    adapter?.clear()
                    appDatabase!!.bookmarkDao().deleteAll()
                    initRecycler()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initRecycler() {
        // The adapter and onNext share this one list, so rows appended later are the rows the
        // adapter shows after setData.
        filteredData = ArrayList()
        val adapter = BookmarkAdapter(this, filteredData!!, this)
        // Deferred, so the query itself runs on the io scheduler.
        Observable.defer { Observable.fromIterable(appDatabase!!.bookmarkDao().all) }
            .subscribeOn(Schedulers.io())
            .buffer(5)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<BookmarkData>> {
                override fun onSubscribe(d: Disposable) {}
                // Runs on the main thread, so touching views and the shared list here needs no
                // extra synchronization.
                override fun onNext(list: List<BookmarkData>) {
                    binding.historyEmpty.visibility = View.GONE
                    filteredData!!.addAll(list)
                    showOrInvisible(
                        binding.content.deleteAll,
                        filteredData!!.size > 0
                    )
                    // an ad placeholder follows every full chunk of five bookmarks
                    if (list.size == 5) {
                        // Example: 12 bookmarks arrive as 5, 5 and 2, giving 14 rows with
                        // placeholders at indexes 5 and 11; 10 bookmarks end with a placeholder
                        // after the second chunk.
                        filteredData!!.add(BookmarkData("ad", "", "", ""))
                    }
                    adapter.setData(filteredData!!)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        // Installed right away, before the query delivers anything; each chunk then reaches it
        // through setData.
        this.adapter = adapter
        binding!!.rvHistorylist.adapter = adapter
        adapter.notifyDataSetChanged()
        Log.d("Book", "initRecycler: " + filteredData!!.size)
        // This runs just after subscribing, so the list may still be empty while the query is in
        // flight; onNext later hides the empty view and sets delete-all visibility again as chunks
        // arrive.
        if (filteredData!!.size == 0) {
            binding!!.historyEmpty.visibility = View.VISIBLE
            binding!!.content.deleteAll.visibility = View.INVISIBLE
        } else if (filteredData?.size!! > 0) {
            binding!!.historyEmpty.visibility = View.GONE
            binding!!.content.deleteAll.visibility = View.VISIBLE
        }
    }

    private fun showOrInvisible(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun addBanner() {
        val adContainer = findViewById<FrameLayout>(R.id.layoutViewAdd)
        // Repeated calls therefore never stack more than one banner in the container.
        adContainer.removeAllViews() // clear old/failed ad

        val adView = AdView(this)
        adView.adUnitId = getString(R.string.banner_id)

        adContainer.addView(adView)

        // Posted so the container has been laid out and its width is known when the size is
        // computed.
        adContainer.post {
            val adSize = getAdaptiveAdSize(adContainer)
            adView.setAdSize(adSize)
            adView.loadAd(AdRequest.Builder().build())

            // The container is hidden when loading fails and shown again once an ad loads.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adContainer.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    adContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getAdaptiveAdSize(adContainer: FrameLayout): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = adContainer.width.toFloat()
        // Before layout the container reports width 0, so the full screen width is used instead.
        if (adWidthPixels <= 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // The adaptive size API takes dp; for example 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * pos indexes filteredData, so it also counts placeholder rows; bookmarkData must be non-null.
     */
    override fun onItemDelete(bookmarkData: BookmarkData?, pos: Int) {
        appDatabase!!.bookmarkDao().delete(bookmarkData!!.uid)
        filteredData!!.removeAt(pos)

        // shift items so the ad placeholders stay at every sixth position
        for (i in pos until filteredData!!.size) {
            // Placeholders sit where (i + 1) % 6 == 0; after a removal each shifts down one,
            // landing where (i + 2) % 6 == 0, and is moved one slot forward, e.g. deleting index 0
            // of 14 rows moves placeholders from 4 to 5 and from 10 to 11.
            if ((i + 2) % 6 == 0) {
                val dataItem = filteredData!![i]
                filteredData!!.removeAt(i)
                // After removeAt the list is one shorter, so a moved row that was last is not put
                // back.
                if (i + 1 <= filteredData!!.size) {
                    filteredData!!.add(i + 1, dataItem)
                }
            }
        }

        adapter?.setData(filteredData!!)
        // initRecycler then re-reads the database and replaces both list and adapter, so the
        // reordered list is shown only until that reload.
        initRecycler()
        adapter?.notifyDataSetChanged()
    }

    override fun onItemClick(text: String?, uid: Int) {
        val intent = Intent(this@BookmarksActivity, TranslatorActivity::class.java)
        intent.putExtra("text1", text)
        intent.putExtra("taal", "1")
        intent.putExtra("uid", uid)
        intent.putExtra("type", 2)
        intent.putExtra("bookmark", true)
        // is_text is set true before TranslatorActivity starts with the bookmark text, its uid,
        // type 2 and the bookmark flag.
        FastSave.getInstance().saveBoolean("is_text", true)
        this@BookmarksActivity.startActivity(intent)
    }
}
