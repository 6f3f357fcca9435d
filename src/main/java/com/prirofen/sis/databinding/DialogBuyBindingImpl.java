/*
 * Builds the DialogBuyBinding for an inflated dialog_buy tree and tracks the product variable.
 * mapBindings fills an eleven-slot array with the FrameLayout root and the ten id views, which the
 * constructor casts and passes up. setVariable routes BR.product to setProduct, which stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears both bits without touching any view.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.entity.ProductEntity;

/**
 * Slots: 0 root, 1 vMask, 2 tvProductName, 3 tvSalePrice, 4 tvTagPrice, 5 rvSpecSize, 6 ivReduce,
 * 7 tvQuantity, 8 ivPlus, 9 tvStockTip, 10 stvConfirm. The layout binds no expression: the dialog
 * fills the views itself.
 */
public class DialogBuyBindingImpl extends DialogBuyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_mask, 1);
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.tv_sale_price, 3);
        sViewsWithIds.put(R.id.tv_tag_price, 4);
        sViewsWithIds.put(R.id.rv_spec_size, 5);
        sViewsWithIds.put(R.id.iv_reduce, 6);
        sViewsWithIds.put(R.id.tv_quantity, 7);
        sViewsWithIds.put(R.id.iv_plus, 8);
        sViewsWithIds.put(R.id.tv_stock_tip, 9);
        sViewsWithIds.put(R.id.stv_confirm, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public DialogBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit only invalidateAll sets; 0x1 is the product bit. Assigning
                // instead of OR-ing replaces any pending product bit, which changes nothing
                // visible since executeBindings clears every bit regardless.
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
        if (BR.product == variableId) {
            // The cast throws ClassCastException if a caller passes something other than a
            // ProductEntity for BR.product; null passes through.
            setProduct((ProductEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductEntity product) {
        this.mProduct = product;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. setProduct makes them 0x3, and
            // hasPendingBindings stays true until the scheduled pass sets them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for BR.product. The product itself is not
        // registered with updateRegistration, so changes inside the entity never reach
        // onFieldChange.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass: no view reads mProduct here, so setting a
            // product updates no view by itself.
            mDirtyFlags = 0;
        }
    }
}
