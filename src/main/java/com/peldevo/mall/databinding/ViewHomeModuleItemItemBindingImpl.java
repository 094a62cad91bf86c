/*
 * Binds one HomeModule.Item to a LinearLayout row holding an image and two text views. The image
 * gets item.image through GlideDataBindingUtil.imgUlr, the first text gets item.name, and the
 * second gets the price string with a ￥ prefix. setItem (directly or through setVariable) stores
 * the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings later takes and clears those bits under a lock and rewrites all three views when
 * either bit is set. A null item gives the price view an empty string, and null name and image.
 */
package com.peldevo.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldevo.mall.ds.bean.home.HomeModule;
import com.peldevo.mall.BR;

public class ViewHomeModuleItemItemBindingImpl extends ViewHomeModuleItemItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.th.android.views.FixedRatioImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks root and collects four views into an array indexed by binding slot, with
     * no included layouts and no id-mapped views, then passes that array to the private
     * constructor.
     */
    public ViewHomeModuleItemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Caches slots 0–3 and clears the tag each view carried for mapping. setRootTag links root
     * back to this binding, and invalidateAll schedules the first full bind.
     */
    private ViewHomeModuleItemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // This assignment replaces the bits rather than OR-ing them. Bit 0x2 alone marks
        // everything stale, and the 0x3 mask in executeBindings treats it the same as a new item.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the invalidate-all bit, means a binding pass is still owed.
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
        // Any other id returns false and stores nothing.
        if (BR.item == variableId) {
            setItem((HomeModule.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeModule.Item Item) {
        // Only the dirty bit is guarded by the lock. Setting the same item again still marks it
        // dirty and rewrites every view.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setItem arriving during binding
        // raises a fresh bit and causes another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemGetPriceStr = null;
        java.lang.String stringPriceItemGetPriceStr = null;
        java.lang.String itemImage = null;
        com.peldevo.mall.ds.bean.home.HomeModule.Item item = mItem;
        boolean itemNull = false;

        // Bit 0x1 (new item) or 0x2 (invalidate all) recomputes everything. Name and image stay
        // null when item is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                if (item != null) {
                    // read item.image
                    itemImage = item.image;
                }


                // read item == null
                itemNull = (item) == (null);
            // Local bits 0x8 and 0x4 record which side of the null test applies, so getPriceStr
            // below is called only for a non-null item.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: getPriceStr() returning "12.50" gives "￥12.50". A null return would concatenate
        // to "￥null".
        if ((dirtyFlags & 0x4L) != 0) {

                if (item != null) {
                    // read item.getPriceStr()
                    itemGetPriceStr = item.getPriceStr();
                }


                // read "￥" + item.getPriceStr()
                stringPriceItemGetPriceStr = "￥" + itemGetPriceStr;
        }

        // With a null item the ￥ text is discarded and the price view receives an empty string.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item == null ? "" : "￥" + item.getPriceStr()
                stringPriceItemGetPriceStr = itemNull ? "" : stringPriceItemGetPriceStr;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together whenever either low bit was set, and null
            // values are passed on unchanged.
            com.peldevo.mall.utils.GlideDataBindingUtil.imgUlr(this.mboundView1, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringPriceItemGetPriceStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item == null ? "" : "￥" + item.getPriceStr()
        flag 3 (0x8L): item == null ? "" : "￥" + item.getPriceStr()
    flag mapping end*/
}
