/*
 * Hosts a pager of category pages driven by HomeCategoryAdapter, with swiping turned off.
 * Categories go through setCategories into the adapter, and the pager is exposed through
 * getViewPager so the page can be changed in code. The parent RecyclerView passed in is forwarded
 * to the adapter.
 */
package com.peldevo.mall.ui.home.spu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.peldevo.mall.R;
import com.peldevo.mall.databinding.ViewHomeCategoryBinding;
import com.peldevo.mall.ds.bean.home.HomeCategory;
import com.peldevo.mall.utils.Lg;

import java.util.List;

public class HomeCategoryView extends FrameLayout {
    private static final String TAG = "HomeCategoryView";
    private final ViewHomeCategoryBinding mBinding;
    private final HomeCategoryAdapter mAdapter;

    public HomeCategoryView(Context context) {
        this(context, null);
    }

    public HomeCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The adapter is created before inflation so it can be attached to the pager straight
        // after the binding exists.
        mAdapter = new HomeCategoryAdapter();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_category, this, true);
        mBinding.vp.setAdapter(mAdapter);
        // With user input disabled, a swipe cannot change the page; only calls such as
        // setCurrentItem on the pager from getViewPager can.
        mBinding.vp.setUserInputEnabled(false);
    }

    public ViewPager2 getViewPager() {
        return mBinding.vp;
    }

    public void setParentRv(RecyclerView parentRv) {
        Lg.i("HomeCategoryView set parentRv: " + parentRv);
        // The adapter keeps this reference for later binds; calling this after pages exist does
        // not rebind them.
        mAdapter.setParentRv(parentRv);
    }

    public void setCategories(List<HomeCategory> categories) {
        mAdapter.setDatas(categories);
    }
}
