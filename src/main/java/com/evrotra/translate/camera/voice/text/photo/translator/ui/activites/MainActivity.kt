/*
 * Builds the home screen. The layout supplies a drawer and a toolbar, and the toolbar's buttons
 * open either the drawer or the purchase screen. initMenu turns the entries of menu_home into rows
 * inside the drawer. A click on a row closes the drawer, and onMenuItem maps the item's id to a
 * screen or an action. On a fresh start, the HomeScreen fragment is placed together with any text
 * that SplashActivity handed on in contentReceive, which is null when nothing was shared.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ContentToolbarBinding
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.ItemMenuHomeBinding
import com.evrotra.translate.camera.voice.text.photo.translator.ui.base.BaseActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.fragments.HomeScreen

/**
 * The main screen: the home grid in contentFrame, the toolbar (menu, no ads) and the drawer menu
 * built from menu_home.
 */
class MainActivity : BaseActivity() {
    /**
     * Assigned first in onCreate, before the toolbar button and the drawer rows that use it are
     * wired.
     */
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawerLayout)
        // The toolbar is an included layout, so its binding is attached to the view already on
        // screen rather than inflated.
        val toolbar = ContentToolbarBinding.bind(findViewById(R.id.toolbar))
        toolbar.menuBtn.setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        toolbar.noAdsLayout.setOnClickListener {
            startActivity(Intent(this, PurchaseActivity::class.java))
        }
        initMenu()
        // A recreated activity gets its home screen back from the fragment manager.
        if (savedInstanceState == null) initFragment(HomeScreen(), intent.getStringExtra("contentReceive"))
    }

    private fun initMenu() {
        val menuList = findViewById<LinearLayout>(R.id.linear)
        // The PopupMenu is never shown; it only provides an empty Menu for menu_home to be
        // inflated into.
        val menu = PopupMenu(this, menuList).menu
        menuInflater.inflate(R.menu.menu_home, menu)
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            // Passing true attaches each row to the list as it is made, so the rows appear in menu
            // order.
            val itemBinding = ItemMenuHomeBinding.inflate(layoutInflater, menuList, true)
            itemBinding.image.setImageDrawable(menuItem.icon)
            itemBinding.text.text = menuItem.title
            // Each listener captures its own menuItem, so a row dispatches only its own entry.
            itemBinding.item.setOnClickListener {
                drawerLayout.closeDrawer(GravityCompat.START)
                onMenuItem(menuItem)
            }
        }
    }

    private fun onMenuItem(menuItem: MenuItem) {
        // An id with no branch here does nothing.
        when (menuItem.itemId) {
            R.id.nav_change_lang -> startActivity(Intent(this, MenuActivity::class.java))
            R.id.nav_buy_premium -> startActivity(Intent(this, PurchaseActivity::class.java))
            R.id.nav_share_up -> onClickShareUp()
            R.id.nav_rate_us -> onClickRateUs()
            R.id.nav_privacy_policy -> {
                // Opens the same MenuActivity as the change-language entry, but with terms set to
                // false and fragment and back set to true.
                val intent = Intent(this, MenuActivity::class.java)
                intent.putExtra("terms", false)
                intent.putExtra("fragment", true)
                intent.putExtra("back", true)
                startActivity(intent)
            }
        }
    }

    companion object {
        /** Set by the feature screens: true skips their next interstitial on resume. */
        var NOT_SHOW_AD = false
    }
}
