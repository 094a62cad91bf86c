/*
 * Ties the home banner layout's views to typed fields and runs an empty bind cycle for them. The
 * public constructor has mapBindings walk the root into a six-slot array, where slot 0 is the root
 * LinearLayout and slots 1 to 5 are the ids listed in sViewsWithIds. The private constructor then
 * casts those slots into the parent's fields. The layout has no variables, so the dirty flag only
 * records that a rebind is pending: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.peldevo.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevo.mall.R;

public class ViewHomeBannerBindingImpl extends ViewHomeBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor; for example R.id.vp2
        // goes to slot 4, which is cast to ViewPager2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 1);
        sViewsWithIds.put(R.id.msg, 2);
        sViewsWithIds.put(R.id.touchEventFrameLayout, 3);
        sViewsWithIds.put(R.id.vp2, 4);
        sViewsWithIds.put(R.id.piv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewHomeBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHomeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.peldevo.mall.view.MessageView) bindings[2]
            , (com.rd.PageIndicatorView) bindings[5]
            , (com.peldevo.mall.view.SearchBar) bindings[1]
            , (com.th.android.views.TouchEventFrameLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pending-bindings pass runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
