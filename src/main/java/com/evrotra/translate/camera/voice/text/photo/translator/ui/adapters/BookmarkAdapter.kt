/*
 * Shows saved translations in a RecyclerView and mixes native ad rows in among them.
 * getItemViewType picks one of three row types from the position, and onCreateViewHolder inflates
 * the layout that matches that type. onBindViewHolder then either loads an ad into an AdViewHolder
 * or fills an ItemViewHolder from items. For item rows it also wires the buttons to the
 * BookmarkListener, speech playback and the clipboard. Ads load only for non-premium users on a
 * validated connection; otherwise the ad row is collapsed to zero height.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.appizona.yehiahd.fastsave.FastSave
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.model.BookmarkData
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.utils.MapLoader

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The context is cast to Activity in onBindViewHolder, so it must be an Activity and not an
 * application context.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class BookmarkAdapter(
    var context: Context,
    var items: MutableList<BookmarkData>,
    var listener: BookmarkListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(items: MutableList<BookmarkData>) {

        // Keeps the caller's list object itself rather than a copy, so later changes the caller
        // makes to it show up here without a call.
        this.items = items
        // Redraws every row, since nothing tracks which entries changed.
        notifyDataSetChanged()
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }
    fun clear() {
        // Empties the shared list object in place, so any caller still holding the same list also
        // sees it empty.
        this.items.clear()
        notifyDataSetChanged()
    }

    /**
     * onItemDelete receives the bound item and its position at bind time; onItemClick receives the
     * trimmed input text and the item's uid.
     */
    interface BookmarkListener {
        fun onItemDelete(bookmarkData: BookmarkData?, pos: Int)
        fun onItemClick(text: String?, uid: Int)
    }

    override fun getItemCount(): Int {
        // Ad slots are counted inside this size rather than added to it.
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the ad holder; types 3 and 0 both get ItemViewHolder and differ only in the
        // layout inflated.
        return if (viewType == 1) {
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_history_ad, viewGroup, false).let {
                AdViewHolder(
                    it
                )
            }
        } else if(viewType == 3){
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_bookmark_blue, viewGroup, false).let {
                ItemViewHolder(
                    it
                )
            }
        }

        else {

            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_bookmark, viewGroup, false).let {
                ItemViewHolder(
                    it
                )
            }
        }
    }

    // Every sixth row is an ad slot; other odd rows use the blue layout
    override fun getItemViewType(position: Int): Int {
        // Position 5 gives type 1 (ad), position 3 gives type 3 (blue) and position 4 gives type
        // 0. Only odd indices can be ad slots, so the ad test must run before the odd test or ads
        // would render as blue rows. The position != 0 check can never fail, since (0 + 1) % 6 is 1.
        return if ((position + 1) % 6 == 0 && position != 0)
            1
        else if (position%2 != 0){
            3
        }
        else
            0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // A fresh CardView is inflated on each bind, so each ad load adds its own view to the
        // holder's frame.
        val inflatedView = (context as Activity).layoutInflater.inflate(R.layout.layout_native_ad, null) as CardView
        val premiumUser = FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)
        // This is the same test as getItemViewType, so the cast below matches the holder that type
        // 1 created.
        if ((position + 1) % 6 == 0 && position != 0) {

            val adViewHolder = viewHolder as AdViewHolder


                if (!premiumUser && isInternetAvailable(context)) {
                    // A holder hidden while offline is shown again.
                    adViewHolder.itemView.visibility = View.VISIBLE
                    // A recycled holder may have been collapsed to height 0 by hideAdCompletely,
                    // so the height is restored here.
                    adViewHolder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The load is asynchronous; this lambda runs only when an ad arrives, after
                    // the bind has returned.
                    val builder = AdLoader.Builder(
                        context, context.resources.getString(
                            R.string.native_id)).forNativeAd {
                        val unifiedNativeAdView = inflatedView.findViewById<NativeAdView>(R.id.unifiedNativeAdView)
                        populateUnifiedNativeAdView(it, unifiedNativeAdView)
                        // Clearing the frame first keeps only the newest ad view in the slot.
                        adViewHolder.frameLayout.removeAllViews()
                        adViewHolder.frameLayout.addView(inflatedView)
                        // The holder's previous ad is destroyed before the new one is stored, so
                        // each holder keeps at most one live ad.
                        adViewHolder.nativeAd?.destroy()
                        adViewHolder.nativeAd = it
                    }
                    val adLoader = builder.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    adViewHolder.itemView.visibility = View.GONE
                    // Hiding alone still leaves the row's size and margins, so the height and
                    // margins are zeroed as well.
                    hideAdCompletely(adViewHolder.itemView)
                }


        } else {

            val itemViewHolder = viewHolder as ItemViewHolder

            // The item is read at the raw adapter position, with no offset for ad rows.
            val item = items[position]
            val inputText = item.text.trim()
            val outputText =  item.textOutput.trim()


            // The first flag and label show langTrans, paired with the input text; the second pair
            // shows lang, paired with the output.
            MapLoader.loadIntoImg(context,itemViewHolder.firstFlag,item.langTrans)
            MapLoader.loadIntoImg(context,itemViewHolder.secFlag,item.lang)
            itemViewHolder.item_input.text = inputText
            itemViewHolder.item_output.text = outputText
            itemViewHolder.tv_flag_input.text = item.langTrans
            itemViewHolder.tv_flag_output.text = item.lang
            itemViewHolder.delete.setOnClickListener {
                // The position is captured at bind time and is not reread when the click happens.
                listener.onItemDelete(item, position)
            }
            itemViewHolder.itemView.setOnClickListener {
                listener.onItemClick(inputText, item.uid)
            }
            itemViewHolder.play.setOnClickListener {

                // Speaks the untrimmed output text in the output language.
                ChatAdapter.VolumeThread(context,item.lang,item.textOutput,120).start()
            }

            itemViewHolder.copy.setOnClickListener {
                saveToClipBoard(item.textOutput)
            }

        }
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false

        // Both capabilities are required, so a network the system has not validated counts as
        // offline.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun hideAdCompletely(item: View) {
        // This cast holds because RecyclerView's LayoutParams extends MarginLayoutParams.
        val params = item.layoutParams as MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        params.height = 0
        item.layoutParams = params
    }

    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, unifiedNativeAdView: NativeAdView) {
        val tv_headline = unifiedNativeAdView.findViewById<TextView>(R.id.contentad_headline)
        val bt_callToAction =
            unifiedNativeAdView.findViewById<Button>(R.id.contentad_call_to_action)
        val tv_advertiser = unifiedNativeAdView.findViewById<TextView>(R.id.contentad_advertiser)
        // The asset views are registered on the NativeAdView before setNativeAd is called at the
        // end.
        unifiedNativeAdView.headlineView = tv_headline
        unifiedNativeAdView.mediaView = unifiedNativeAdView.findViewById(R.id.contentad_image)
        unifiedNativeAdView.callToActionView = bt_callToAction
        unifiedNativeAdView.advertiserView = tv_advertiser
        unifiedNativeAdView.iconView = unifiedNativeAdView.findViewById(R.id.contentad_logo)
        // When a field is null, the layout's own default text stays in place.
        if (nativeAd.headline != null) {
            tv_headline.text = nativeAd.headline
        }
        if (nativeAd.callToAction != null) {
            bt_callToAction.text = nativeAd.callToAction
        }
        if (nativeAd.advertiser != null) {
            tv_advertiser.text = nativeAd.advertiser
        }
        // The icon is looked up again and set only if the view really is an ImageView.
        if (nativeAd.icon != null) {
            (unifiedNativeAdView.findViewById<View>(R.id.contentad_logo) as? ImageView)?.setImageDrawable(
                nativeAd.icon!!.drawable
            )
        }
        unifiedNativeAdView.setNativeAd(nativeAd)
    }

    private fun saveToClipBoard(text: String) {
        // Empty text returns early, so neither the clipboard nor the toast is touched.
        if (text == "")
            return
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is "translated text"; the clipboard holds only the plain text.
        val clip = ClipData.newPlainText("translated text", text)
        cm.setPrimaryClip(clip)

        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    inner class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder, not on every bind.
         */
        var item_input: TextView = view.findViewById(R.id.item_input)
        var item_output: TextView = view.findViewById(R.id.item_output)
        var tv_flag_input: TextView = view.findViewById(R.id.tv_first_lang)
        var tv_flag_output: TextView = view.findViewById(R.id.tv_sec_lang)
        var delete: ImageView = view.findViewById(R.id.delete)
        var play: ImageView = view.findViewById(R.id.img_play)
        var copy: ImageView = view.findViewById(R.id.img_copy)
        var firstFlag: CircleImageView = view.findViewById(R.id.first_img)
        var secFlag: CircleImageView = view.findViewById(R.id.sec_img)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var frameLayout: FrameLayout = itemView.findViewById(R.id.frameLayout)
        /**
         * Holds the last ad shown in this holder, so onBindViewHolder can destroy it when a newer
         * ad replaces it.
         */
        var nativeAd: NativeAd? = null
    }
}
