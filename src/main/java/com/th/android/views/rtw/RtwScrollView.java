/*
 * ScrollView that handles its own touch input. ACTION_DOWN records the finger's y, and each
 * ACTION_MOVE scrolls through overScrollBy by the distance moved since the last event, within the
 * child's scroll range. ACTION_UP measures the release velocity with a VelocityTracker and passes
 * it to fling when it is fast enough. The tracker is obtained at construction or reattachment and
 * recycled on detach, so touch handling expects the view to be attached.
 */
package com.th.android.views.rtw;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RtwScrollView extends ScrollView {
    private static final String TAG = RtwScrollView.class.getSimpleName();
    /**
     * Y of the previous touch event in view coordinates, updated after each move so every move
     * scrolls by only its own delta.
     */
    double lastY = 0;
    private VelocityTracker mVelocityTracker;
    private int mMaximumVelocity;
    private int mMinimumVelocity;

    public RtwScrollView(Context context) {
        this(context, null);
    }

    public RtwScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtwScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RtwScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Overscroll allowance in pixels, scaled for the display by ViewConfiguration.
     */
    int mOverScrollDistance;

    void init() {
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mOverScrollDistance = configuration.getScaledOverscrollDistance();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // Obtained here and again in onAttachedToWindow after a detach released it.
        mVelocityTracker = VelocityTracker.obtain();
    }


    /**
     * Throws when more than one child is present.
     */
    private void checkChildCount() {
        if (getChildCount() > 1) {
            Log.w(TAG, "RtwScroll can only have on child");
            throw new IllegalStateException("RtwScroll can only have on child");
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mVelocityTracker.addMovement(ev);
                // The finger delta is negated because dragging down should reduce scrollY. For
                // example, moving from y 300 to 340 requests deltaY -40. A true result means the
                // scroll was clamped at the range plus overscroll edge, so the tracked motion is
                // dropped.
                if (overScrollBy(0, -(int) (ev.getY() - lastY), 0, getScrollY(), 0, getScrollRange(), 0, mOverScrollDistance, true)) {
                    // 滚动要给边界值
                    mVelocityTracker.clear();
                }
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.addMovement(ev);

                // Units of 1000 give pixels per second, capped at the maximum fling velocity.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                float yVelocity = mVelocityTracker.getYVelocity();
                // Speeds above the minimum pass in either direction.
                if (Math.abs(yVelocity) > mMinimumVelocity)
                    fling(yVelocity);
                Log.i(TAG, "yVelocity: " + yVelocity);
                break;
            default:
                break;
        }
        // Every event is consumed, and super.onTouchEvent is never called, so the stock ScrollView
        // dragging does not run.
        return true;
    }

    /**
     * Height of the first child minus the padded viewport. For example, a 2000 px child in an 800
     * px view with 50 px padding at top and bottom gives 2000 - 700 = 1300. A shorter child gives
     * 0.
     */
    private int getScrollRange() {
        return getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom())) : 0;
    }

    private void fling(double yVelocity) {
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Called when the view is detached from a window.  At this point it
     * no longer has a surface for drawing.
     *
     * @see #onAttachedToWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reset to null so that onAttachedToWindow obtains a fresh tracker, and a repeated detach
        // skips the recycle.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
