/*
 * Binds a single TextView, which is itself the root, to a ProductSkuEntity: the text comes from
 * the SKU info and the enabled state from isSkuEnable. setSku, or setVariable with BR.item, stores
 * the entity and raises bit 0x1, while invalidateAll raises 0x2. executeBindings rebinds when
 * either bit is set. The entity is not registered for change events, so edits inside it show only
 * after setSku or invalidateAll runs again.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.sis.BR;
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity;

public class LayoutSkuFlowItemBindingImpl extends LayoutSkuFlowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView mboundView0;

    public LayoutSkuFlowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the root TextView, found without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSkuFlowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of another type passed under BR.item fails the cast with ClassCastException.
            setSku((ProductSkuEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSku(@Nullable ProductSkuEntity Sku) {
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules the view update.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String SkuSkuInfo = null;
        boolean SkuIsSkuEnable = false;
        ProductSkuEntity Sku = mSku;
        // Mask 0x3 covers a new SKU (0x1) and a full invalidation (0x2). For example, setSku alone
        // leaves 0x1, and 0x1 & 0x3 is nonzero, so the view is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null SKU the text is set to null and the view is disabled, because the
            // defaults are null and false.
            if (Sku != null) {
                // read Sku.getSkuInfo()
                SkuSkuInfo = Sku.getSkuInfo();
                // read Sku.isSkuEnable()
                SkuIsSkuEnable = Sku.isSkuEnable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setEnabled(SkuIsSkuEnable);
            TextViewBindingAdapter.setText(this.mboundView0, SkuSkuInfo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Sku
        flag 1 (0x2L): null
    flag mapping end*/
}
