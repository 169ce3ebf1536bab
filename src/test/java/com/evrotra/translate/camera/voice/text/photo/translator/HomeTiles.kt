package com.evrotra.translate.camera.voice.text.photo.translator

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.MainActivity

/** Taps the tile at [position] of the main screen's home grid, once the grid has laid it out. */
fun tapHomeTile(main: MainActivity, position: Int) {
    val home = main.findViewById<RecyclerView>(R.id.recycler)
    // A RecyclerView binds only the rows near its viewport, so the tile is scrolled into view
    // first and then awaited.
    home.scrollToPosition(position)
    waitFor("home tile $position") { home.findViewHolderForAdapterPosition(position) != null }
    home.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cardView).performClick()
}
