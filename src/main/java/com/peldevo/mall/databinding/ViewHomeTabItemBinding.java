/*
 * Abstract binding for the view_home_tab_item layout, exposing its LoadView and RecyclerView as
 * final fields. Its static factories either inflate that layout or attach to a view already
 * inflated from it. Each factory without a component argument forwards to the overload that takes
 * DataBindingUtil's default component. Those overloads hand the layout id to ViewDataBinding's
 * inflateInternal or bind, which builds the concrete binding.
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

import com.peldevo.mall.R;
import com.th.android.views.load.LoadView;

public abstract class ViewHomeTabItemBinding extends ViewDataBinding {
  @NonNull
  public final LoadView loadView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives views already located by the subclass, which passes 0 as the count of observed
   * fields.
   */
  protected ViewHomeTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadView loadView, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.rv = rv;
  }

  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater rule: root supplies layout params, and the view is added to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTabItemBinding>inflateInternal(inflater, R.layout.view_home_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<ViewHomeTabItemBinding>inflateInternal(inflater, R.layout.view_home_tab_item, null, false, component);
  }

  public static ViewHomeTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_home_tab_item layout for the cast to the abstract type
    // to hold.
    return (ViewHomeTabItemBinding)bind(component, view, R.layout.view_home_tab_item);
  }
}
