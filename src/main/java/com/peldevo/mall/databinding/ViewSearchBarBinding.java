/*
 * Abstract binding for view_search_bar, exposing an EditText and a TextView plus two bindable
 * values: a nullable Boolean fake and a hint string. The getters read the protected fields
 * directly. The abstract setters are implemented by the concrete binding, which also schedules the
 * view update. Static inflate and bind factories default the component through DataBindingUtil and
 * resolve the layout through ViewDataBinding's helpers.
 */
package com.peldevo.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.mall.R;

public abstract class ViewSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * May be null. The concrete binding unboxes it to false through safeUnbox.
   */
  @Bindable
  protected Boolean mFake;

  /**
   * Shared by both views: the concrete binding sets it as the hint of the EditText and of the
   * TextView.
   */
  @Bindable
  protected String mHint;

  protected ViewSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
  }

  /**
   * The concrete setter stores into mFake, which getFake returns, and requests a rebind.
   */
  public abstract void setFake(@Nullable Boolean fake);

  @Nullable
  public Boolean getFake() {
    return mFake;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchBarBinding>inflateInternal(inflater, R.layout.view_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ViewSearchBarBinding>inflateInternal(inflater, R.layout.view_search_bar, null, false, component);
  }

  public static ViewSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_search_bar layout for the cast to hold.
    return (ViewSearchBarBinding)bind(component, view, R.layout.view_search_bar);
  }
}
