/*
 * Typed access to recycler_item_product_sku_size_table, exposing its sizeTableImage ImageView as a
 * field fixed at construction. The inflate overloads and bind delegate to DataBindingUtil, which
 * creates the concrete binding and returns it as this type; nothing here sets the image content.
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
 * Binding of layout recycler_item_product_sku_size_table.
 */
public abstract class RecyclerItemProductSkuSizeTableBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView sizeTableImage;

    /**
     * The subclass supplies the located ImageView; localFieldCount is passed up as the number of
     * observed-object slots.
     */
    protected RecyclerItemProductSkuSizeTableBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView sizeTableImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sizeTableImage = sizeTableImage;
    }

    @NonNull
    public static RecyclerItemProductSkuSizeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_product_sku_size_table, root, attachToRoot);
    }

    @NonNull
    public static RecyclerItemProductSkuSizeTableBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller places the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_product_sku_size_table, null, false);
    }

    public static RecyclerItemProductSkuSizeTableBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
