/*
 * Lists translation results as rows with a label, the source text and the translation, plus
 * buttons to copy, speak or share the translation. Entries flagged as ads get their own layout but
 * are hidden when bound. Each row's text alignment is chosen from the saved app language and the
 * saved first and second language codes. Speaking hands the translation to VolumeThread, which
 * plays it through SpeechPlayer in chunks.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evrotra.translate.camera.voice.text.photo.translator.R;
import com.evrotra.translate.camera.voice.text.photo.translator.model.BottomSheetData;
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication;
import com.evrotra.translate.camera.voice.text.photo.translator.speak.SpeechPlayer;
import com.evrotra.translate.camera.voice.text.photo.translator.trans.LangJsonParser;

import java.util.ArrayList;
import java.util.Locale;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions index this list directly, so its order is the row order.
     */
    private final ArrayList<BottomSheetData> items;
    private final Activity activity;
    private final String firstLang;
    private final String secondLang;

    public ProductAdapter(ArrayList<BottomSheetData> items, Activity activity, String firstLang, String secondLang) {
        this.items = items;
        this.activity = activity;
        this.firstLang = firstLang;
        this.secondLang = secondLang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout resource id, as returned by getItemViewType.
        if (viewType == R.layout.item_product_ad) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_ad, parent, false));
        } else {
            return new BottomSheetViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bottom_sheet_dialog, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BottomSheetData product = items.get(position);
        // The app language defaults to the device language; "ar" selects the first alignment
        // branch below.
        boolean isArabic = FastSave.getInstance()
                .getString(MyApplication.Companion.getAPP_LANGUAGE(), Locale.getDefault().getLanguage()).equals("ar");
        // Ad entries are collapsed to GONE and get no content; every other entry is bound as a
        // result row.
        if (product.getIsAd()) {
            ((AdViewHolder) holder).itemView.setVisibility(View.GONE);
        } else {
            BottomSheetViewHolder viewHolder = (BottomSheetViewHolder) holder;
            viewHolder.title.setText(product.getLabel().getText());
            viewHolder.subTitle1.setText(product.getFromText());
            viewHolder.subTitle2.setText(product.getToText());
            // Copy, voice and share all act on the translation (toText), not on the source text.
            viewHolder.clipboard.setOnClickListener(v -> {
                copyToClipboard(holder.itemView.getContext(), product.getToText());
            });
            // Each tap starts a new VolumeThread that speaks the translation in the saved second
            // language, defaulting to the device language, 120 characters per chunk.
            viewHolder.voice.setOnClickListener(v -> {
                VolumeThread volumeThread = new VolumeThread(activity, FastSave.getInstance()
                        .getString(MyApplication.Companion.getSEC_LANG_CODE(), Locale.getDefault().getLanguage()), product.getToText(), 120);
                volumeThread.start();
            });
            viewHolder.share.setOnClickListener(v -> {
                String text = product.getToText();
                // An empty translation opens no share sheet.
                if (!text.isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                    activity.startActivity(Intent.createChooser(sendIntent, ""));
                }
            });

            // Example: with app language ar and second language ar, the translation aligns to the
            // start and the source and label to the end; with another app language and neither
            // code ar, all three align to the start.
            if (isArabic) {
                // The second language is checked before the first, so when both codes are ar only
                // the second-language case applies.
                if (FastSave.getInstance().getString(MyApplication.Companion.getSEC_LANG_CODE(), "en").equals("ar")) {
                    viewHolder.subTitle2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    viewHolder.subTitle1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    viewHolder.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                } else if (FastSave.getInstance().getString(MyApplication.Companion.getFIRST_LANG_CODE(), "en").equals("ar")) {
                    viewHolder.subTitle2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    viewHolder.subTitle1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    viewHolder.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                } else {
                    viewHolder.subTitle2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    viewHolder.subTitle1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    viewHolder.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                }
            } else {
                if (FastSave.getInstance().getString(MyApplication.Companion.getSEC_LANG_CODE(), "en").equals("ar")) {
                    viewHolder.subTitle2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    viewHolder.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    viewHolder.subTitle1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                } else if (FastSave.getInstance().getString(MyApplication.Companion.getFIRST_LANG_CODE(), "en").equals("ar")) {
                    viewHolder.subTitle2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    viewHolder.subTitle1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    viewHolder.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                } else {
                    viewHolder.subTitle2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    viewHolder.subTitle1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    viewHolder.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                }
            }
        }
    }

    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.contentad_logo));

        if (nativeAd.getHeadline() != null) {
            TextView headline = adView.findViewById(R.id.contentad_headline);
            headline.setText(nativeAd.getHeadline());
        }
        if (nativeAd.getCallToAction() != null) {
            TextView callToAction = adView.findViewById(R.id.contentad_call_to_action);
            callToAction.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() != null) {
            ImageView icon = adView.findViewById(R.id.contentad_logo);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        adView.setNativeAd(nativeAd);
    }


    /**
     * Puts the text on the clipboard under the copy string label and echoes it in a centred toast.
     */
    private void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.copy), text);
        clipboard.setPrimaryClip(clip);
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types, so the two types are distinct and onCreateViewHolder
        // can compare them directly.
        return items.get(position).getIsAd() ? R.layout.item_product_ad : R.layout.item_bottom_sheet_dialog;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views of one result row; clipboard is looked up by the clickboard id.
     */
    static class BottomSheetViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subTitle1;
        public TextView subTitle2;
        public ImageView clipboard;
        public ImageView share;
        public ImageView voice;

        public BottomSheetViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subTitle1 = view.findViewById(R.id.subTitle1);
            subTitle2 = view.findViewById(R.id.subTitle2);
            clipboard = view.findViewById(R.id.clickboard);
            share = view.findViewById(R.id.share);
            voice = view.findViewById(R.id.voice);
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.frameLayout);
        }
    }

    /**
     * Plays text through SpeechPlayer in chunks of chunk characters, chaining the next chunk when
     * playback completes.
     */
    static class VolumeThread extends Thread {
        String lang;
        String text;
        Context context;
        /**
         * Maximum characters spoken per player; the voice button passes 120.
         */
        int chunk;

        VolumeThread(Context context, String selectedLanguage, String text, int chunk) {
            this.context = context;
            this.lang = selectedLanguage;
            this.text = text;
            this.chunk = chunk;
        }

        @Override
        public void run() {
            // Runs on this new thread, so the first chunk's SpeechPlayer and LangJsonParser calls
            // happen off the main thread.
            startAgain();
        }

        // Speaks the text one chunk at a time, continuing with the rest once playback completes
        private void startAgain() {
            // Example: 300 characters with chunk 120 speaks characters 0 to 119 now; when that
            // player completes, the remaining 180 go to ChatAdapter.VolumeThread with the same
            // language and chunk size.
            MediaPlayer mp = SpeechPlayer.getInstance(context).createPlayer(LangJsonParser.getSpeechBytes(lang,
                    text.substring(0, Math.min(text.length(), chunk))));

            // When no player is created, no completion listener is set, so the rest of the text is
            // not passed on.
            if (null != mp) {
                mp.setOnCompletionListener(completedPlayer -> {
                    ChatAdapter.VolumeThread volumeThread = new ChatAdapter.VolumeThread(context, lang,
                            text.substring(Math.min(text.length(), chunk)), chunk);
                    volumeThread.start();
                });
            }
        }
    }
}
