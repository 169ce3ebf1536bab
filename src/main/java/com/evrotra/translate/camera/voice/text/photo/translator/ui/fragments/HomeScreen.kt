/*
 * Shows the app's feature grid and routes each tap to a screen, putting an ad in front of the
 * screen unless the FastSave premium flag is set. initRecycler builds six HomeItemData entries,
 * and each entry's list index is the position handed to the adapter's click lambda. Interstitial
 * taps register an AdManagerListener on the MyApplication singleton and open the screen from its
 * callbacks, or at once when no interstitial can be requested. Rewarded taps store a target in
 * activityName. The RewardedAdListener registered in onStart reads that target when onResume finds
 * the rewarded-ad-viewed flag set, and onStop unregisters it.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.activity.HistoryActivity
import com.evrotra.translate.camera.voice.text.photo.translator.model.HomeItemData
import com.evrotra.translate.camera.voice.text.photo.translator.model.ItemType
import com.evrotra.translate.camera.voice.text.photo.translator.share.AdManagerListener
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.AdsHelper
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.BookmarksActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.ChatActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.DocumentActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.CameraActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.TranslatorActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.object_translator.ObjectTranslatorActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.HomeAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.BaseFragment

class HomeScreen : BaseFragment(R.layout.screen_home)  {
    /**
     * Filled by initData. The adapter and the span lookup both read it with !!, so it must be set
     * before the RecyclerView lays out.
     */
    var data: ArrayList<HomeItemData>? = null
    /**
     * Target kept between a rewarded-ad tap and onAdLoaded: "CAMERA", "CHAT" or
     * "OBJECT_TRANSLATOR". The empty start value matches no branch there, so nothing opens.
     */
    private var activityName: String = ""
    /**
     * Set in onAttach only when the host context is an Activity. onAdFailed reads it through
     * getAttachedActivity instead of requireActivity, so it never throws when detached.
     */
    private var activity: Activity? = null


    fun getAttachedActivity():Activity?{
        return activity
    }
    /**
     * Replaces the value onAttach stored; passing null makes onAdFailed skip its AdsHelper call.
     */
    fun setActivity(activity: Activity?){
        this.activity = activity
    }
     override fun onStart() {
         super.onStart()
         // Registering here pairs with the clear in onStop, and it puts the listener in place
         // before onResume checks the rewarded flag.
         initListener()

     }

    override fun onStop() {
        super.onStop()
        // Registered again in onStart; stopped, this fragment must not be held by the application.
        MyApplication.getInstance().setListener(null)
    }

    /**
     * Builds the grid from the given root view through initViews and initRecycler.
     */
    override fun initialize(rootView: View) {
        initViews(rootView)
        initClicks()

    }


    /**
     * The order is the click contract: 0 translator, 1 camera, 2 live chat, 3 ad tile, 4 object
     * translator, 5 bookmarks. Moving an entry changes which screen its tap opens. Each call
     * replaces the list with a new one. The camera and object entries, the two rewarded-ad taps,
     * are given ITEM_WITH_AD; the others use the three-argument form.
     */
    private fun initData() {
        data = ArrayList<HomeItemData>()
        data!!.add(HomeItemData(resources.getString(R.string.voice_translator_title), resources.getString(R.string.voice_translator_description), R.drawable.voice_main))
        data!!.add(HomeItemData(resources.getString(R.string.camera_translate), resources.getString(R.string.photo_translator_description), R.drawable.camera_main, ItemType.ITEM_WITH_AD))
        data!!.add(HomeItemData(resources.getString(R.string.speak_mode_title), resources.getString(R.string.speak_mode_description), R.drawable.livechat_main))
        data!!.add(HomeItemData("Ad","null",R.drawable.new_ads))
        data!!.add(HomeItemData(resources.getString(R.string.object_translator_title), resources.getString(R.string.object_translator_description), R.drawable.object_main, ItemType.ITEM_WITH_AD))
        data!!.add(HomeItemData(resources.getString(R.string.bookmarks_title), resources.getString(R.string.bookmarks_description), R.drawable.bookmarks_main))


    }

    private fun initClicks() {

    }

    private fun initViews(rootView: View) {
        initRecycler(rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.onCreate(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A "contentReceive" argument skips the grid and forwards the text straight to the
        // translator screen, once: it is removed so a recreated view does not forward it again.
        val contentReceiver = arguments?.getString("contentReceive", null)
        contentReceiver?.let {
            arguments?.remove("contentReceive")
            pushActivity(contentReceiver)
        }
    }

    /**
     * Builds an explicit intent for TranslatorActivity that carries the text under the same key it
     * arrived with; requireActivity throws if the fragment is not attached.
     */
    private fun pushActivity(contentReceiver: String) {
        val intent = Intent(requireActivity(), TranslatorActivity::class.java)
        intent.putExtra("contentReceive", contentReceiver)
        startActivity(intent)
    }

    private fun initRecycler(rootView: View) {
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler)
        initData()
        val adapter = HomeAdapter(requireContext(), data!!)
        // pos is the index into data. For example, a tap on the camera tile arrives as 1.
        adapter.setListener { pos: Int ->
            if (pos == 0) {
                    // Premium users skip the ad, and the return leaves the lambda so no later
                    // branch runs.
                    if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                      addActivity(TranslatorActivity::class.java)
                        return@setListener
                    }
                    // Both callbacks run the same reset as the false branch below: clear the
                    // listener and the stored interstitial, call loadAds, then open
                    // TranslatorActivity. The screen therefore opens whether the ad completes or
                    // fails.
                    MyApplication.getInstance().setAdManagerListener(
                        object : AdManagerListener {
                            override fun onComplete() {
                                MyApplication.getInstance().setAdManagerListener(null)
                                MyApplication.getInstance().setAdManagerInterstitialAd(null)
                                MyApplication.getInstance().loadAds()
                                addActivity(TranslatorActivity::class.java)

                            }

                            // On error the ad state is reset and the translator screen opened.
                            override fun onError() {
                                MyApplication.getInstance().setAdManagerListener(null)
                                MyApplication.getInstance().setAdManagerInterstitialAd(null)
                                MyApplication.getInstance().loadAds()
                                addActivity(TranslatorActivity::class.java)
                            }
                        }
                    )
                    // A false result runs that reset here and opens TranslatorActivity at once; on
                    // true, opening is left to the listener's callbacks.
                    if (!MyApplication.getInstance().requestNewInterstitial(requireActivity())) {
                        MyApplication.getInstance().setAdManagerListener(null)
                        MyApplication.getInstance().setAdManagerInterstitialAd(null)
                        MyApplication.getInstance().loadAds()
                        addActivity(TranslatorActivity::class.java)
                    }


            }
            if (pos == 1) {
if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
    addActivity(CameraActivity::class.java)
    return@setListener
}
                    // Stored before the request so that onAdLoaded, run from onResume, picks
                    // CameraActivity. If requestRewardedAd returns false, AdsHelper.onClickAds
                    // runs instead of a screen being opened here.
                    activityName = "CAMERA"
                    if (!MyApplication.getInstance().requestRewardedAd(requireActivity())) {
                        AdsHelper.onClickAds(requireActivity())
                    }

            }

            if (pos == 2) {
          if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
              addActivity(ChatActivity::class.java)
              return@setListener
          }
                // "CHAT" is stored even though this branch uses an interstitial, so a later resume
                // with the rewarded flag set would also open ChatActivity.
                activityName = "CHAT"
                MyApplication.getInstance().setAdManagerListener(object : AdManagerListener {
                    override fun onComplete() {
                        MyApplication.getInstance().setAdManagerListener(null)
                        MyApplication.getInstance().setAdManagerInterstitialAd(null)
                        MyApplication.getInstance().loadAds()
                        addActivity(ChatActivity::class.java)
                    }

                    override fun onError() {
                        MyApplication.getInstance().setAdManagerListener(null)
                        MyApplication.getInstance().setAdManagerInterstitialAd(null)
                        MyApplication.getInstance().loadAds()
                        addActivity(ChatActivity::class.java)
                    }

                })
                // On false, ChatActivity opens at once.
                if (
                    !MyApplication.getInstance().requestNewInterstitial(requireActivity())
                ) {
                    addActivity(ChatActivity::class.java)
                }
            }

            if (pos == 8) {
                    if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                        addActivity(DocumentActivity::class.java)
                        return@setListener
                    }
                    MyApplication.getInstance().setAdManagerListener(
                        object : AdManagerListener {
                            override fun onComplete() {
                                MyApplication.getInstance().setAdManagerListener(null)
                                MyApplication.getInstance().setAdManagerInterstitialAd(null)
                                MyApplication.getInstance().loadAds()
                                addActivity(DocumentActivity::class.java)
                            }

                            override fun onError() {
                                Log.d("Reward", "onError: ")
                                MyApplication.getInstance().setAdManagerListener(null)
                                MyApplication.getInstance().setAdManagerInterstitialAd(null)
                                MyApplication.getInstance().loadAds()
                                addActivity(DocumentActivity::class.java)
                            }
                        })
                    // On false, DocumentActivity opens at once.
                    if (!MyApplication.getInstance().requestNewInterstitial(requireActivity())) {
                        addActivity(DocumentActivity::class.java)
                    }


            }
            if (pos == 4) {
                if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                    addActivity(ObjectTranslatorActivity::class.java)
                    return@setListener
                }
                // Same rewarded route as the camera tile, with the target recorded as
                // "OBJECT_TRANSLATOR".
                activityName = "OBJECT_TRANSLATOR"
                if (!MyApplication.getInstance().requestRewardedAd(requireActivity())) {
                    AdsHelper.onClickAds(requireActivity())
                }
            }
            // Bookmarks opens with no ad for every user; the premium branch returns early with the
            // same result.
            if (pos == 5) {
                if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                    addActivity(BookmarksActivity::class.java)
                    return@setListener
                }
                addActivity(BookmarksActivity::class.java)
            }
            // History likewise opens with no ad whether or not the premium flag is set.
            if (pos == 7) {
                if (FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                    addActivity(HistoryActivity::class.java)
                    return@setListener
                }

                addActivity(HistoryActivity::class.java)
            }

        }

        // position indexes data directly, so data's size must match the adapter's item count. A
        // span count of 2 with span size 2 leaves one tile per row.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every item spans the full row
                return when (data!![position].itemType) {
                    ItemType.AD -> 2
                    else -> 2
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    /**
     * The flag is cleared before onAdLoaded runs, so a later resume does not open the screen
     * again. Example: tapping the object tile stores "OBJECT_TRANSLATOR"; on return the flag is
     * true, it is reset, and ObjectTranslatorActivity opens. If getListener returns null, nothing
     * opens.
     */
    override fun onResume() {
        super.onResume()
        if (MyApplication.getInstance().isRewardedAdViewed()) {
            MyApplication.getInstance().setRewardedAdViewed(false)
            val rewardedAdListener = MyApplication.getInstance().getListener()
            rewardedAdListener?.onAdLoaded()
        }
    }

    /**
     * onAdLoaded dispatches on activityName and ignores any other value. onAdFailed calls
     * AdsHelper.onClickAds only while the fragment is added and holds an Activity.
     */
    private fun initListener() {
        MyApplication.getInstance().setListener(object : MyApplication.RewardedAdListener {
            override fun onAdLoaded() {
                when (activityName) {
                    "OBJECT_TRANSLATOR" -> {
                        addActivity(ObjectTranslatorActivity::class.java)
                    }

                    "CHAT" -> {
                        addActivity(ChatActivity::class.java)
                    }

                    "CAMERA" -> {
                        addActivity(CameraActivity::class.java)
                    }
                }
            }

            override fun onAdFailed() {
                if (isAdded() && getAttachedActivity() != null) {
                    AdsHelper.onClickAds(getAttachedActivity()!!)
                }
            }
        })
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null for a non-Activity context instead of throwing
        // ClassCastException.
        activity = context as? Activity
    }


}
