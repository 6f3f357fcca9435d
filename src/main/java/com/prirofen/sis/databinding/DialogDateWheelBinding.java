/*
 * Typed handle for the dialog_date_wheel layout, which exposes no views with ids, so callers reach
 * its content only through getRoot. inflate and bind obtain an instance through DataBindingUtil,
 * keyed by that layout resource.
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
 * Binding of layout dialog_date_wheel.
 */
public abstract class DialogDateWheelBinding extends ViewDataBinding {

    protected DialogDateWheelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        // Only the root and the local field count reach the base class; the subclass passes 0
        // because nothing is observed.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static DialogDateWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_date_wheel, root, attachToRoot);
    }

    @NonNull
    public static DialogDateWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_date_wheel, null, false);
    }

    public static DialogDateWheelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
