/*
 * Shows a RecyclerView list that mixes String section labels with LangData language rows.
 * getItemViewType uses the item's class to pick a layout id, onCreateViewHolder inflates that
 * layout, and onBindViewHolder casts the item to match its holder. Each row shows a flag, name and
 * code. Depending on the row's download status, it also shows a stop, download or delete control
 * that confirms through DownloadDialog and then calls the activity's viewModel. The row whose code
 * equals the language stored for the active slot is highlighted, and LanguageDiffCallback decides
 * which rows change when a new list is submitted.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters

import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.activity.LanguageActivity
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.model.RemoteModelStatus
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.dialog.DownloadDialog
import com.evrotra.translate.camera.voice.text.photo.translator.utils.MapLoader

import de.hdodenhof.circleimageview.CircleImageView

class OfflineLanguageAdapter(
    private val languageActivity: LanguageActivity,
    private val premOnClick: (() -> Unit)? = null,
    private val updateListInvoke: ((Boolean) -> Unit)? = null
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(LanguageDiffCallback) {
    /**
     * Set by the caller and called with the row's LangData when any part of the row is tapped;
     * while null, row taps do nothing.
     */
    var onItemClick: ((LangData) -> Unit)? = null

    /**
     * Layout resource ids serve directly as view-type ints, so getItemViewType and
     * onCreateViewHolder agree without a separate constant set.
     */
    companion object {
        private val TYPE_ITEM = R.layout.lang_item
        private val TYPE_LABEL = R.layout.item_language_label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_LABEL)
            LabelViewHolder(parent.inflate(R.layout.item_language_label))
        else
            ViewHolder(parent.inflate(R.layout.lang_item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below depend on getItemViewType having chosen the holder from this same item,
        // so a String only ever reaches LabelViewHolder.
        val currentVal = currentList[position]
        when (holder) {
            is ViewHolder -> {
                holder.bind(currentVal as LangData)
            }
            is LabelViewHolder -> {
                holder.bind(currentVal as String)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every String is treated as a label and everything else as a language row, so the list
        // may hold only String and LangData items.
        return if (getItem(position) is String)
            TYPE_LABEL
        else
            TYPE_ITEM
    }

    /**
     * Only "zh-CN" is rewritten, to "zh"; every other code passes through unchanged, e.g. "es"
     * stays "es".
     */
    private fun normalizeCodeForMLKit(code: String): String =
        when (code) {
            "zh-CN" -> "zh"
            else -> code
        }

    /**
     * When selected_lang_pos is 1 it reads the first-slot code, defaulting to "en"; any other
     * value reads the second-slot code, defaulting to "es".
     */
    private fun selectedLang(): String {
        var selected_lang =
            if (MyApplication.selected_lang_pos == 1)
                FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, "en")
            else
                FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "es")
        return selected_lang!!
    }

    inner class ViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var ivLang: CircleImageView?
        private var tvLang: TextView?
        private var tvLangCode: TextView?
        private var langCheck: AppCompatImageView?
        private var btnStop: RelativeLayout? = null
        private var stopIcon: ImageView? = null
        private var progressBar: ProgressBar? = null
        var mainBox: LinearLayout? = null

        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        init {
            ivLang = itemView.findViewById(R.id.flag_img)
            tvLang = itemView.findViewById(R.id.item_input)
            tvLangCode = itemView.findViewById(R.id.item_result)
            langCheck = itemView.findViewById(R.id.langCheck)
            btnStop = itemView.findViewById(R.id.btn_stop)
            stopIcon = itemView.findViewById(R.id.stop_icon)
            progressBar = itemView.findViewById(R.id.progressBar_download)
            mainBox = itemView.findViewById(R.id.menu_item_card_view)
        }

        fun bind(data: LangData) {
            // Both controls are hidden first because holders are recycled, and a previous row's
            // status may have left them visible.
            langCheck?.visibility = View.GONE
            btnStop?.visibility = View.GONE
            itemView.setOnClickListener {
                onItemClick?.invoke(data)
            }
            MapLoader.loadIntoImg(itemView.context, ivLang!!, data.mLangCode)
            tvLang?.text = data.getName(itemView.context)
            tvLangCode?.text = "(${data.mLangCode})"
            // The trimmed code is used only for the highlight comparison; the flag and the
            // "(code)" label use the raw value.
            val code = data.mLangCode.trim()
            // The code label follows the activity's layout direction: END alignment in
            // right-to-left layouts, START otherwise.
            val isRTL =
                languageActivity.window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            Log.d("isRTL", "bind: $isRTL")
            if (isRTL)
                tvLangCode?.gravity = Gravity.END
            else
                tvLangCode?.gravity = Gravity.START
            // Yields the icon resource for langCheck, where 0 means no icon. NONE and LOADING give
            // 0, so the langCheck visibility line after this block hides that control again. In
            // the LOADING case only the stop button stays visible.
            val langIcon = when (data.status) {
                RemoteModelStatus.NONE -> {
                    0
                }
                RemoteModelStatus.LOADING -> {
                    btnStop?.visibility = View.VISIBLE
                    langCheck?.visibility = View.GONE
                    // After confirmation, stopping a download goes through the same deleteLanguage
                    // call as removing a finished model.
                    btnStop?.setOnClickListener {
                        DownloadDialog.downloadDialog(
                            languageActivity,
                            "stop",
                            null,
                            {
                                languageActivity.viewModel.deleteLanguage(data)
                            },
                            data
                        )
                    }
                    0
                }

                RemoteModelStatus.ABSENT -> {
                    langCheck?.visibility = View.VISIBLE
                    btnStop?.visibility = View.GONE
                    langCheck?.setOnClickListener {
                        DownloadDialog.downloadDialog(
                            languageActivity,
                            "download",
                            {
                                // On confirmation, a non-premium user gets premOnClick instead of
                                // a download. A premium user's request is sent as a copy carrying
                                // the normalized code, e.g. "zh-CN" becomes "zh", while the bound
                                // data keeps its original code.
                                val isPremiumUser =
                                    FastSave.getInstance()
                                        .getBoolean(MyApplication.PREMIUM_USER, false)
                                if (!isPremiumUser) {
                                    premOnClick?.invoke()
                                } else {
                                    val item = data.copy(
                                        mLangCode = normalizeCodeForMLKit(data.mLangCode)
                                    )
                                    languageActivity.viewModel.downloadLanguage(item)
                                }

                            },
                            null,
                            data
                        )
                    }
                    R.drawable.ic_cloud_download
                }
                RemoteModelStatus.DOWNLOADED -> {
                    langCheck?.visibility = View.VISIBLE
                    btnStop?.visibility = View.GONE
                    langCheck?.setOnClickListener {
                        DownloadDialog.downloadDialog(
                            languageActivity,
                            "delete",
                            null,
                            {
                                languageActivity.viewModel.deleteLanguage(data)
                            },
                            data
                        )
                    }
                    R.drawable.ic_downloaded
                }
            }
            // A resource id of 0 clears the image, so rows with NONE or LOADING status show no
            // leftover icon.
            langCheck?.setImageResource(langIcon)
            langCheck?.visibility = if (langIcon != 0) View.VISIBLE else View.GONE

            // The selected row gets elevation 8 and the selected background. Shadow colours are
            // set only on API 28+, where these setters exist. The else branch must restore the
            // plain background and zero elevation, because a recycled holder may have been
            // highlighted before.
            if (code == selectedLang()) {
                mainBox?.elevation = 8f
                mainBox?.background =
                    ContextCompat.getDrawable(languageActivity, R.drawable.selected_lang_item_bg)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mainBox?.outlineAmbientShadowColor =
                        ContextCompat.getColor(languageActivity, R.color.colorPrimary)
                    mainBox?.outlineSpotShadowColor =
                        ContextCompat.getColor(languageActivity, R.color.colorPrimary)
                }
            } else {
                mainBox?.background =
                    ContextCompat.getDrawable(languageActivity, R.drawable.lang_item_bg)
                mainBox?.elevation = 0f
            }

        }
    }

    /**
     * Holder for a section header row, which shows only the label text.
     */
    private inner class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var tvLabel: TextView? = itemView.findViewById(R.id.tv_label)
        fun bind(label: String) {
            Log.d("Labelsss", "bind: $label")
            tvLabel?.text = label

        }
    }


}

/** Rows match by code and section, labels by text; a changed status rebinds the row. */
private object LanguageDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * A row matches only when both its code and its isRecent flag match. For example, "en" in the
     * recent section and "en" in the full list count as separate items.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is LangData && newItem is LangData)
            oldItem.mLangCode == newItem.mLangCode && oldItem.isRecent == newItem.isRecent
        else oldItem == newItem

    /**
     * LangData is a data class (it is copied with copy), so equality covers every constructor
     * property, and any changed property, not only status, counts as changed content.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

/**
 * Passing the parent supplies layout params, and attachToRoot is false because RecyclerView
 * attaches the view itself.
 */
private fun ViewGroup.inflate(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)
