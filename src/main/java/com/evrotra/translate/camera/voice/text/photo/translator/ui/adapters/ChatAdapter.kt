/*
 * Feeds a RecyclerView with chat entries: each entry's type picks a right-side or partner layout,
 * and the row shows the original and translated text, aligned by stored app and language codes.
 * setData swaps the list and redraws every row. When ChatActivity.isListen is set, it also speaks
 * the last entry's translation. Row buttons delete through a ChatListener, copy the translation to
 * the clipboard, or speak it. Speech runs on a VolumeThread, which fetches audio for 120-character
 * pieces and starts a new thread for the next piece when each piece completes.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.model.ChatData
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.speak.SpeechPlayer
import com.evrotra.translate.camera.voice.text.photo.translator.trans.LangJsonParser
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.ChatActivity

import java.util.Locale

import kotlin.math.min

import org.apache.commons.codec.binary.Base64

class ChatAdapter(
    var context: Context,
    private var data: List<ChatData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setChatListener is called; while it is null, onBindViewHolder sets no click
     * handlers on delete, voice or copy.
     */
    private var chatListener: ChatListener? = null

    fun setChatListener(chatListener: ChatListener?) {
        this.chatListener = chatListener
    }


    /**
     * Keeps the given list reference rather than a copy and redraws all rows. With listening on,
     * it speaks the last entry: for 3 entries it reads data[2].transText in data[2].lang.
     */
    fun setData(data: List<ChatData>) {
        this.data = data
        if (ChatActivity.isListen && data.isNotEmpty()) VolumeThread(
            context, data[data.size - 1].lang, data[data.size - 1].transText, 120
        ).start()
        this.notifyDataSetChanged()
    }

    /**
     * Same as the one-argument setData, except speech also needs isPlay to be true, so a caller
     * can refresh the list silently.
     */
    fun setData(data: List<ChatData>, isPlay: Boolean) {
        this.data = data
        if (ChatActivity.isListen && data.isNotEmpty() && isPlay) VolumeThread(
            context, data[data.size - 1].lang, data[data.size - 1].transText, 120
        ).start()
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only ChatType.ME gets item_chat_right; every other type value is inflated as a partner
        // row.
        if (viewType == ChatData.ChatType.ME.value) {
            return MyChatViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_right, parent, false)
            )
        } else {
            return PartnerChatViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_partner, parent, false)
            )
        }
    }

    /**
     * The view type is the entry's type.value, which onCreateViewHolder compares with
     * ChatType.ME.value.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.value

    /**
     * Puts the text on the clipboard under the copy string label, then shows the copied text
     * itself in a short toast centered on screen.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(context.resources.getString(R.string.copy), text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, text, Toast.LENGTH_SHORT).let {
            it.setGravity(Gravity.CENTER, 0, 0)
            it.show()

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ChatData = data.get(position)
        // True only when the app language stored under APP_LANGUAGE is exactly "ar"; when nothing
        // is stored, the device language is used instead.
        val isArabic: Boolean = FastSave.getInstance().getString(
            MyApplication.APP_LANGUAGE, Locale.getDefault().language
        ) == "ar"
        // Entries whose type is neither PARTNER nor ME match no branch, so their holder is left as
        // it was.
        if (item.type === ChatData.ChatType.PARTNER) {
            val vh = holder as PartnerChatViewHolder
            vh.text.text = item.text
            vh.transText.text = item.transText


            if (chatListener != null) {
                // The delete callback reports the adapter position captured when this row was
                // bound.
                vh.delete.setOnClickListener {
                    chatListener!!.onChatRemoved(position)
                }
                // Each tap starts a separate VolumeThread for this entry's language and translated
                // text, using 120-character pieces.
                vh.voice.setOnClickListener {
                    VolumeThread(
                        context, item.lang, item.transText, 120
                    ).start()
                }
                vh.copy.setOnClickListener { copyToClipboard(item.transText) }
            }
            // SEC_LANG_CODE is checked before FIRST_LANG_CODE, and both default to "en", so when
            // both are "ar" the second-language branch wins. With an Arabic UI, an Arabic first
            // language puts both texts at END; in every other case both go to START.
            if (isArabic) {
                if (FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en") == "ar") {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                } else if (FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, "en") == "ar") {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                } else {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }
            } else {
                // With a non-Arabic UI and one Arabic side, the two views get opposite alignments.
                // For example, second language "ar" puts the original at START and the translation
                // at END.
                if (FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en") == "ar") {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                } else if (FastSave.getInstance()
                        .getString(MyApplication.FIRST_LANG_CODE, "en") == "ar"
                ) {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                } else {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }
            }
        } else if (item.type === ChatData.ChatType.ME) {
            val vh = holder as MyChatViewHolder
            vh.text.text = item.text
            vh.transText.text = item.transText
            if (chatListener != null) {
                vh.delete.setOnClickListener { chatListener!!.onChatRemoved(position) }
                vh.voice.setOnClickListener {
                    VolumeThread(
                        context, item.lang, item.transText, 120
                    ).start()
                }
                vh.copy.setOnClickListener { copyToClipboard(item.transText) }
            }


            // With an Arabic UI and second language "ar", the translation moves to END only when
            // the first language is "fa". Otherwise it stays at START like the original.
            if (isArabic) {

                if (FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en") == "ar") {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    if (FastSave.getInstance()
                            .getString(MyApplication.FIRST_LANG_CODE, "en") == "fa"
                    ) {
                        vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    } else {
                        vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    }

                } else if (FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, "en") == "ar") {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    Log.d("ChatAdapter", "onBindViewHolder: NOisArabic")
                } else {
                    // With an Arabic UI and neither language "ar", the original sits at END and
                    // the translation at START.
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    Log.d("ChatAdapter", "onBindViewHolder: YesisArabic")
                }
            } else {
                if (FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en") == "ar") {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                } else if (FastSave.getInstance()
                        .getString(MyApplication.FIRST_LANG_CODE, "en") == "ar"
                ) {
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                } else {
                    // With a non-Arabic UI and neither language Arabic, both texts of ME rows go
                    // to END, while partner rows put both at START.
                    vh.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    vh.transText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Follows the list reference last set by the constructor or by setData.
        return data.size
    }

    /**
     * Both holders look up the same five ids, so item_chat_right and item_chat_partner must each
     * define text, translatedText, delete, volume and copy.
     */
    class MyChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.text)
        var transText: TextView = itemView.findViewById(R.id.translatedText)
        var delete: ImageView = itemView.findViewById(R.id.delete)
        var voice: ImageView = itemView.findViewById(R.id.volume)
        var copy: ImageView = itemView.findViewById(R.id.copy)
    }

    class PartnerChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.text)
        var transText: TextView = itemView.findViewById(R.id.translatedText)
        var delete: ImageView = itemView.findViewById(R.id.delete)
        var voice: ImageView = itemView.findViewById(R.id.volume)
        var copy: ImageView = itemView.findViewById(R.id.copy)
    }


    class AdChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var frameLayout: FrameLayout = itemView.findViewById(R.id.frameLayout)
    }

    interface ChatListener {
        /**
         * Called with the position captured at bind time when a row's delete button is tapped.
         */
        fun onChatRemoved(position: Int)
        fun onChatVolume()
        fun onChatCopied()
    }


    // Speaks the text in pieces of at most `chunk` characters, starting the next piece when playback completes.
    class VolumeThread(
        private val context: Context,
        private val lang: String,
        private val text: String,
        private val chunk: Int
    ) :
        Thread() {
        /**
         * Playback preparation runs on this thread, not on the caller's thread.
         */
        override fun run() {
            startAgain()
        }


        private fun startAgain() {
            // Takes at most chunk characters from the start. With 250 characters and a chunk of
            // 120, this is characters 0 to 119.
            val trimmed = text.substring(0, min(text.length, chunk))
            val bytes = LangJsonParser.getSpeechBytes(lang, trimmed)
            // The bytes LangJsonParser returns for this piece are handed to SpeechPlayer. When no
            // player comes back, no completion listener is set and the chain ends here.
            val player: MediaPlayer? = SpeechPlayer.getInstance(context).createPlayer(bytes)
            if (player != null) {
                player.setOnCompletionListener {
                    // On completion, the rest goes to a new VolumeThread. The 130 remaining
                    // characters become a piece of 120 and then one of 10; an empty remainder ends
                    // the chain.
                    val remainingText = text.substring(min(text.length, chunk))
                    if (remainingText.isNotEmpty()) VolumeThread(
                        context, lang, remainingText, chunk
                    ).start()
                }
            }
        }
    }



    companion object {


        /**
         * Decodes Base64 input bytes and reads the decoded bytes as UTF-8 text.
         */
        private fun decodeBase64(data: ByteArray): String {
            val decoded: ByteArray = Base64.decodeBase64(data)
            return decoded.toString(Charsets.UTF_8)
        }

        /**
         * Encodes the string as UTF-8 bytes.
         */
        private fun toBytes(str: String): ByteArray {
            return str.toByteArray(Charsets.UTF_8)
        }

    }
}
