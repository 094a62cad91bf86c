/*
 * Displays one Spu through a data-bound layout and opens that product's detail page when the view
 * is tapped. A static helper takes the view and the Spu separately and does nothing if either one
 * is null.
 */
package com.peldevo.mall.ui.home.spu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.peldevo.mall.R;
import com.peldevo.mall.databinding.ViewSpuBinding;
import com.peldevo.mall.ds.bean.Spu;
import com.peldevo.mall.rn.container.RNCommonFragment;

public class SpuView extends FrameLayout {
    private final ViewSpuBinding mBinding;

    public SpuView(Context context) {
        this(context, null);
    }

    public SpuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_spu, this, true);
    }

    public void setSpu(Spu spu) {
        mBinding.setSpu(spu);
        // The listener is replaced on every call and captures this spu, so the tap always opens
        // the product bound last.
        setOnClickListener(v -> RNCommonFragment.goCommodityDetail(v.getContext(), spu.id));
    }

    /**
     * Null checks on both arguments make this a no-op instead of clearing the view or throwing.
     */
    public static void setModuleProduct(SpuView view, Spu spu) {
        if (view != null && spu != null) {
            view.setSpu(spu);
        }
    }
}
