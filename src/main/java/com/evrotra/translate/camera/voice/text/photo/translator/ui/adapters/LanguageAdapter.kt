/*
 * Shows a list of languages as RecyclerView rows, each with the language name, its code in
 * parentheses and a flag image, and highlights the row whose code equals currentLang. A tap on a
 * row hands that row's LangData to the listener lambda. The filter method clears the list the
 * adapter was built with and refills it from the copy made at construction, then redraws every
 * row. As a result, onBindViewHolder and getItemCount always see the currently filtered items.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.utils.MapLoader
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class LanguageAdapter(
    var activity: Activity,
    private var list: MutableList<LangData>,
    private var currentLang: String = "",
    private var onClickListener: OnClickListener? = null,
    var listener: ((LangData) -> Unit)? = null
) : RecyclerView.Adapter<LanguageAdapter.ItemViewHolder>() {
    // Unfiltered copy of the items, used to rebuild the list in filter
    var mRecyclerViewItems: List<LangData>? = null
    var context: Activity
    override fun getItemCount(): Int {
        return list.size
    }

    init {
        mRecyclerViewItems = ArrayList(list)
        this.context = activity
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): ItemViewHolder {
        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.lang_item, viewGroup, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(
        itemViewHolder: ItemViewHolder, position: Int
    ) {
        // The position indexes the filtered list, not the unfiltered copy.
        val langData = list[position]
        itemViewHolder.download_icon.visibility = View.GONE
        val lang = langData.mLang.trim()
        val lang_code = langData.mLangCode.trim()
        itemViewHolder.item_input.text = lang
        itemViewHolder.item_result.text = "($lang_code)"
        MapLoader.loadIntoImg(activity, itemViewHolder.imgFlag, lang_code)

        // The code is trimmed before the comparison but currentLang is not, so a code of " en "
        // still selects the row when currentLang is "en".
        if (lang_code == currentLang) {
            itemViewHolder.cardView.elevation = 8f
            itemViewHolder.cardView.background =
                ContextCompat.getDrawable(activity, R.drawable.selected_lang_item_bg)
            // Shadow colours can only be set from API 28. Below that, only the background and
            // elevation mark the selection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                itemViewHolder.cardView.outlineAmbientShadowColor =
                    ContextCompat.getColor(activity, R.color.colorPrimary)
                itemViewHolder.cardView.outlineSpotShadowColor =
                    ContextCompat.getColor(activity, R.color.colorPrimary)
            }
        } else {
            // Both background and elevation are reset because recycled holders may still carry the
            // selected styling from another row.
            itemViewHolder.cardView.background =
                ContextCompat.getDrawable(activity, R.drawable.lang_item_bg)
            itemViewHolder.cardView.elevation = 0f
        }

        // The listener is read at tap time, so assigning a new listener affects rows that are
        // already bound. A null listener makes taps do nothing.
        itemViewHolder.cardView.setOnClickListener {
            listener?.invoke(langData)
        }
    }

    fun filter(queryString: String) {
        // Spaces are stripped from the query and from the names it is compared with, so "en glish"
        // still matches "English" and a name with a space matches when typed in full.
        val query = queryString.replace(" ", "").lowercase(Locale.getDefault())
        list.clear()
        // An empty query, including one made only of spaces, restores every item.
        if (query.isEmpty()) {

            list.addAll(mRecyclerViewItems!!)
        } else {
            for (item in mRecyclerViewItems!!) {
                // Spaces are removed from names but not from codes, so the query "en" matches the
                // code "en" and any name containing "en".
                if (item.mLang.replace(" ", "").lowercase(Locale.getDefault())
                        .contains(query) || item.mLangCode.lowercase(Locale.getDefault())
                        .contains(query)
                ) {
                    list.add(item)
                }
            }
        }
        // A full refresh is used because filtering can both remove and add rows.
        notifyDataSetChanged()
    }

    /**
     * Looks up each view once when a row is inflated, so binding does not search the layout again.
     */
    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cardView: LinearLayout
        val item_input: TextView
        val item_result: TextView
        val imgFlag: CircleImageView
        val download_icon: AppCompatImageView

        init {
            cardView = itemView.findViewById(R.id.menu_item_card_view)
            item_input = itemView.findViewById(R.id.item_input)
            item_result = itemView.findViewById(R.id.item_result)
            imgFlag = itemView.findViewById(R.id.flag_img)
            download_icon = itemView.findViewById(R.id.langCheck)
        }
    }

    interface OnClickListener {
        fun onCallBackListener()
    }
}
