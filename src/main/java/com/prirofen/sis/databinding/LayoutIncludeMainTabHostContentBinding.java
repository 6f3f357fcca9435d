/*
 * Declares the typed binding for layout_include_main_tab_host_content, a layout with no views
 * mapped by id and no variables. The factories pass the layout to DataBindingUtil, which builds
 * the concrete binding.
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
 * Binding of layout layout_include_main_tab_host_content.
 */
public abstract class LayoutIncludeMainTabHostContentBinding extends ViewDataBinding {

    /**
     * Subclasses pass how many observable fields they watch as localFieldCount.
     */
    protected LayoutIncludeMainTabHostContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LayoutIncludeMainTabHostContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false root only gives
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.layout_include_main_tab_host_content, root, attachToRoot);
    }

    @NonNull
    public static LayoutIncludeMainTabHostContentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_include_main_tab_host_content, null, false);
    }

    public static LayoutIncludeMainTabHostContentBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
