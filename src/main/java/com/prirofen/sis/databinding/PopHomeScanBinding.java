/*
 * Typed access to the pop_home_scan layout, exposing its scan and store-code TextViews as fields
 * fixed at construction. The inflate overloads and bind delegate to DataBindingUtil, which creates
 * the concrete binding for the layout and returns it as this type.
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
 * Binding of layout pop_home_scan.
 */
public abstract class PopHomeScanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvScan;
    @NonNull
    public final android.widget.TextView tvStoreCode;

    /**
     * The subclass passes in views it has already located; localFieldCount is passed up as the
     * number of observed-object slots.
     */
    protected PopHomeScanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvScan
        , android.widget.TextView tvStoreCode
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvScan = tvScan;
        this.tvStoreCode = tvStoreCode;
    }

    @NonNull
    public static PopHomeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the inflated tree to that parent; otherwise
        // root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.pop_home_scan, root, attachToRoot);
    }

    @NonNull
    public static PopHomeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_home_scan, null, false);
    }

    public static PopHomeScanBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
