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
 * Binding of layout recycler_order_confirm_ship_item.
 */
public abstract class RecyclerOrderConfirmShipItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView idTxOriginPrice;
    @NonNull
    public final android.widget.TextView btnProductDiv;
    @NonNull
    public final android.widget.TextView btnProductPlus;
    @Bindable
    protected android.view.View.OnClickListener mListener;
    @Bindable
    protected java.lang.Object mItem;

    protected RecyclerOrderConfirmShipItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView idTxOriginPrice
        , android.widget.TextView btnProductDiv
        , android.widget.TextView btnProductPlus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.idTxOriginPrice = idTxOriginPrice;
        this.btnProductDiv = btnProductDiv;
        this.btnProductPlus = btnProductPlus;
    }

    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    @Nullable
    public java.lang.Object getItem() {
        return mItem;
    }

    @NonNull
    public static RecyclerOrderConfirmShipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_order_confirm_ship_item, root, attachToRoot);
    }

    @NonNull
    public static RecyclerOrderConfirmShipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_order_confirm_ship_item, null, false);
    }

    public static RecyclerOrderConfirmShipItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
