// Stand-in for the willy ScaleRatingBar view (not served here): a row of star ImageViews
// (android.R.drawable.star_on / star_off); tapping star i sets the rating to i + 1.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int numStars;
    private float rating;
    private OnRatingChangeListener listener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        numStars = attrs == null ? 5 : Math.max(1, attrs.getAttributeIntValue(APP_NS, "srb_numStars", 5));
        rating = attrs == null ? 0f : attrs.getAttributeFloatValue(APP_NS, "srb_rating", 0f);
        for (int i = 0; i < numStars; i++) {
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            star.setAdjustViewBounds(true);
            star.setClickable(true);
            star.setOnClickListener(v -> applyRating(stars, true));
            addView(star);
        }
        refreshStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        applyRating(rating, false);
    }

    public int getNumStars() {
        return numStars;
    }

    private void applyRating(float value, boolean fromUser) {
        rating = Math.max(0f, Math.min(numStars, value));
        refreshStars();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    private void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(
                    i < rating ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
    }
}
