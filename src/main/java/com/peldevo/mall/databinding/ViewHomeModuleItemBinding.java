/*
 * Declares the binding type for one home module row: it exposes the FixedRatioImageView iv and
 * holds two bindable inputs, a HomeModule and a Boolean. The getters read the stored inputs
 * directly. The setters are abstract so that the implementing class can mark dirty flags and
 * schedule a rebind when either input changes. Each inflate and bind overload targets
 * R.layout.view_home_module_item, and the forms without a component pass DataBindingUtil's default
 * component on.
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

public abstract class ViewHomeModuleItemBinding extends ViewDataBinding {
    @NonNull
    public final com.th.android.views.FixedRatioImageView iv;
    /**
     * Stays null until setModule runs; in that case the Impl passes a null image, a null title and
     * null items to the views.
     */
    @Bindable
    protected HomeModule mModule;
    /**
     * In the Impl, true hides mboundView1, while false or null leaves it visible.
     */
    @Bindable
    protected Boolean mFirst;

    protected ViewHomeModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.th.android.views.FixedRatioImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
    }
    public abstract void setModule(@Nullable HomeModule module);
    @Nullable
    public HomeModule getModule() {
        return mModule;
    }
    public abstract void setFirst(@Nullable Boolean first);
    @Nullable
    public Boolean getFirst() {
        return mFirst;
    }
    @NonNull
    public static ViewHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeModuleItemBinding>inflateInternal(inflater, R.layout.view_home_module_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeModuleItemBinding>inflateInternal(inflater, R.layout.view_home_module_item, null, false, component);
    }
    public static ViewHomeModuleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeModuleItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeModuleItemBinding)bind(component, view, R.layout.view_home_module_item);
    }
}
