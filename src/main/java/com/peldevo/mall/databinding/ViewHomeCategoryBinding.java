/*
 * Declares the binding type for the home category layout, exposing its ViewPager2 as vp and
 * offering static ways to get an instance. The plain inflate overloads forward DataBindingUtil's
 * default component to their deprecated twins, which inflate R.layout.view_home_category through
 * inflateInternal. bind instead wraps a view already inflated from that layout.
 */
package com.peldevo.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peldevo.mall.R;

public abstract class ViewHomeCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 vp;

    protected ViewHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ViewPager2 vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vp = vp;
    }
    @NonNull
    public static ViewHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeCategoryBinding>inflateInternal(inflater, R.layout.view_home_category, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root element's layout_ attributes are not applied against any
        // container.
        return ViewDataBinding.<ViewHomeCategoryBinding>inflateInternal(inflater, R.layout.view_home_category, null, false, component);
    }
    public static ViewHomeCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the ViewDataBinding lookup returns the base type.
        return (ViewHomeCategoryBinding)bind(component, view, R.layout.view_home_category);
    }
}
