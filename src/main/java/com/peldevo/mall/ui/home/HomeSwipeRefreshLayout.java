/*
 * A SwipeRefreshLayout with a pluggable check that can veto its touch interception and leave the
 * gesture to its children.
 */
package com.peldevo.mall.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HomeSwipeRefreshLayout extends SwipeRefreshLayout {
    private static final String TAG = "HomeSwipeRefreshLayout";
    private ExtraInterceptor extraInterceptor;

    public HomeSwipeRefreshLayout(Context context) {
        super(context);
    }

    public HomeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraInterceptor(ExtraInterceptor interceptor) {
        extraInterceptor = interceptor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false before the default logic means this event cannot start a refresh
        // gesture. With no interceptor set, the stock behaviour applies.
        if (extraInterceptor != null && extraInterceptor.shouldNotIntercept(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface ExtraInterceptor {
        boolean shouldNotIntercept(MotionEvent event);
    }
}
