/*
 * Shows up to three translation history entries, each as its trimmed input text and trimmed
 * translated output in a trans_his_item row. setData swaps in a new list and may reverse it, which
 * decides which three entries the capped count exposes.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.model.HistoryData

import kotlin.math.min

class TransHistoryAdapter(
    var context: Context,
    var items: MutableList<HistoryData>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reverses the caller's list in place, and only when it has more than three entries:
     * [a,b,c,d,e] becomes [e,d,c,b,a], so the rows show e,d,c, while [a,b,c] stays as it is and
     * shows a,b,c.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: MutableList<HistoryData>) {
        this.items = items
        notifyDataSetChanged()
        if (this.items.size > 3) this.items.reverse()
    }

    // Shows at most three entries.
    override fun getItemCount(): Int = min(items.size, 3)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.trans_his_item, viewGroup, false)
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val holder = viewHolder as ItemViewHolder
        val data = items[position]
        // Trimming with it <= ' ' strips spaces and every control character, such as newlines and
        // tabs, from both ends.
        val input = data.text.trim { it <= ' ' }
        val output = data.textOutput.trim { it <= ' ' }
        holder.item_input.text = input
        holder.item_output.text = output

    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item_input: TextView = view.findViewById(R.id.tv_text)
        var item_output: TextView = view.findViewById(R.id.tv_result)
    }

}
