/*
 * Robolectric tests for RtwScrollView that send it synthetic touch drags and check getScrollY. The
 * helper builds a view that is already measured and laid out, so the scroll range is known before
 * any touch arrives. One test checks that a drag is followed and held inside that range. The other
 * removes the view from a window and adds it back before dragging.
 */
package com.th.android.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.th.android.views.rtw.RtwScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RtwScrollView follows a drag and stays between 0 and its child's overflow, also after a reattach. */
@RunWith(RobolectricTestRunner.class)
public class RtwScrollViewTest {
    /** 100 x 1000 px, its child 1500 px high. */
    private static RtwScrollView scrollView() {
        RtwScrollView scroll = new RtwScrollView(RuntimeEnvironment.getApplication());
        View child = new View(scroll.getContext());
        child.setMinimumHeight(1500); // a ScrollView measures its child's height unbounded
        scroll.addView(child);
        // Measure must come before layout. The range comes from the child's measured 1500 px
        // against the 1000 px viewport, giving 1500 - 1000 = 500.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 1000);
        return scroll;
    }

    @Test
    public void dragScrollsWithinTheChildsOverflow() {
        RtwScrollView scroll = scrollView();

        // Moving the finger up by 900 - 700 = 200 px scrolls the content down by the same 200.
        drag(scroll, 900, 700);
        assertEquals(200, scroll.getScrollY());
        // Starting from 200, a further 900 px upward drag would reach 1100, so it is held at the
        // maximum of 500.
        drag(scroll, 900, 0);
        assertEquals(500, scroll.getScrollY());
        // Starting from 500, a 900 px downward drag would reach -400, so it is held at 0.
        drag(scroll, 0, 900);
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void dragStillScrollsAfterTheViewLeftItsWindowAndCameBack() {
        FrameLayout window = new FrameLayout(RuntimeEnvironment.getApplication());
        // Gives window a resumed activity. Adding scroll attaches it to a window and removing it
        // detaches it again.
        Robolectric.setupActivity(Activity.class).setContentView(window);
        RtwScrollView scroll = scrollView();
        window.addView(scroll);
        window.removeView(scroll);
        window.addView(scroll);

        drag(scroll, 900, 700);
        assertEquals(200, scroll.getScrollY());
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, and the move comes 10 ms later at the same x. No
        // ACTION_UP is sent, so the next drag's ACTION_DOWN starts a new gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, toY, 0));
    }
}
