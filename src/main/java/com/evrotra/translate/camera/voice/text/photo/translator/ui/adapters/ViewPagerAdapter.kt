/*
 * Fills pager pages from a list that mixes PremImage and PremIcon entries, binding each into an
 * ItemPremBinding whose image view and two icon views are set by entry type. PremImage shows its
 * icon in iconItem and PremIcon shows it in iconItem2. Both branches set the visibility of both
 * icon views, so a recycled page keeps nothing from its last entry.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ItemPremBinding
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.PremIcon
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.PremImage

class ViewPagerAdapter(
    private val list: List<Any>,
    private val context: Context,
    private val isBoarding: Boolean
) :
    RecyclerView.Adapter<ViewPagerAdapter.ViewPagerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
        // Inflates with the constructor's context rather than the parent's.
        return ViewPagerHolder(ItemPremBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
        val item = list[position]
        // Entries of any other type match no branch, so their views are left as the last bind set
        // them.
        when (item) {
            is PremImage -> {
                // With isBoarding true, the first page hides its iconItem while still loading the
                // icon resource into it.
                if (position == 0 && isBoarding) {
                    holder.itemHolderBinding.iconItem.visibility = View.INVISIBLE
                } else {
                    holder.itemHolderBinding.iconItem.visibility = View.VISIBLE
                }
                holder.itemHolderBinding.imgItem.setImageResource(item.image)
                holder.itemHolderBinding.iconItem.setImageResource(item.icon)
                holder.itemHolderBinding.iconItem2.visibility = View.INVISIBLE
            }
            is PremIcon -> {
                holder.itemHolderBinding.imgItem.setImageResource(item.image)
                holder.itemHolderBinding.iconItem.visibility = View.INVISIBLE
                holder.itemHolderBinding.iconItem2.setImageResource(item.icon)
                holder.itemHolderBinding.iconItem2.visibility = View.VISIBLE

            }
        }
    }

    class ViewPagerHolder(var itemHolderBinding: ItemPremBinding) :
        RecyclerView.ViewHolder(itemHolderBinding.root)
}
