/*
 * Declares the typed handle for dialog_privacy_agreement: the text view and two buttons, set once
 * in the constructor, plus static factories that pass R.layout.dialog_privacy_agreement to the
 * library's inflate or bind call. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The component overloads are deprecated, so new code calls
 * the shorter ones.
 */
package com.peldevo.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.mall.R;

/**
 * Binding for dialog_privacy_agreement: the agreement text and the two buttons. It declares no
 * variables.
 */
public abstract class DialogPrivacyAgreementBinding extends ViewDataBinding {
    @NonNull
    public final Button btAgree;
    @NonNull
    public final Button btNotAgree;
    @NonNull
    public final TextView tv;

    /**
     * The parameter order is btAgree, btNotAgree, tv; the subclass must supply views in that
     * order, whatever slots they sit in.
     */
    protected DialogPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Button btAgree
        , @NonNull Button btNotAgree
        , @NonNull TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAgree = btAgree;
        this.btNotAgree = btNotAgree;
        this.tv = tv;
    }
    @NonNull
    public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, under root when one is given, and returns the
        // binding for its root view.
        return ViewDataBinding.<DialogPrivacyAgreementBinding>inflateInternal(inflater, R.layout.dialog_privacy_agreement, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the view is not attached; the caller adds getRoot() where it is needed,
        // such as a dialog's content.
        return ViewDataBinding.<DialogPrivacyAgreementBinding>inflateInternal(inflater, R.layout.dialog_privacy_agreement, null, false, component);
    }
    public static DialogPrivacyAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPrivacyAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of dialog_privacy_agreement for the cast to hold.
        return (DialogPrivacyAgreementBinding)bind(component, view, R.layout.dialog_privacy_agreement);
    }
}
