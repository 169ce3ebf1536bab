// Stand-in for the zhpan IndicatorView (not served here): draws one rounded dot per page; the
// current page's dot is wider (checked width) and coloured with the checked colour. With a slide
// mode other than 0 (NORMAL) the width and colour blend between pages while scrolling.
// Style and orientation are stored; dots are always laid out horizontally.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.zhpan.indicator.utils.IndicatorUtils;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int pageSize;
    private int currentPosition;
    private float slideProgress;
    private int indicatorStyle;
    private int slideMode;
    private int orientation;
    private float normalWidth = IndicatorUtils.dp2px(8f);
    private float checkedWidth = IndicatorUtils.dp2px(8f);
    private float sliderHeight = IndicatorUtils.dp2px(8f);
    private float sliderGap = IndicatorUtils.dp2px(8f);
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorStyle(int style) { indicatorStyle = style; }
    public void setSlideMode(int mode) { slideMode = mode; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public void setSliderGap(float gap) { sliderGap = gap; }
    public void setSliderHeight(float height) { sliderHeight = height; }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setPageSize(int pageSize) { this.pageSize = Math.max(0, pageSize); }

    public void notifyDataChanged() {
        if (currentPosition >= pageSize) currentPosition = 0;
        slideProgress = 0f;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        slideProgress = 0f;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode == 0) return;
        currentPosition = position;
        slideProgress = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pageSize == 0 ? 0
                : (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth;
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft();
        float top = getPaddingTop();
        float radius = sliderHeight / 2f;
        for (int i = 0; i < pageSize; i++) {
            float weight = 0f;
            if (i == currentPosition) weight = 1f - slideProgress;
            else if (i == (currentPosition + 1) % pageSize && slideProgress > 0f) weight = slideProgress;
            float w = normalWidth + (checkedWidth - normalWidth) * weight;
            paint.setColor(blend(normalColor, checkedColor, weight));
            rect.set(x, top, x + w, top + sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + sliderGap;
        }
    }

    private static int blend(int from, int to, float t) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }
}
