/*
 * Shows a swipeable banner carousel with a page indicator, together with message and search entry
 * points, and advances the carousel by itself while the view is on screen. Banner data goes
 * through setBanners into the adapter, and each page change on the pager updates the indicator. A
 * Timer started on attach and cancelled on detach ticks every three seconds. Two flags written by
 * the touch listener and read by each tick let a touch pause auto-scrolling.
 */
package com.peldevo.mall.ui.home.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.peldevo.mall.R;
import com.peldevo.mall.databinding.ViewHomeBannerBinding;
import com.peldevo.mall.ds.bean.home.FlyBanner;
import com.peldevo.mall.rn.container.RNCommonFragment;
import com.peldevo.mall.ui.home.BannerAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeBannerView extends FrameLayout {
    private static final long DURATION_AUTO_SCROLL = 3000L;

    private final ViewHomeBannerBinding mBinding;
    private final BannerAdapter mBannerAdapter;
    /**
     * Set by every touch event and cleared by the first timer tick that sees it, so a recent touch
     * costs exactly one auto-scroll step.
     */
    private final AtomicBoolean hasTouched = new AtomicBoolean(false);
    private Timer mTimer;
    private boolean hasTouchDown = false;

    public HomeBannerView(Context context) {
        this(context, null);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_banner, this, true);
        mBannerAdapter = new BannerAdapter(mBinding.piv);
        mBinding.vp2.setAdapter(mBannerAdapter);
        mBinding.piv.setSelected(0);
        mBinding.piv.setAutoVisibility(false);
        mBinding.vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The adapter's getPosition converts the pager position into the index the
                // indicator is told to select.
                mBinding.piv.setSelected(mBannerAdapter.getPosition(position));
            }
        });
        mBinding.touchEventFrameLayout.setAdditionOnTouchListener(ev -> {
            // Kotlin gives a listener typed with Nothing? a raw Function1, so the event comes as Object.
            MotionEvent event = (MotionEvent) ev;
            // Down and move events make this true until an up or cancel arrives, so the timer
            // stays paused for as long as a finger rests on the banner.
            hasTouchDown = (event.getAction() != MotionEvent.ACTION_UP) &&
                    (event.getAction() != MotionEvent.ACTION_CANCEL);
            hasTouched.set(true);
            return null;
        });
        mBinding.msg.setOnClickListener(v -> RNCommonFragment.startRnPage(context, "Message"));
        mBinding.searchBar.setOnClickSearchListener(v -> RNCommonFragment.goSearch(context));
    }

    public void setBanners(List<FlyBanner.Banner> banners) {
        mBannerAdapter.setDatas(banners);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling any earlier timer first stops a repeated attach from leaving two timers
        // running at once.
        cancelTimer();
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (hasTouchDown) {
                    return;
                }
                // Example: a finger lifts at 5 s, the 6 s tick only clears the flag, and the 9 s
                // tick is the first to advance.
                if (hasTouched.get()) {
                    hasTouched.set(false);
                } else {
                    // The tick runs on the Timer's own thread, so the page change is posted to the
                    // pager's UI thread.
                    mBinding.vp2.post(() -> {
                        mBinding.vp2.setCurrentItem(mBinding.vp2.getCurrentItem() + 1);
                    });
                }
            }
        }, DURATION_AUTO_SCROLL, DURATION_AUTO_SCROLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
