// Stand-in for com.rd.PageIndicatorView (the home banner's indicator), which is not served: a small
// View drawing one dot per page, the selected one in another colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dot colours, a 3dp radius and 8dp spacing are fixed, the XML attributes are passed on but never
 * read, and setSelected repaints at once with no animation, unlike the library, which takes
 * radius, padding and colours from its piv_ attributes and animates a change of selection.
 */
public class PageIndicatorView extends View {
    private static final int COLOR_UNSELECTED = 0xFFBBBBBB;
    private static final int COLOR_SELECTED = Color.WHITE;
    private static final int RADIUS_DP = 3;
    private static final int SPACING_DP = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int spacing;
    private int count;
    private int selected;
    private boolean autoVisibility = true;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = Math.round(RADIUS_DP * density);
        spacing = Math.round(SPACING_DP * density);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selected = clamp(selected);
        updateAutoVisibility();
        requestLayout();
        invalidate();
    }

    public void setSelected(int position) {
        selected = clamp(position);
        invalidate();
    }

    /**
     * When on (the default), the view hides itself while there is at most one page.
     */
    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
        updateAutoVisibility();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, count - 1));
    }

    private void updateAutoVisibility() {
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : GONE);
        }
    }

    private int dotsWidth() {
        return count == 0 ? 0 : count * 2 * radius + (count - 1) * spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + dotsWidth();
        int h = getPaddingTop() + getPaddingBottom() + 2 * radius;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Dots are centred in the content area.
        float x = getPaddingLeft() + (contentWidth - dotsWidth()) / 2f + radius;
        float y = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
