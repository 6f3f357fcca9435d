/*
 * Base binding for the brand_head layout, exposing its logo image and name text and offering
 * static helpers that inflate the layout or bind an existing view through DataBindingUtil.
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
 * Binding of layout brand_head.
 */
public abstract class BrandHeadBinding extends ViewDataBinding {
    /**
     * Both views are final and set once by the subclass constructor; the layout binds no
     * variables, so callers set the logo and name themselves.
     */
    @NonNull
    public final android.widget.ImageView ivBrandLogo;
    @NonNull
    public final android.widget.TextView tvBrandName;

    protected BrandHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBrandLogo
        , android.widget.TextView tvBrandName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBrandLogo = ivBrandLogo;
        this.tvBrandName = tvBrandName;
    }

    @NonNull
    public static BrandHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through: with a parent and true the new view is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.brand_head, root, attachToRoot);
    }

    @NonNull
    public static BrandHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.brand_head, null, false);
    }

    public static BrandHeadBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
