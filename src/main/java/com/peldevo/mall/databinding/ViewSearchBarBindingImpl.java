/*
 * Concrete search-bar binding that shows either the editable field or the plain text view. When
 * fake is true the TextView is visible and the EditText gone; otherwise it is the reverse. Both
 * views receive the same hint. setHint and setFake store the value, set their own dirty bit (0x1,
 * 0x2) and request a rebind, while invalidateAll sets 0x4. executeBindings updates hints only for
 * 0x1 or 0x4 and visibility only for 0x2 or 0x4, so changing one variable leaves the other's view
 * properties alone.
 */
package com.peldevo.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.peldevo.mall.BR;

public class ViewSearchBarBindingImpl extends ViewSearchBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the TextView and slot 2 the EditText, so the arguments are in the reverse of
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags are cleared after super() has assigned the two public fields.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids other than hint and fake return false.
        if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.fake == variableId) {
            setFake((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        // Bit 0x1 limits the next pass to the two setHint calls.
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setFake(@Nullable Boolean Fake) {
        // Null is stored as is, and executeBindings treats it as false.
        this.mFake = Fake;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fake);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter called during binding
        // raises a new bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hint = mHint;
        java.lang.Boolean fake = mFake;
        int fakeViewVISIBLEViewGONE = 0;
        boolean fakeBoolean = false;
        int fakeViewGONEViewVISIBLE = 0;

        // Example: fake null gives safeUnbox false, so the EditText is VISIBLE and the TextView
        // GONE. Fake TRUE gives the EditText GONE and the TextView VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read fake
                fakeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(fake);
            // Bits 0x8 to 0x40 mark the chosen side of each visibility expression and live only in
            // the local copy.
            if((dirtyFlags & 0x6L) != 0) {
                if(fakeBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read fake ? View.VISIBLE : View.GONE
                fakeViewVISIBLEViewGONE = ((fakeBoolean) ? (View.VISIBLE) : (View.GONE));
                // read fake ? View.GONE : View.VISIBLE
                fakeViewGONEViewVISIBLE = ((fakeBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x5 means the hint changed or everything was invalidated. A null hint is passed
        // straight to both views.
        if ((dirtyFlags & 0x5L) != 0) {

            this.etSearch.setHint(hint);
            this.tvSearch.setHint(hint);
        }
        // Mask 0x6 means fake changed or everything was invalidated. The two views always get
        // opposite visibilities.
        if ((dirtyFlags & 0x6L) != 0) {

            this.etSearch.setVisibility(fakeViewGONEViewVISIBLE);
            this.tvSearch.setVisibility(fakeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): fake
        flag 2 (0x4L): null
        flag 3 (0x8L): fake ? View.VISIBLE : View.GONE
        flag 4 (0x10L): fake ? View.VISIBLE : View.GONE
        flag 5 (0x20L): fake ? View.GONE : View.VISIBLE
        flag 6 (0x40L): fake ? View.GONE : View.VISIBLE
    flag mapping end*/
}
