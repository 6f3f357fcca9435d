/*
 * Base for a flow-item binding that holds a ProductSkuEntity. Subclasses implement setSku to store
 * it and schedule a rebind, and getSku returns the stored value, which may be null.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.prirofen.sis.app_core.home.entity.ProductSkuEntity;

public abstract class LayoutSkuFlowItemBinding extends ViewDataBinding {

    @Bindable
    protected ProductSkuEntity mSku;
    protected LayoutSkuFlowItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSku(@Nullable ProductSkuEntity sku);

    @Nullable
    public ProductSkuEntity getSku() {
        return mSku;
    }
}
