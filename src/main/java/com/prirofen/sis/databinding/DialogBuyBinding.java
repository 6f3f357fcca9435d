/*
 * Typed handle for the dialog_buy layout: ten views with ids are exposed as public final fields,
 * and a product variable holds a ProductEntity. The concrete subclass supplies the views through
 * the constructor and implements setProduct, which writes mProduct; getProduct reads it back.
 * inflate and bind obtain an instance through DataBindingUtil, keyed by the dialog_buy resource.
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
import com.prirofen.sis.app_core.home.entity.ProductEntity;

/**
 * Binding of layout dialog_buy (the buy dialog, BuyDialog).
 */
public abstract class DialogBuyBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View vMask;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvSalePrice;
    @NonNull
    public final android.widget.TextView tvTagPrice;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSpecSize;
    @NonNull
    public final android.widget.TextView ivReduce;
    @NonNull
    public final android.widget.TextView tvQuantity;
    @NonNull
    public final android.widget.TextView ivPlus;
    @NonNull
    public final android.widget.TextView tvStockTip;
    @NonNull
    public final android.widget.TextView stvConfirm;
    @Bindable
    protected ProductEntity mProduct;

    protected DialogBuyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View vMask
        , android.widget.TextView tvProductName
        , android.widget.TextView tvSalePrice
        , android.widget.TextView tvTagPrice
        , android.support.v7.widget.RecyclerView rvSpecSize
        , android.widget.TextView ivReduce
        , android.widget.TextView tvQuantity
        , android.widget.TextView ivPlus
        , android.widget.TextView tvStockTip
        , android.widget.TextView stvConfirm
    ) {
        super(bindingComponent, root, localFieldCount);
        this.vMask = vMask;
        this.tvProductName = tvProductName;
        this.tvSalePrice = tvSalePrice;
        this.tvTagPrice = tvTagPrice;
        this.rvSpecSize = rvSpecSize;
        this.ivReduce = ivReduce;
        this.tvQuantity = tvQuantity;
        this.ivPlus = ivPlus;
        this.tvStockTip = tvStockTip;
        this.stvConfirm = stvConfirm;
    }

    /**
     * The subclass stores the value, marks it dirty, notifies observers of BR.product and requests
     * a rebind; null is accepted.
     */
    public abstract void setProduct(@Nullable ProductEntity product);

    @Nullable
    public ProductEntity getProduct() {
        // Returns the last value passed to setProduct, or null before any call.
        return mProduct;
    }

    @NonNull
    public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_buy, root, attachToRoot);
    }

    @NonNull
    public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout params from the XML are not applied at inflation.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_buy, null, false);
    }

    public static DialogBuyBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
