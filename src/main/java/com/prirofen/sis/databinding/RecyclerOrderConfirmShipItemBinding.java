/*
 * Holds typed handles on the order line of recycler_order_confirm_ship_item: product picture,
 * brand, description, spec, three price texts, quantity, and the minus and plus controls. It also
 * holds two layout variables, a click listener and a SkuOrderItemDTO. Subclasses implement the
 * setters so that any change marks the binding dirty and schedules a rebind. The subclass also
 * observes the data object, so later property changes on it reach the views. inflate and bind
 * return instances typed as this class.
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
 * Binding of layout recycler_order_confirm_ship_item.
 */
public abstract class RecyclerOrderConfirmShipItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView idImProductPic;
    @NonNull
    public final android.widget.TextView idTxBrandName;
    @NonNull
    public final android.widget.TextView idTxProductDesc;
    @NonNull
    public final android.widget.TextView idTxSpec;
    @NonNull
    public final android.widget.TextView idTxPrice;
    @NonNull
    public final android.widget.TextView idTxOriginPrice;
    @NonNull
    public final android.widget.TextView idTxVipPrice;
    @NonNull
    public final android.widget.TextView idTxQuantity;
    /**
     * Decrease control, paired with btnProductPlus; the subclass gives both the same mListener and
     * drives its enabled state from canDecrease.
     */
    @NonNull
    public final android.widget.TextView btnProductDiv;
    @NonNull
    public final android.widget.TextView btnProductPlus;
    /**
     * One listener serves both quantity controls, so it must check which view was clicked.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;
    /**
     * Nullable. With null, the subclass leaves the count row hidden, both controls disabled and
     * the item texts empty.
     */
    @Bindable
    protected com.prirofen.sis.app_core.order.SkuOrderItemDTO mData;

    /**
     * The parameter order differs from the field order: btnProductDiv comes before idTxQuantity
     * here. The subclass passes slots by position, so reordering these parameters would silently
     * swap two TextViews.
     */
    protected RecyclerOrderConfirmShipItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView idImProductPic
        , android.widget.TextView idTxBrandName
        , android.widget.TextView idTxProductDesc
        , android.widget.TextView idTxSpec
        , android.widget.TextView idTxPrice
        , android.widget.TextView idTxOriginPrice
        , android.widget.TextView idTxVipPrice
        , android.widget.TextView btnProductDiv
        , android.widget.TextView idTxQuantity
        , android.widget.TextView btnProductPlus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.idImProductPic = idImProductPic;
        this.idTxBrandName = idTxBrandName;
        this.idTxProductDesc = idTxProductDesc;
        this.idTxSpec = idTxSpec;
        this.idTxPrice = idTxPrice;
        this.idTxOriginPrice = idTxOriginPrice;
        this.idTxVipPrice = idTxVipPrice;
        this.idTxQuantity = idTxQuantity;
        this.btnProductDiv = btnProductDiv;
        this.btnProductPlus = btnProductPlus;
    }

    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Implementations must also register observation of the new object. Otherwise later quantity
     * and button-state changes on it will not reach the views.
     */
    public abstract void setData(@Nullable com.prirofen.sis.app_core.order.SkuOrderItemDTO data);

    @Nullable
    public com.prirofen.sis.app_core.order.SkuOrderItemDTO getData() {
        return mData;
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
