/*
 * Abstract binding for the view_spu layout, holding one bindable Spu and exposing no view fields.
 * getSpu returns the stored field, and setSpu is left to the concrete binding. The static inflate
 * and bind factories pass DataBindingUtil's default component and the view_spu layout id to
 * ViewDataBinding's helpers, which produce the concrete instance.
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
import com.peldevo.mall.ds.bean.Spu;

public abstract class ViewSpuBinding extends ViewDataBinding {
  /**
   * Written by the concrete setSpu. It may be null, in which case the price view shows a fixed
   * literal instead of a price.
   */
  @Bindable
  protected Spu mSpu;

  protected ViewSpuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSpu(@Nullable Spu spu);

  @Nullable
  public Spu getSpu() {
    return mSpu;
  }

  @NonNull
  public static ViewSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root otherwise only
    // supplies layout params.
    return ViewDataBinding.<ViewSpuBinding>inflateInternal(inflater, R.layout.view_spu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSpuBinding>inflateInternal(inflater, R.layout.view_spu, null, false, component);
  }

  public static ViewSpuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_spu layout for the cast to hold.
    return (ViewSpuBinding)bind(component, view, R.layout.view_spu);
  }
}
