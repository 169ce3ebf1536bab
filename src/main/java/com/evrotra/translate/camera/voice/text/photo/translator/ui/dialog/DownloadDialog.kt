/*
 * Builds and shows a modal dialog for one language in one of three modes, chosen by a string:
 * "download", "delete" or "stop". The mode sets the title and description text and decides which
 * layout boxes are visible. Only download mode loads a flag and shows the language name. The
 * confirming buttons run an optional caller callback before closing the dialog.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.databinding.DownloadDialogLayoutBinding
import com.evrotra.translate.camera.voice.text.photo.translator.model.LangData
import com.evrotra.translate.camera.voice.text.photo.translator.utils.MapLoader

object DownloadDialog {
    const val PREFS_NAME = "DownloadSettings"
    const val KEY_DOWNLOAD_OVER_WIFI_ONLY = "download_over_wifi_only"
    const val KEY_REMEMBER_SETTING = "remember_setting"

    fun downloadDialog(
        context: Context,
        dialogType: String = "download", // Type of dialog to show
        onDownload: (() -> Unit)? = null, // Callback for download
        onYesClick: (() -> Unit)? = null, // Callback for user confirmation

        langData: LangData
    ) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialog = Dialog(context, R.style.DialogTheme)
        val binding = DownloadDialogLayoutBinding.inflate(inflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is not cancelable, the back key and outside taps do not close it, so
        // the buttons below are the only way out.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        // A dialogType that matches no branch keeps the inflated layout's own texts and
        // visibilities.
        when (dialogType) {
            "download" -> {
                binding.txtTitle.text =
                    context.getString(R.string.install_the_language_for_offline_use)
                binding.tvDesc.text =
                    context.getString(R.string.get_the_language_pack_for_offline_translations_without_internet_naccess)

               // Flag lookup and the names in every dialog are keyed by mLangCode.
               MapLoader.loadIntoImg(context, binding.flagImg, langData.mLangCode)
                Log.d("TAG", "downloadDialog: " + langData.mLang)
                binding.tvLangName.text = langData.getName(context)

                // Download mode hides yesBox and shows btnBox and flagBox, and the delete and stop
                // branches do the reverse.
                binding.yesBox.visibility = View.GONE
                binding.btnBox.visibility = View.VISIBLE
                binding.flagBox.visibility = View.VISIBLE
            }

            "delete" -> {
                binding.txtTitle.text =
                    context.getString(R.string.delete_the_offline_translation, langData.getName(context))
                binding.tvDesc.text = context.getString(R.string.delete_descr, langData.getName(context))
                binding.yesBox.visibility = View.VISIBLE
                binding.btnBox.visibility = View.GONE
                binding.flagBox.visibility = View.GONE
            }

            "stop" -> {
                binding.txtTitle.text =
                    context.getString(R.string.stop_downloading_the_offline_language)
                binding.tvDesc.text = context.getString(R.string.cancel_descr, langData.getName(context))
                binding.yesBox.visibility = View.VISIBLE
                binding.btnBox.visibility = View.GONE
                binding.flagBox.visibility = View.GONE
            }
        }

        // Handle interactions
        binding.btnDownload.setOnClickListener {
            // The callback runs before dismiss; when it is null, the button just closes the
            // dialog.
            onDownload?.invoke()
            dialog.dismiss()
        }

        binding.btnYes.setOnClickListener {
            onYesClick?.invoke()
            dialog.dismiss()
        }

        // btnNo and btnCancel only dismiss, and neither invokes a callback.
        binding.btnNo.setOnClickListener { dialog.dismiss() }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }

        // An alpha of 100 out of 255 gives a translucent black window background, and it is set
        // before show() is called.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.argb(100, 0, 0, 0)))
        dialog.show()
    }
}
