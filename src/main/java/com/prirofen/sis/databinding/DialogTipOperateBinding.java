/*
 * Typed handle for the dialog_tip_operate layout: a tip TextView plus cancel and sure TextViews.
 * No variables are declared, so callers set the tip text and the button listeners on the public
 * fields themselves. Instances come from the static inflate and bind helpers via DataBindingUtil.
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
 * Binding of layout dialog_tip_operate.
 */
public abstract class DialogTipOperateBinding extends ViewDataBinding {
    /**
     * Its text is set by the caller, because no binding pass writes to it.
     */
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvSure;

    protected DialogTipOperateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvTip
        , android.widget.TextView tvCancel
        , android.widget.TextView tvSure
    ) {
        // Stores views already cast from the mapped array by the subclass.
        super(bindingComponent, root, localFieldCount);
        this.tvTip = tvTip;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogTipOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding registered for R.layout.dialog_tip_operate.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip_operate, root, attachToRoot);
    }

    @NonNull
    public static DialogTipOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached for the caller to place.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip_operate, null, false);
    }

    public static DialogTipOperateBinding bind(@NonNull View view) {
        // A view inflated from another layout fails the implicit cast with ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
