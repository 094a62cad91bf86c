/*
 * Declares the binding type for a single module item layout, which exposes no views as fields and
 * takes one bindable input, a HomeModule.Item. getItem returns the stored value, while setItem is
 * abstract so that an implementing class can record the change and schedule a rebind. The inflate
 * and bind overloads target R.layout.view_home_module_item_item, and the forms without a component
 * pass DataBindingUtil's default component on.
 */
package com.peldevo.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.mall.R;
import com.peldevo.mall.ds.bean.home.HomeModule;

public abstract class ViewHomeModuleItemItemBinding extends ViewDataBinding {
    @Bindable
    protected HomeModule.Item mItem;

    protected ViewHomeModuleItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Only the component, the root and the field count are passed up, because this type keeps
        // no view fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable HomeModule.Item item);
    @Nullable
    public HomeModule.Item getItem() {
        return mItem;
    }
    @NonNull
    public static ViewHomeModuleItemItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeModuleItemItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeModuleItemItemBinding>inflateInternal(inflater, R.layout.view_home_module_item_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeModuleItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeModuleItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is not attached to any parent, so the caller must add its root to a container
        // where needed.
        return ViewDataBinding.<ViewHomeModuleItemItemBinding>inflateInternal(inflater, R.layout.view_home_module_item_item, null, false, component);
    }
    public static ViewHomeModuleItemItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeModuleItemItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeModuleItemItemBinding)bind(component, view, R.layout.view_home_module_item_item);
    }
}
