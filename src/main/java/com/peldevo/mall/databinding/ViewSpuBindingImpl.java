/*
 * Binds one Spu to a CardView holding an image and two text views. The image gets
 * spu.getImageUrl() through GlideDataBindingUtil.imgUlr, the first text spu.name, and the second
 * the price with a ￥ prefix. setSpu stores the object, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings takes and clears the bits under a lock and
 * refreshes all three views if either bit is set. A null Spu shows the fixed text "计算中" in the
 * price view and gives null to image and name.
 */
package com.peldevo.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldevo.mall.ds.bean.Spu;
import com.peldevo.mall.BR;

public class ViewSpuBindingImpl extends ViewSpuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.th.android.views.FixedRatioImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewSpuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card root and its three bound children. No ids or includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSpuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.th.android.views.FixedRatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which the 0x3 mask in executeBindings reads as a
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the stored Spu unchanged.
        if (BR.spu == variableId) {
            setSpu((com.peldevo.mall.ds.bean.Spu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpu(@Nullable Spu Spu) {
        // Only the dirty bit is guarded by the lock. Assigning the same Spu again still forces a
        // full refresh.
        this.mSpu = Spu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.spu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a setSpu during binding raises a new bit and another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringPriceSpuGetPriceStr = null;
        java.lang.String spuGetPriceStr = null;
        com.peldevo.mall.ds.bean.Spu spu = mSpu;
        java.lang.String stringPrice = null;
        java.lang.String spuName = null;
        java.lang.String spuImageUrl = null;
        boolean spuNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Image URL and name are read together, and both stay null for a null Spu.
                if (spu != null) {
                    // read spu.getImageUrl()
                    spuImageUrl = spu.getImageUrl();
                    // read spu.name
                    spuName = spu.name;
                }


                // read spu == null
                spuNull = (spu) == (null);
            // Bit 0x4 marks a non-null Spu so that getPriceStr runs only then; 0x8 marks the null
            // side.
            if((dirtyFlags & 0x3L) != 0) {
                if(spuNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: getPriceStr() returning "99" gives "￥99". A null return would concatenate to
        // "￥null".
        if ((dirtyFlags & 0x4L) != 0) {

                if (spu != null) {
                    // read spu.getPriceStr()
                    spuGetPriceStr = spu.getPriceStr();
                }


                // read "￥" + spu.getPriceStr()
                stringPriceSpuGetPriceStr = "￥" + spuGetPriceStr;
        }

        // A null Spu selects the fixed literal; otherwise the ￥ text built above is used.
        if ((dirtyFlags & 0x3L) != 0) {

                // read spu == null ? "计算中" : "￥" + spu.getPriceStr()
                stringPrice = spuNull ? "计算中" : stringPriceSpuGetPriceStr;
        }
        // Runs on the same 0x3 condition, so name, image and price always update together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldevo.mall.utils.GlideDataBindingUtil.imgUlr(this.mboundView1, spuImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, spuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spu
        flag 1 (0x2L): null
        flag 2 (0x4L): spu == null ? "计算中" : "￥" + spu.getPriceStr()
        flag 3 (0x8L): spu == null ? "计算中" : "￥" + spu.getPriceStr()
    flag mapping end*/
}
