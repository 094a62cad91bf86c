/*
 * Declares the typed handle for dialog_new_version_prompt: three button fields set once in the
 * constructor, two bindable variables, and static factories that pass
 * R.layout.dialog_new_version_prompt to the library. Callers change the variables only through the
 * abstract setters, which the subclass implements to store the value, set its dirty bit, notify
 * listeners and request a rebind. The getters just read the protected fields back, so they return
 * null until a setter has run.
 */
package com.peldevo.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.mall.R;

/**
 * Binding for dialog_new_version_prompt. content is the update text; force picks upgradeForce
 * alone, or btCancel and upgrade.
 */
public abstract class DialogNewVersionPromptBinding extends ViewDataBinding {
    @NonNull
    public final Button btCancel;
    @NonNull
    public final Button upgrade;
    @NonNull
    public final Button upgradeForce;
    /**
     * Read by the subclass on each pass where its bit or the full-rebind bit is set, and shown as
     * the dialog text.
     */
    @Bindable
    protected CharSequence mContent;
    /**
     * A Boolean, so it may be null; the subclass unboxes null to false, which shows btCancel and
     * upgrade and hides upgradeForce.
     */
    @Bindable
    protected Boolean mForce;

    protected DialogNewVersionPromptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Button btCancel
        , @NonNull Button upgrade
        , @NonNull Button upgradeForce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.upgrade = upgrade;
        this.upgradeForce = upgradeForce;
    }
    /**
     * Writing mContent directly would skip the dirty bit, so the text would not change on the next
     * pass.
     */
    public abstract void setContent(@Nullable CharSequence content);
    @Nullable
    public CharSequence getContent() {
        return mContent;
    }
    /**
     * As with content, only this setter marks force dirty and triggers the visibility update.
     */
    public abstract void setForce(@Nullable Boolean force);
    @Nullable
    public Boolean getForce() {
        return mForce;
    }
    @NonNull
    public static DialogNewVersionPromptBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNewVersionPromptBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the dialog's root view.
        return ViewDataBinding.<DialogNewVersionPromptBinding>inflateInternal(inflater, R.layout.dialog_new_version_prompt, root, attachToRoot, component);
    }
    @NonNull
    public static DialogNewVersionPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNewVersionPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the inflated view is left detached, which suits a dialog that sets
        // getRoot() as its own content.
        return ViewDataBinding.<DialogNewVersionPromptBinding>inflateInternal(inflater, R.layout.dialog_new_version_prompt, null, false, component);
    }
    public static DialogNewVersionPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNewVersionPromptBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of dialog_new_version_prompt for the cast to hold.
        return (DialogNewVersionPromptBinding)bind(component, view, R.layout.dialog_new_version_prompt);
    }
}
