package com.peldevo.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.peldevo.mall.BR;

/**
 * Bits: 0x1 is content, 0x2 is force and 0x4 is a full rebind. Bits 0x8 to 0x40 only record which
 * visibility branch one pass took.
 */
public class DialogNewVersionPromptBindingImpl extends DialogNewVersionPromptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view here is bound, so each is reached through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogNewVersionPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: root 0, content 1, btCancel 2, upgrade 3 and upgradeForce 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNewVersionPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.btCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.upgrade.setTag(null);
        this.upgradeForce.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by both masks 0x5 and 0x6, so the text and visibility blocks
                // both run.
                mDirtyFlags = 0x4L;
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
        if (BR.content == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (BR.force == variableId) {
            setForce((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setForce(@Nullable java.lang.Boolean Force) {
        this.mForce = Force;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.force);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps a concurrent setter's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence content = mContent;
        java.lang.Boolean force = mForce;
        boolean forceBoolean = false;
        int forceViewGONEViewVISIBLE = 0;
        int forceViewVISIBLEViewGONE = 0;

        // 0x6 means force changed or a full rebind is pending. safeUnbox turns a null force into
        // false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read force
                forceBoolean = androidx.databinding.ViewDataBinding.safeUnbox(force);
            if((dirtyFlags & 0x6L) != 0) {
                if(forceBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read force ? View.GONE : View.VISIBLE
                forceViewGONEViewVISIBLE = ((forceBoolean) ? (View.GONE) : (View.VISIBLE));
                // read force ? View.VISIBLE : View.GONE
                forceViewVISIBLEViewGONE = ((forceBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btCancel.setVisibility(forceViewGONEViewVISIBLE);
            this.upgrade.setVisibility(forceViewGONEViewVISIBLE);
            this.upgradeForce.setVisibility(forceViewVISIBLEViewGONE);
        }
        // 0x5 means content changed or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): force
        flag 2 (0x4L): null
        flag 3 (0x8L): force ? View.GONE : View.VISIBLE
        flag 4 (0x10L): force ? View.GONE : View.VISIBLE
        flag 5 (0x20L): force ? View.VISIBLE : View.GONE
        flag 6 (0x40L): force ? View.VISIBLE : View.GONE
    flag mapping end*/
}
