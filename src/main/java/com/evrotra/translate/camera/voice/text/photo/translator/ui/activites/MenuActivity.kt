/*
 * Hosts a navigation graph in a screen drawn edge to edge, padding its content by the status and
 * navigation bar insets. LocaleHelper runs before the layout is inflated, then the NavController
 * is taken from the NavHostFragment. When started with the "fragment" extra, it opens
 * policyFragment right away.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper

class MenuActivity : AppCompatActivity() {

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val systemNavBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, systemBar.top, 0, systemNavBar.bottom)
            return@setOnApplyWindowInsetsListener insets
        }


        // Called before setContentView, so every view in activity_menu is created after it.
        LocaleHelper.onCreate(this)
        setContentView(R.layout.activity_menu)

        // The hard cast throws if the fragment with this id is missing or is not a
        // NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Only a true "fragment" extra triggers the jump; "terms" and "back" default to false when
        // absent and are forwarded as arguments.
        if (intent.getBooleanExtra("fragment", false)) {
            val terms = intent.getBooleanExtra("terms", false)
            val back = intent.getBooleanExtra("back", false)
            navController.navigate(R.id.policyFragment, bundleOf("terms" to terms, "back" to back))
        }
    }
}
