/*
 * Fills the home category page binding from its inflated views and runs an empty bind cycle.
 * mapBindings walks the root into a two-slot array. Slot 0 is the root, which this layout exposes
 * publicly as loadView rather than through a private field, and slot 1 is the recycler registered
 * under R.id.rv. With no layout variables, invalidateAll sets one pending bit, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package com.peldevo.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevo.mall.R;

public class ViewHomeCategoryPageBindingImpl extends ViewHomeCategoryPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root needs no entry here, since mapBindings always places it in slot 0.
        sViewsWithIds.put(R.id.rv, 1);
    }

    public ViewHomeCategoryPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHomeCategoryPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.th.android.views.load.LoadView) bindings[0]
            , (com.th.android.views.recycleview.TwoWayRecyclerView) bindings[1]
            );
        // The root's tag is cleared through loadView because in this layout the root is the public
        // field.
        this.loadView.setTag(null);
        setRootTag(root);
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
