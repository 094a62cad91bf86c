/*
 * Inflates a data-bound layout for one HomeModule.Item and pushes the item into it. A static
 * overload takes the view and the item as separate arguments and ignores a null for either.
 */
package com.peldevo.mall.ui.home.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.peldevo.mall.R;
import com.peldevo.mall.databinding.ViewHomeModuleItemItemBinding;
import com.peldevo.mall.ds.bean.home.HomeModule;

public class HomeModuleItemItemView extends FrameLayout {
    private final ViewHomeModuleItemItemBinding mBinding;

    public HomeModuleItemItemView(Context context) {
        this(context, null);
    }

    public HomeModuleItemItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeModuleItemItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_module_item_item, this, true);
    }

    public void setItem(HomeModule.Item item) {
        // Assigns the binding variable, and the layout's expressions render from the new item.
        mBinding.setItem(item);
    }

    /**
     * Takes the view first and returns without touching it when the view or the item is null.
     */
    public static void setItem(HomeModuleItemItemView view, HomeModule.Item item) {
        if (view != null && item != null) {
            view.setItem(item);
        }
    }
}
