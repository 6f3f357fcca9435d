/*
 * Typed access to recycler_item_product_sku_sel: a SKU flow layout, minus and plus buttons and a
 * quantity label, plus two bindable variables, a click listener and a SkuListGroupDTO. The setters
 * are abstract so the concrete binding can record which variable changed and schedule a rebind,
 * while the getters return the last value set. The factories delegate to DataBindingUtil, which
 * creates the concrete binding for the layout.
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
 * Binding of layout recycler_item_product_sku_sel.
 */
public abstract class RecyclerItemProductSkuSelBinding extends ViewDataBinding {
    @NonNull
    public final com.prirofen.sis.app_core.cart.SkuFlowLayout skuFlow;
    @NonNull
    public final android.widget.TextView btnProductDiv;
    @NonNull
    public final android.widget.TextView btnProductPlus;
    @NonNull
    public final android.widget.TextView idTxQuantity;
    /**
     * The same instance is set on both quantity buttons, so the View passed to onClick is what
     * tells minus from plus.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Source of the quantity text and of the enabled state of both buttons; may be null.
     */
    @Bindable
    protected com.prirofen.sis.app_core.cart.SkuListGroupDTO mData;

    protected RecyclerItemProductSkuSelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.prirofen.sis.app_core.cart.SkuFlowLayout skuFlow
        , android.widget.TextView btnProductDiv
        , android.widget.TextView btnProductPlus
        , android.widget.TextView idTxQuantity
    ) {
        super(bindingComponent, root, localFieldCount);
        this.skuFlow = skuFlow;
        this.btnProductDiv = btnProductDiv;
        this.btnProductPlus = btnProductPlus;
        this.idTxQuantity = idTxQuantity;
    }

    /**
     * Implementations must also flag the change and request a rebind; assigning the field alone
     * would not update the views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Same rule as setClickListener, and the DTO must additionally be registered for change
     * notifications.
     */
    public abstract void setData(@Nullable com.prirofen.sis.app_core.cart.SkuListGroupDTO data);

    @Nullable
    public com.prirofen.sis.app_core.cart.SkuListGroupDTO getData() {
        return mData;
    }

    /**
     * A non-null root with attachToRoot true adds the row to that parent; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static RecyclerItemProductSkuSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_product_sku_sel, root, attachToRoot);
    }

    @NonNull
    public static RecyclerItemProductSkuSelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_product_sku_sel, null, false);
    }

    public static RecyclerItemProductSkuSelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
