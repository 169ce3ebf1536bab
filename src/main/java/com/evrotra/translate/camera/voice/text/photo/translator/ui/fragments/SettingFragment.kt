/*
 * Builds the settings screen: a toolbar title and back button, a premium button that opens
 * PurchaseActivity, and a RecyclerView of SettingsMenu.moreButtons(). The list's click callback
 * dispatches on each button's id. Most rows hand off to the helpers in utils (share, rating
 * dialog, contact, more apps) or start an activity. The language row navigates through the
 * NavController, guarded by safeNavigateFromNavController. Every view is reached through binding,
 * which is assigned in onCreateView, so setMenu may run only after that; onViewCreated calls it.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.FragmentSettingBinding
import com.evrotra.translate.camera.voice.text.photo.translator.model.SettingsMenu
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.PurchaseActivity
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.SettingsAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.utils.contactUs
import com.evrotra.translate.camera.voice.text.photo.translator.utils.initDialog
import com.evrotra.translate.camera.voice.text.photo.translator.utils.moreApps
import com.evrotra.translate.camera.voice.text.photo.translator.utils.onClickShareUp

class SettingFragment : Fragment() {
    private var adapter: SettingsAdapter? = null
    /**
     * Reading this before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMenu()
    }


    fun setMenu() {
        binding.toolbar2.title.text = getString(R.string.settings)
        // INVISIBLE keeps the button's space in the toolbar layout, where GONE would let the other
        // toolbar views shift.
        binding.toolbar2.noAds.visibility = View.INVISIBLE
        binding.toolbar2.back.setOnClickListener {
            // Routing back through the dispatcher lets any registered back callbacks or the
            // navigation back stack handle it, instead of finishing the activity directly.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnPrem.setOnClickListener {
            startActivity(Intent(requireActivity(), PurchaseActivity::class.java))
        }
        // RecyclerView setup
        adapter = SettingsAdapter(SettingsMenu.moreButtons()) { moreButton ->
            when (moreButton.id) {
                SettingsMenu.MoreButtonId.CHANGE_LANGUAGE -> {
                    safeNavigateFromNavController(R.id.action_settingFragment_to_changeLanguageScreen)
                }
                SettingsMenu.MoreButtonId.PRIVACY_POLICY -> {
                    startActivity(Intent(requireActivity(), PrivacyPolicyScreen::class.java))
                }
                SettingsMenu.MoreButtonId.RESTORE_PURCHASE -> {
                    // This does not query a store. It only reads the PREMIUM_USER flag from
                    // FastSave, which defaults to false when unset, and reports the result in a
                    // toast.
                    if (!FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false)) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.no_purchases),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.already_purchases),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                SettingsMenu.MoreButtonId.SHARE_APP -> {
                    onClickShareUp(requireActivity())
                }
                SettingsMenu.MoreButtonId.RATE_US -> {
                    initDialog(requireActivity())
                }
                SettingsMenu.MoreButtonId.CONTACT_US -> {
                    contactUs(requireActivity())
                }
                SettingsMenu.MoreButtonId.MORE_APPS -> {
                    moreApps(requireActivity())
                }
                // The adapter toggles and saves this row itself.
                SettingsMenu.MoreButtonId.TRANSLATION_VOICE_ACTING -> {}
            }
        }
        binding.icRv.layoutManager = LinearLayoutManager(requireContext())
        binding.icRv.adapter = adapter
    }

    companion object {
        /**
         * Navigates only while the current destination's class name matches this fragment's class.
         * A second tap after the first has already moved away therefore does nothing. The cast
         * requires the current destination to be a fragment destination.
         */
        fun Fragment.safeNavigateFromNavController(actionId: Int) {
            val controller = findNavController()
            if (javaClass.name == (controller.currentDestination as FragmentNavigator.Destination).className) {
                controller.navigate(actionId)
            }
        }
    }
}
