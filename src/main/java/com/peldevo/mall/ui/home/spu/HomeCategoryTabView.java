/*
 * Wraps a TabLayout and rebuilds its tabs from a list of categories. Tab i shows the name of
 * categories.get(i), and no selection listener is attached here, so tab clicks are left to whoever
 * takes the layout from getTabLayout.
 */
package com.peldevo.mall.ui.home.spu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.peldevo.mall.R;
import com.peldevo.mall.databinding.ViewHomeCategoryTabBinding;
import com.peldevo.mall.ds.bean.home.HomeCategory;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class HomeCategoryTabView extends FrameLayout {
    private final ViewHomeCategoryTabBinding mBinding;

    public HomeCategoryTabView(Context context) {
        this(context, null);
    }

    public HomeCategoryTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCategoryTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_category_tab, this, true);
    }

    /**
     * Hands out the inner TabLayout so callers can react to tab selection themselves.
     */
    public TabLayout getTabLayout() {
        return mBinding.tabLayout;
    }

    public void setCategories(List<HomeCategory> categories) {
        // Clearing first makes each call replace the tabs instead of appending to them; an empty
        // list leaves no tabs, and a null list throws a NullPointerException in the loop.
        mBinding.tabLayout.removeAllTabs();
        for (HomeCategory category : categories) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(category.name));
        }
    }
}
