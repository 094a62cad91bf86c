/*
 * Holds the six fragment_home views that have ids as final fields, each set once by the
 * constructor from a subclass such as FragmentHomeBindingImpl. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_home, the shorter overloads filling in the default
 * component, and bind casts what ViewDataBinding.bind returns for that layout.
 */
package com.peldevo.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.peldevo.mall.R;
import com.peldevo.mall.ui.home.HomeSwipeRefreshLayout;
import com.peldevo.mall.ui.home.spu.HomeCategoryTabView;
import com.peldevo.mall.ui.home.spu.HomeCategoryView;
import com.th.android.views.load.LoadView;

/**
 * Binding for fragment_home. The root is srl; it declares no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final HomeCategoryTabView homeCategoryTabView;
    @NonNull
    public final HomeCategoryView homeCategoryView;
    @NonNull
    public final LoadView loadingView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final HomeSwipeRefreshLayout srl;

    /**
     * Parameters come in name order, not slot order: FragmentHomeBindingImpl passes slots 2, 4, 5,
     * 1, 3 and 0, so srl receives slot 0, the root.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull AppBarLayout appBarLayout
        , @NonNull HomeCategoryTabView homeCategoryTabView
        , @NonNull HomeCategoryView homeCategoryView
        , @NonNull LoadView loadingView
        , @NonNull RecyclerView rv
        , @NonNull HomeSwipeRefreshLayout srl) {
        // The base class gets the component, the root and the count of observed fields, which the
        // shown subclass sets to 0, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.homeCategoryTabView = homeCategoryTabView;
        this.homeCategoryView = homeCategoryView;
        this.loadingView = loadingView;
        this.rv = rv;
        // srl is also the root view, so it is the same object as getRoot().
        this.srl = srl;
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater.inflate: root supplies layout params, and
        // the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument form with the default component, so the view is
        // inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is returned detached and its layout params are not resolved.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_home for the cast to hold.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
