/*
 * Holds the five view_home_banner views that have ids as final fields, each set once in the
 * constructor. The inflate overloads all end in inflateInternal with R.layout.view_home_banner,
 * the shorter ones supplying the default component, and bind casts the binding that
 * ViewDataBinding.bind finds for that layout.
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
import com.peldevo.mall.view.MessageView;
import com.peldevo.mall.view.SearchBar;
import com.rd.PageIndicatorView;
import com.th.android.views.TouchEventFrameLayout;

/**
 * Binding for view_home_banner: the search row and the banner pager with its indicator. It
 * declares no variables.
 */
public abstract class ViewHomeBannerBinding extends ViewDataBinding {
    @NonNull
    public final MessageView msg;
    @NonNull
    public final PageIndicatorView piv;
    @NonNull
    public final SearchBar searchBar;
    @NonNull
    public final TouchEventFrameLayout touchEventFrameLayout;
    @NonNull
    public final ViewPager2 vp2;

    /**
     * A subclass supplies each view, already looked up from the inflated layout, in the parameter
     * order below, which matches the fields' name order rather than their place in the layout.
     */
    protected ViewHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull MessageView msg
        , @NonNull PageIndicatorView piv
        , @NonNull SearchBar searchBar
        , @NonNull TouchEventFrameLayout touchEventFrameLayout
        , @NonNull ViewPager2 vp2) {
        // The component, the root and the observed-field count go to ViewDataBinding first, before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.msg = msg;
        this.piv = piv;
        this.searchBar = searchBar;
        this.touchEventFrameLayout = touchEventFrameLayout;
        this.vp2 = vp2;
    }
    @NonNull
    public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: root provides layout params,
        // and the inflated view is added to root only when attachToRoot is true.
        return ViewDataBinding.<ViewHomeBannerBinding>inflateInternal(inflater, R.layout.view_home_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument form with the default component, so no parent
        // is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is returned detached and its layout params are not resolved.
        return ViewDataBinding.<ViewHomeBannerBinding>inflateInternal(inflater, R.layout.view_home_banner, null, false, component);
    }
    public static ViewHomeBannerBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_home_banner for the cast to hold.
        return (ViewHomeBannerBinding)bind(component, view, R.layout.view_home_banner);
    }
}
