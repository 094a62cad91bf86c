package com.peldevo.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.peldevo.mall.R;
import com.peldevo.mall.databinding.ViewSearchBarBinding;

/**
 * The home page's search entry: a fake bar that shows its hint and opens the search page on a tap,
 * with the edit field hidden.
 */
public class SearchBar extends FrameLayout {
    private final ViewSearchBarBinding mBinding;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search_bar, this, true);
        mBinding.setFake(true);
        mBinding.setHint("搜索商品");
    }

    public void setOnClickSearchListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
