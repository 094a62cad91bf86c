/*
 * Declares the typed view handles for the load-more footer layout and the static entry points that
 * create them. Every inflate overload ends in inflateInternal with the footer layout id, and bind
 * wraps a view that is already inflated. The non-deprecated overloads only add the default binding
 * component from DataBindingUtil, then delegate to the deprecated overloads that take the
 * component as an Object. The concrete subclass supplies the views, so callers get pb and tv
 * without searching the view hierarchy.
 */
package com.th.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.android.views.R;

@SuppressWarnings("unchecked")
public abstract class ThViewsDefaultLoadMoreFooterBinding extends ViewDataBinding {
    /**
     * Progress indicator from the footer layout, stored once by the constructor and never
     * reassigned.
     */
    @NonNull
    public final ProgressBar pb;
    /**
     * Text view from the footer layout, set together with pb.
     */
    @NonNull
    public final TextView tv;

    /**
     * _localFieldCount goes straight to ViewDataBinding. pb and tv are stored as given, so the
     * caller must pass the views mapped from the inflated footer layout.
     */
    protected ThViewsDefaultLoadMoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar pb, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pb = pb;
        this.tv = tv;
    }

    @NonNull
    public static ThViewsDefaultLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the footer is added to root. With false, root only supplies
        // layout params, and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backward compatibility
     *
     * @deprecated Use
     *             {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ThViewsDefaultLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding class registered for this layout id.
        return ViewDataBinding.<ThViewsDefaultLoadMoreFooterBinding>inflateInternal(inflater, R.layout.th_views_default_load_more_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ThViewsDefaultLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backward compatibility
     *
     * @deprecated Use
     *             {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ThViewsDefaultLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ThViewsDefaultLoadMoreFooterBinding>inflateInternal(inflater, R.layout.th_views_default_load_more_footer, null, false, component);
    }

    /**
     * The view must be the root of an inflated footer layout, otherwise no footer binding can be
     * produced for it.
     */
    public static ThViewsDefaultLoadMoreFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backward compatibility
     *
     * @deprecated Use
     *             {@link #bind(View)}
     */
    @Deprecated
    public static ThViewsDefaultLoadMoreFooterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The static bind in ViewDataBinding returns the base type, so the result is cast to this
        // footer binding.
        return (ThViewsDefaultLoadMoreFooterBinding) bind(component, view, R.layout.th_views_default_load_more_footer);
    }
}
