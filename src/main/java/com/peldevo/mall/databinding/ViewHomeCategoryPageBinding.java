/*
 * Declares the binding type for the home category page layout, exposing a LoadView and a
 * TwoWayRecyclerView as public fields. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.view_home_category_page via inflateInternal. bind attaches to a view that was already
 * inflated from that layout.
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

public abstract class ViewHomeCategoryPageBinding extends ViewDataBinding {
    /**
     * This view is the layout's root: the Impl constructor takes it from slot 0 of the mapped
     * bindings.
     */
    @NonNull
    public final com.th.android.views.load.LoadView loadView;
    @NonNull
    public final com.th.android.views.recycleview.TwoWayRecyclerView rv;

    protected ViewHomeCategoryPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.th.android.views.load.LoadView loadView
        , @NonNull com.th.android.views.recycleview.TwoWayRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadView = loadView;
        this.rv = rv;
    }
    @NonNull
    public static ViewHomeCategoryPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeCategoryPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeCategoryPageBinding>inflateInternal(inflater, R.layout.view_home_category_page, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeCategoryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeCategoryPageBinding>inflateInternal(inflater, R.layout.view_home_category_page, null, false, component);
    }
    /**
     * The caller must pass the root of an inflated view_home_category_page layout, because the
     * result is cast to this type.
     */
    public static ViewHomeCategoryPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeCategoryPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeCategoryPageBinding)bind(component, view, R.layout.view_home_category_page);
    }
}
