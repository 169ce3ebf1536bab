/*
 * Shows the privacy policy in the binding's web view, or the terms of use when the "terms"
 * argument is true, both loaded from bundled HTML assets. The arguments read in onCreate also set
 * how the toolbar back button leaves. When "back" is true it goes through the activity's back
 * dispatcher; otherwise it pops the navigation back stack. The toolbar also opens the purchase
 * screen and, on the privacy page only, the consent privacy options form.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.ump.UserMessagingPlatform
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.FragmentPolicyBinding
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.PurchaseActivity

class PolicyFragment : Fragment() {
    lateinit var binding: FragmentPolicyBinding

    /**
     * Bundle.getBoolean returns false for a missing key, so these are null only when no arguments
     * were passed. Null and false both select the defaults below.
     */
    var back: Boolean? = null
    var terms: Boolean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        back = arguments?.getBoolean("back")
        terms = arguments?.getBoolean("terms")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPolicyBinding.inflate(layoutInflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("Policy", "onViewCreated: $back")
        binding.toolbar2.back.setOnClickListener {

            when (back) {
                true -> requireActivity().onBackPressedDispatcher.onBackPressed()

                else -> Navigation.findNavController(view).popBackStack()
            }

        }
        binding.toolbar2.title.text = when (terms) {
            true -> getString(R.string.terms_of_use)
            else -> getString(R.string.privacy_policy)

        }
        binding.toolbar2.noAds.setOnClickListener {
            startActivity(Intent(requireActivity(), PurchaseActivity::class.java))
        }
        binding.txtInformtation.settings.setJavaScriptEnabled(true);

        // The same terms test picks the title and the asset, so the heading and the content stay
        // matched.
        binding.txtInformtation.loadUrl(
            when (terms) {
                true -> {
                    "file:///android_asset/termsofuse.html"

                }

                else -> {
                    "file:///android_asset/privacyPolicy.html"

                }
            }
        );

        binding.txtInformtation.isVerticalScrollBarEnabled = true
        // The privacy options button is shown only on the privacy page. A form error is only
        // logged, and the page stays as it is.
        if (terms != true) {
            binding.toolbar2.btnPrivacy.visibility = View.VISIBLE
            binding.toolbar2.btnPrivacy.setOnClickListener {
                UserMessagingPlatform.showPrivacyOptionsForm(requireActivity()) { formError ->
                    Log.d("TAG", "Error: ${formError?.message}")
                }
            }
        }

    }
}
