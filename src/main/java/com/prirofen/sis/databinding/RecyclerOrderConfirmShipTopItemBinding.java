/*
 * Typed binding for recycler_order_confirm_ship_top_item that exposes no views, only an untyped
 * item variable. Subclasses implement setItem, and getItem returns whatever mItem holds. inflate
 * and bind return instances typed as this class.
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
 * Binding of layout recycler_order_confirm_ship_top_item.
 */
public abstract class RecyclerOrderConfirmShipTopItemBinding extends ViewDataBinding {
    /**
     * Declared as Object, so any type can be set and readers must cast what getItem returns.
     */
    @Bindable
    protected java.lang.Object mItem;

    /**
     * Takes no view arguments, so no child views are exposed as fields.
     */
    protected RecyclerOrderConfirmShipTopItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    @Nullable
    public java.lang.Object getItem() {
        return mItem;
    }

    @NonNull
    public static RecyclerOrderConfirmShipTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_order_confirm_ship_top_item, root, attachToRoot);
    }

    @NonNull
    public static RecyclerOrderConfirmShipTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_order_confirm_ship_top_item, null, false);
    }

    public static RecyclerOrderConfirmShipTopItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
