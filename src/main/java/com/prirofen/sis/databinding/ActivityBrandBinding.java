/*
 * Declares the data-binding contract for activity_brand. It exposes five views: back image, title,
 * empty text, refresh container and product list. It has no bound variables. The static inflate
 * and bind methods go through DataBindingUtil, which supplies the generated implementation.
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
 * Binding of layout activity_brand.
 */
public abstract class ActivityBrandBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer refreshContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView productList;

    /**
     * The parameter order must match the order in which the subclass casts its slots 1 to 5.
     */
    protected ActivityBrandBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backImage
        , android.widget.TextView titleText
        , android.widget.TextView emptyText
        , com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer refreshContainer
        , android.support.v7.widget.RecyclerView productList
    ) {
        // localFieldCount counts observable fields watched by the binding.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.refreshContainer = refreshContainer;
        this.productList = productList;
    }

    @NonNull
    public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root or only uses its layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_brand, root, attachToRoot);
    }

    @NonNull
    public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_brand, null, false);
    }

    public static ActivityBrandBinding bind(@NonNull View view) {
        // The view must come from activity_brand.
        return DataBindingUtil.bind(view);
    }
}
