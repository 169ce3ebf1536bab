/*
 * Shows translation history rows in a RecyclerView, with native ad rows mixed in at fixed
 * positions. getItemViewType picks a layout for each position, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder repeats the same ad test, so ad positions get an AdViewHolder
 * and all other positions get an ItemViewHolder; the two tests must stay in step or the holder
 * casts fail. Item rows pass delete and click events to HistoryListener and can speak or copy the
 * translation themselves. Ad rows load only for non-premium users with validated internet;
 * otherwise they collapse to zero height.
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
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.model.HistoryData
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.utils.MapLoader

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The context must be an Activity, because onBindViewHolder casts it to get a layout inflater.
 */
class HistoryAdapter(
    var context: Context,
    var items: MutableList<HistoryData>,
    var listener: HistoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps the list reference without copying it, then redraws every row.
     */
    fun setData(items: MutableList<HistoryData>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Empties the list in place, so the caller's list that was passed in is cleared as well.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * onItemClick receives the trimmed input text and uid; onItemDelete receives the item and the
     * position it was bound at.
     */
    interface HistoryListener {
        fun onItemClick(text: String?, uid: Int)
        fun onItemDelete(historyData: HistoryData?, pos: Int)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view types come from getItemViewType: 1 is an ad, 3 is the blue style, and any other
     * value is the regular style.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> { // Ad View
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_history_ad, viewGroup, false)
                AdViewHolder(view)
            }
            3 -> { // Blue View
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_history_blue, viewGroup, false)
                ItemViewHolder(view)
            }
            else -> { // Regular Item View
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_history, viewGroup, false)
                ItemViewHolder(view)
            }
        }
    }

    /**
     * The ad check runs first. For example, position 5 gives (5+1)%6 == 0, so it returns 1 even
     * though 5 is odd. Position 3 returns 3 and position 4 returns 0. Ads therefore land at 5, 11,
     * 17 and so on.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            (position + 1) % 6 == 0 && position != 0 -> 1 // Ad every 6 items, excluding position 0
            position % 2 != 0 -> 3 // Alternate between two styles
            else -> 0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A new ad card is inflated on every bind, before the row type is known; it is attached
        // only if an ad loads.
        val adView = (context as Activity).layoutInflater
            .inflate(R.layout.layout_native_ad, null) as CardView

        // The premium flag is read again on every bind and defaults to false when unset.
        val isPremium = FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)

        // This must match the ad condition in getItemViewType, or the cast below meets the wrong
        // holder type.
        if ((position + 1) % 6 == 0 && position != 0) {
            val holder = viewHolder as AdViewHolder
            if (!isPremium && isInternetAvailable(context)) {
                // A holder hidden while offline is shown again.
                holder.itemView.visibility = View.VISIBLE
                // Restores the height that hideAdCompletely may have set to zero.
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The ad loads asynchronously. When it arrives, the callback replaces the frame's
                // content, destroys the ad this holder held before and keeps the new one so a
                // later load can destroy it.
                AdLoader.Builder(context, context.resources.getString(R.string.native_id))
                    .forNativeAd { ad ->
                        val nativeAdView = adView.findViewById<NativeAdView>(R.id.unifiedNativeAdView)
                        populateUnifiedNativeAdView(ad, nativeAdView)
                        holder.frameLayout.removeAllViews()
                        holder.frameLayout.addView(adView)
                        holder.nativeAd?.destroy()
                        holder.nativeAd = ad
                    }
                    .build()
                    .loadAd(AdRequest.Builder().build())
            } else {
                holder.itemView.visibility = View.GONE
                // GONE alone can leave the row's margins and height set, so both are zeroed as
                // well.
                hideAdCompletely(holder.itemView)
            }
        } else {
            val holder = viewHolder as ItemViewHolder
            // The adapter position is used directly as the list index.
            val historyData = items[position]
            // Trimming with it <= ' ' strips both whitespace and control characters from each end.
            val item_input = historyData.text.trim { it <= ' ' }
            val item_output = historyData.textOutput.trim { it <= ' ' }

            MapLoader.loadIntoImg(context, holder.firstFlag, historyData.lang)
            MapLoader.loadIntoImg(context, holder.secFlag, historyData.langTrans)

            holder.item_input.text = item_input
            holder.item_output.text = item_output
            holder.tv_flag_input.text = historyData.lang
            holder.tv_flag_output.text = historyData.langTrans

            // The position is captured at bind time and passed unchanged to the listener.
            holder.delete.setOnClickListener { listener.onItemDelete(historyData, position) }
            holder.itemView.setOnClickListener { listener.onItemClick(item_input, historyData.uid) }
            // Speaks the untrimmed output text in the target language on a new
            // ChatAdapter.VolumeThread, passing 120 through.
            holder.play.setOnClickListener { ChatAdapter.VolumeThread(context, historyData.langTrans, historyData.textOutput, 120).start() }
            holder.copy.setOnClickListener { saveToClipBoard(historyData.textOutput) }
        }
    }

    /**
     * Returns true only when the active network reports both internet access and validation; with
     * no active network or no capabilities it returns false.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun hideAdCompletely(view: View) {
        // Casting here assumes the ad row's layout params support margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        params.height = 0
        view.layoutParams = params
    }

    /**
     * Registering each view with the NativeAdView lets the ads SDK track it. Only the assets the
     * ad provides are filled in, and setNativeAd is called last, after all views are registered.
     */
    private fun populateUnifiedNativeAdView(ad: NativeAd, adView: NativeAdView) {
        val headlineView = adView.findViewById<TextView>(R.id.contentad_headline)
        val callToAction = adView.findViewById<Button>(R.id.contentad_call_to_action)
        val advertiserView = adView.findViewById<TextView>(R.id.contentad_advertiser)

        adView.headlineView = headlineView
        adView.mediaView = adView.findViewById<MediaView>(R.id.contentad_image)
        adView.callToActionView = callToAction
        adView.advertiserView = advertiserView
        adView.iconView = adView.findViewById(R.id.contentad_logo)

        ad.headline?.let { headlineView.text = it }
        ad.callToAction?.let { callToAction.text = it }
        ad.advertiser?.let { advertiserView.text = it }
        ad.icon?.let {
            (adView.findViewById<View>(R.id.contentad_logo) as? ImageView)?.setImageDrawable(it.drawable)
        }

        adView.setNativeAd(ad)
    }

    private fun saveToClipBoard(text_copy: String) {
        // Empty text leaves the clipboard untouched and shows no toast.
        if (text_copy.isEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("translated text", text_copy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * nativeAd holds the ad currently shown, so the next load in this holder can destroy it.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var frameLayout: FrameLayout = itemView.findViewById(R.id.frameLayout)
        var nativeAd: NativeAd? = null
    }

    /**
     * Each view is looked up once when the holder is created and then reused on every bind.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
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
}
