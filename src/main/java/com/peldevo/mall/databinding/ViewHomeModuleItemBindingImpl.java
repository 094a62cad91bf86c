/*
 * Pushes a HomeModule and a first-row flag into the views of one module row. mapBindings finds all
 * seven views by their binding tags, because sViewsWithIds is null: slot 0 is the root, 1 is a
 * plain View, 2 a TextView, 3 the image iv, and 4 to 6 are three item views. Each setter stores
 * its input, sets its dirty bit and requests a rebind. executeBindings then copies and clears the
 * bits under the lock and updates only the views whose inputs changed. The module drives the
 * image, the title and the three items, while the flag drives the visibility of the View in slot
 * 1.
 */
package com.peldevo.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.peldevo.mall.BR;

public class ViewHomeModuleItemBindingImpl extends ViewHomeModuleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.peldevo.mall.ui.home.module.HomeModuleItemItemView mboundView4;
    @NonNull
    private final com.peldevo.mall.ui.home.module.HomeModuleItemItemView mboundView5;
    @NonNull
    private final com.peldevo.mall.ui.home.module.HomeModuleItemItemView mboundView6;

    public ViewHomeModuleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, one for each view cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewHomeModuleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.th.android.views.FixedRatioImageView) bindings[3]
            );
        // Clears the binding tag left on each mapped view once that view has been found.
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.peldevo.mall.ui.home.module.HomeModuleItemItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.peldevo.mall.ui.home.module.HomeModuleItemItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.peldevo.mall.ui.home.module.HomeModuleItemItemView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-inputs bit: it falls inside both masks, 0x5 and 0x6, in
                // executeBindings, so a full invalidation refreshes every view even though neither
                // input's own bit is set.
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
        // Dispatches by BR id; an unknown id returns false and stores nothing, and a value of the
        // wrong type fails the cast.
        if (BR.module == variableId) {
            setModule((com.peldevo.mall.ds.bean.home.HomeModule) variable);
        }
        else if (BR.first == variableId) {
            setFirst((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable com.peldevo.mall.ds.bean.home.HomeModule Module) {
        this.mModule = Module;
        synchronized(this) {
            // Bit 0x1 selects only the module-driven updates, mask 0x5, on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change before the scheduled rebind runs.
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }
    @Override
    public void setFirst(@Nullable java.lang.Boolean First) {
        this.mFirst = First;
        synchronized(this) {
            // Bit 0x2 selects only the visibility update, mask 0x6; for example, setFirst(true)
            // alone leaves the image, title and items untouched on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.first);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the field inside the lock means that a setter running during the
            // view updates sets fresh bits, which the next pass picks up instead of losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so that every view in this pass sees the same values.
        com.peldevo.mall.ds.bean.home.HomeModule module = mModule;
        java.lang.Boolean first = mFirst;
        java.lang.String moduleMainImage = null;
        java.lang.String moduleTitle = null;
        com.peldevo.mall.ds.bean.home.HomeModule.Item mboundView4ItemAtIndexNoThrow = null;
        boolean firstBoolean = false;
        int firstViewGONEViewVISIBLE = 0;
        com.peldevo.mall.ds.bean.home.HomeModule.Item mboundView5ItemAtIndexNoThrow = null;
        com.peldevo.mall.ds.bean.home.HomeModule.Item mboundView6ItemAtIndexNoThrow = null;

        // Runs when first or everything has changed; for example, first = TRUE gives View.GONE and
        // FALSE gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null first leaves the flag false, so mboundView1 stays VISIBLE.
                if (first != null) {
                    // read first
                    firstBoolean = first;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(firstBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read first ? View.GONE : View.VISIBLE
                firstViewGONEViewVISIBLE = ((firstBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null module the image URL and the title stay null and are still passed on
                // below.
                if (module != null) {
                    // read module.mainImage
                    moduleMainImage = module.mainImage;
                    // read module.title
                    moduleTitle = module.title;
                }
                // Positions 0, 1 and 2 feed mboundView4, mboundView5 and mboundView6 in that
                // order; a null module leaves all three null.
                if (module != null) {
                    // read module.getItemNoThrow(2)
                    mboundView6ItemAtIndexNoThrow = module.getItemNoThrow(2);
                    // read module.getItemNoThrow(0)
                    mboundView4ItemAtIndexNoThrow = module.getItemNoThrow(0);
                    // read module.getItemNoThrow(1)
                    mboundView5ItemAtIndexNoThrow = module.getItemNoThrow(1);
                }
        }
        // All five module-driven views update together whenever bit 0x1 or 0x4 is set.
        if ((dirtyFlags & 0x5L) != 0) {

            com.peldevo.mall.utils.GlideDataBindingUtil.imgUlr(this.iv, moduleMainImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, moduleTitle);
            com.peldevo.mall.ui.home.module.HomeModuleItemItemView.setItem(this.mboundView4, mboundView4ItemAtIndexNoThrow);
            com.peldevo.mall.ui.home.module.HomeModuleItemItemView.setItem(this.mboundView5, mboundView5ItemAtIndexNoThrow);
            com.peldevo.mall.ui.home.module.HomeModuleItemItemView.setItem(this.mboundView6, mboundView6ItemAtIndexNoThrow);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(firstViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): module
        flag 1 (0x2L): first
        flag 2 (0x4L): null
        flag 3 (0x8L): first ? View.GONE : View.VISIBLE == false
        flag 4 (0x10L): first ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
