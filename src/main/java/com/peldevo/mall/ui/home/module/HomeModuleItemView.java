/*
 * Renders one HomeModule through a data-bound layout and makes the whole view open that module's
 * detail page when tapped. Each setModule call binds the new module and swaps the click listener,
 * so a recycled view always opens the module bound last.
 */
package com.peldevo.mall.ui.home.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.peldevo.mall.R;
import com.peldevo.mall.databinding.ViewHomeModuleItemBinding;
import com.peldevo.mall.ds.bean.home.HomeModule;
import com.peldevo.mall.rn.container.RNCommonFragment;
import com.peldevo.mall.utils.Lg;

public class HomeModuleItemView extends FrameLayout {
    private ViewHomeModuleItemBinding mBinding;

    public HomeModuleItemView(Context context) {
        this(context, null);
    }

    public HomeModuleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeModuleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_module_item, this, true);
    }

    public void setModule(HomeModule module) {
        mBinding.setModule(module);
        Lg.i("setModule with setOnclick Listener");
        // The lambda captures this call's module, so its id and title are read only when the tap
        // happens.
        setOnClickListener(v -> RNCommonFragment.goModuleDetail(v.getContext(), module.id, module.title));
    }
}
