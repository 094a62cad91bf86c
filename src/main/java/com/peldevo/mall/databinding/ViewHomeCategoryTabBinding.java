/*
 * Declares the binding type for the home category tab layout, exposing its material TabLayout as
 * tabLayout. The inflate overloads without a component forward DataBindingUtil's default component
 * to the deprecated overloads, which inflate R.layout.view_home_category_tab through
 * inflateInternal. bind wraps an existing view inflated from that layout instead of inflating a
 * new one.
 */
package com.peldevo.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.mall.R;

public abstract class ViewHomeCategoryTabBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    protected ViewHomeCategoryTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.google.android.material.tabs.TabLayout tabLayout) {
        // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes
        // 0, since nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
    @NonNull
    public static ViewHomeCategoryTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeCategoryTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeCategoryTabBinding>inflateInternal(inflater, R.layout.view_home_category_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeCategoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<ViewHomeCategoryTabBinding>inflateInternal(inflater, R.layout.view_home_category_tab, null, false, component);
    }
    public static ViewHomeCategoryTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeCategoryTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeCategoryTabBinding)bind(component, view, R.layout.view_home_category_tab);
    }
}
