/*
 * Typed handle for the dialog_affirm layout: a hint text plus cancel and confirm texts, set once
 * by the constructor from views the concrete subclass pulls out of the inflated tree. Callers get
 * an instance through inflate or bind, both of which delegate to DataBindingUtil with the
 * dialog_affirm resource.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirofen.sis.R;

/**
 * Binding of layout dialog_affirm.
 */
public abstract class DialogAffirmBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;

    protected DialogAffirmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvHint
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvHint = tvHint;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root, but the returned binding still refers
        // to the inflated layout's own root view, not to root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_affirm, root, attachToRoot);
    }

    @NonNull
    public static DialogAffirmBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_affirm, null, false);
    }

    public static DialogAffirmBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
