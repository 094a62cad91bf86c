/*
 * Builds the concrete binding for a view tree whose root is a HomeSwipeRefreshLayout. mapBindings
 * fills six slots: slot 0 is the root, which the id map does not list, and five come from the ids.
 * The slots go to the base class constructor, then the root is tagged and marked dirty. No
 * variables or expressions are bound, so a rebind only clears mDirtyFlags.
 */
package com.peldevo.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevo.mall.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the srl root; the rest follow the layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers decide which array entry each cast in the private constructor reads.
        sViewsWithIds.put(R.id.loadingView, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.homeCategoryTabView, 4);
        sViewsWithIds.put(R.id.homeCategoryView, 5);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: srl plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments read slots 2, 4, 5, 1, 3 and 0 in that order, so a change to the id map
        // must move these indices with it, or a cast will fail on the wrong view type.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.peldevo.mall.ui.home.spu.HomeCategoryTabView) bindings[4]
            , (com.peldevo.mall.ui.home.spu.HomeCategoryView) bindings[5]
            , (com.th.android.views.load.LoadView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.peldevo.mall.ui.home.HomeSwipeRefreshLayout) bindings[0]
            );
        // The root is srl itself, so its layout tag is cleared through that field.
        this.srl.setTag(null);
        // Stores this binding on the root so that later lookups on that view return it.
        setRootTag(root);
        // Sets the single flag 0x1 and requests a pass, which only clears it again.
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
            // True from construction until the first executeBindings, since nothing else resets
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The binding has no variables, so true is returned for any id with nothing stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no outside change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
