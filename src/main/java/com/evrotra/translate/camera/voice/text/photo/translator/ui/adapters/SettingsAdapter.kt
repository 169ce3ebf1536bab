/*
 * Lists a fixed set of SettingsMenu entries, each shown with an icon and a title from a string
 * resource. The TRANSLATION_VOICE_ACTING entry shows a switch tied to the IS_LISTEN_TEXT
 * preference (default true), and tapping that row flips and saves the preference. Every other
 * entry shows a next arrow and passes its item to action when tapped.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.SettingsItemBinding
import com.evrotra.translate.camera.voice.text.photo.translator.model.SettingsMenu
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication

class SettingsAdapter(
    private val list: List<SettingsMenu>,
    val action: ((item: SettingsMenu) -> Any)? = null) :
    RecyclerView.Adapter<SettingsAdapter.SettingsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsHolder {
        val v = SettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SettingsHolder, position: Int) {
        val item = list[position]
        holder.imgSettingsIcon.setImageResource(item.iconRes)
        holder.tvTitle.text = holder.itemView.context.resources.getString(item.name)
        holder.checkIcons(item)
        // The switch consumes move events so that dragging its thumb does not toggle it; other
        // touch events reach the switch normally.
        holder.imgSwitch.setOnTouchListener { _, event -> event.actionMasked == MotionEvent.ACTION_MOVE }
        // Each bind captures the stored value locally. A row tap flips this copy, saves it and
        // updates the switch, e.g. true becomes false, is stored, and the switch shows unchecked.
        var isListen = FastSave.getInstance().getBoolean(MyApplication.IS_LISTEN_TEXT, true)
        holder.bindSwitch(isListen)
        holder.itemView.setOnClickListener {
            if (item.id == SettingsMenu.MoreButtonId.TRANSLATION_VOICE_ACTING) {
                isListen = !isListen
                FastSave.getInstance().saveBoolean(MyApplication.IS_LISTEN_TEXT, isListen)
                holder.bindSwitch(isListen)
            } else {
                action?.invoke(item)
            }

        }
    }

    class SettingsHolder(binding: SettingsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val imgSettingsIcon: ImageView = binding.settingIcon
        val tvTitle: TextView = binding.settingTitle
        val imgNext: ImageView = binding.nextIcon
        val imgSwitch: SwitchCompat = binding.switchEnable
        fun bindSwitch(isActive: Boolean) {
            imgSwitch.isChecked = isActive
        }

        /**
         * INVISIBLE rather than GONE keeps the space of the hidden control, so both kinds of rows
         * lay out alike.
         */
        fun checkIcons(settingMenu: SettingsMenu) {
            if (settingMenu.id == SettingsMenu.MoreButtonId.TRANSLATION_VOICE_ACTING) {
                imgSwitch.visibility = View.VISIBLE
                imgNext.visibility = View.INVISIBLE
            } else {
                imgSwitch.visibility = View.INVISIBLE
                imgNext.visibility = View.VISIBLE
            }
        }
    }
}
