/*
 * Feeds the home screen list: row 0 uses the header layout, row 3 a native ad slot, and every
 * other row a feature card built from its HomeItemData. The row count is the data list's size, so
 * the ad slot appears only when the list has at least four entries, and the entry at index 3 takes
 * the ad's place without its fields being read. For users who are not premium, the first bind of
 * the ad slot loads a native ad and keeps it in cachedNativeAd for later binds; premium users get
 * the slot's box hidden. Card taps go to the OnItemClickListener with the row position.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evrotra.translate.camera.voice.text.photo.translator.R;
import com.evrotra.translate.camera.voice.text.photo.translator.model.HomeItemData;
import com.evrotra.translate.camera.voice.text.photo.translator.model.ItemType;
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity, because the ad bind casts it to get a layout inflater.
     */
    Context context;
    private List<HomeItemData> data;
    private OnItemClickListener listener;
    /**
     * Ad from the first successful load, reused by every later bind of the ad slot so that
     * rebinding does not request another.
     */
    private NativeAd cachedNativeAd;

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<HomeItemData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public HomeAdapter(Context context, List<HomeItemData> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View-type values come from getItemViewType; header and ordinary rows share
        // OrdinaryViewHolder and differ only by layout.
        if (viewType == HomeItemType.AD.value) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_ad, parent, false));
        } else if (viewType == HomeItemType.HEADER.value) {
            return new OrdinaryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_header, parent, false));
        } else {
            return new OrdinaryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position decides the type, not the data: in a six-item list row 0 is HEADER, row 3 is
        // AD, and rows 1, 2, 4 and 5 are ORDINARY.
        if (position == 3) {
            return HomeItemType.AD.value;
        } else if (position == 0) {
            return HomeItemType.HEADER.value;
        } else {
            return HomeItemType.ORDINARY.value;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Matches getItemViewType, so the holder here was created as an AdViewHolder.
        if (position == 3) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // A fresh ad view is inflated on every bind but is attached only once an ad fills it;
            // for premium users it is never attached.
            final CardView view = (CardView) ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.layout_native_ad, null);
            boolean isSubscribed = FastSave.getInstance().getBoolean(MyApplication.Companion.getPREMIUM_USER(), false);
            if (!isSubscribed) {
                // A cached ad fills the fresh view, which then replaces the slot's content.
                if (cachedNativeAd != null) {
                    populateUnifiedNativeAdView(cachedNativeAd, view.findViewById(R.id.unifiedNativeAdView));
                    adViewHolder.frameLayout.removeAllViews();
                    adViewHolder.frameLayout.addView(view);
                } else {
                    // No cached ad yet, so one is loaded; the callback fills the inflated view,
                    // swaps it into the slot and caches the ad.
                    AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.native_id))
                            .forNativeAd(nativeAd -> {
                                populateUnifiedNativeAdView(nativeAd, view.findViewById(R.id.unifiedNativeAdView));
                                adViewHolder.frameLayout.removeAllViews();
                                adViewHolder.frameLayout.addView(view);
                                cachedNativeAd = nativeAd;
                            }).build();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adLoader.loadAd(adRequest);
                }
            } else {
                // Premium users: the box's margins are zeroed and the box is hidden, so the slot
                // shows no ad frame.
                setMargins(adViewHolder.shadowView);
                adViewHolder.shadowView.setVisibility(View.GONE);
            }
        } else {
            OrdinaryViewHolder ordinaryViewHolder = (OrdinaryViewHolder) holder;
            // The header at row 0 also takes its image, title and description from data.get(0).
            HomeItemData itemData = data.get(position);

            ordinaryViewHolder.image.setImageResource(itemData.getResId());
            ordinaryViewHolder.title.setText(itemData.getTitle());
            // A missing description hides the view; a reused holder shows it again for an item that
            // has one.
            if (itemData.getDesc() != null) {
                ordinaryViewHolder.desc.setText(itemData.getDesc());
                ordinaryViewHolder.desc.setVisibility(View.VISIBLE);
            } else {
                ordinaryViewHolder.desc.setVisibility(View.GONE);
            }

            // The ad badge shows only on ITEM_WITH_AD cards for users who are not premium;
            // INVISIBLE keeps the badge's space in the layout.
            if (itemData.getItemType() == ItemType.ITEM_WITH_AD) {
                boolean isSubscribed = FastSave.getInstance().getBoolean(MyApplication.Companion.getPREMIUM_USER(), false);
                if (!isSubscribed)
                    ordinaryViewHolder.ad.setVisibility(View.VISIBLE);
                else
                    ordinaryViewHolder.ad.setVisibility(View.INVISIBLE);
            } else {
                ordinaryViewHolder.ad.setVisibility(View.INVISIBLE);
            }

            // position is fixed when the row is bound, and the listener receives that value.
            ordinaryViewHolder.card.setOnClickListener(v -> {
                if (listener != null) listener.onClick(position);
            });
        }
    }

    /**
     * Clears all four margins when the view's layout params support margins, then asks for a new
     * layout.
     */
    private void setMargins(View v) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(0, 0, 0, 0);
            v.requestLayout();
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Registers the asset views with the NativeAdView before setNativeAd and fills only the assets
     * the ad supplies; a missing headline, call to action, advertiser or icon leaves the layout's
     * own content.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setMediaView(adView.findViewById(R.id.contentad_image));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        adView.setIconView(adView.findViewById(R.id.contentad_logo));

        if (nativeAd.getHeadline() != null) {
            TextView headline = adView.findViewById(R.id.contentad_headline);
            headline.setText(nativeAd.getHeadline());
        }

        if (nativeAd.getCallToAction() != null) {
            TextView callToAction = adView.findViewById(R.id.contentad_call_to_action);
            callToAction.setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getAdvertiser() != null) {
            TextView advertiser = adView.findViewById(R.id.contentad_advertiser);
            advertiser.setText(nativeAd.getAdvertiser());
        }
        if (nativeAd.getIcon() != null) {
            ImageView icon = adView.findViewById(R.id.contentad_logo);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        adView.setNativeAd(nativeAd);
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    /**
     * Holds the ad row: frameLayout receives the populated ad view, and shadowView is the box
     * hidden for premium users.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frameLayout;
        CardView shadowView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.frameLayout);
            shadowView = itemView.findViewById(R.id.native_box);
        }
    }

    /**
     * Used for both header and feature rows; binding sets all five views, so both layouts carry
     * these ids.
     */
    public static class OrdinaryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout card;
        ImageView image;
        TextView title;
        TextView desc;
        ImageView ad;

        public OrdinaryViewHolder(@NonNull View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.cardView);
            image = itemView.findViewById(R.id.homeImage);
            title = itemView.findViewById(R.id.homeTitle);
            desc = itemView.findViewById(R.id.homeDesc);
            ad = itemView.findViewById(R.id.homeAd);
        }
    }
}
