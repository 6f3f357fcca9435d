/*
 * Concrete binding for the order amount row: it collects its views from the inflated layout, takes
 * an OrderItemDTO through setItem or setVariable, and in executeBindings formats the account
 * amount and shipped count through string resources, then writes them and the products amount text
 * into three TextViews. Setters only set bits in a mask, and executeBindings does the work later.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderItemDTO;

public class OcRecyclerItemOrderAmountMessageInfoBindingImpl extends OcRecyclerItemOrderAmountMessageInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This view is reached by its id rather than a binding tag; the value is the slot index it
        // gets in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.at_textview16, 4);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OcRecyclerItemOrderAmountMessageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of five slots, with index 0 being the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderAmountMessageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.shipTotalView.setTag(null);
        this.accountAmountView.setTag(null);
        this.valueView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the item state even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the invalidate-all bit; since executeBindings tests
                // 0x3, this bit alone makes every view refresh.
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
        // Only the data variable id is accepted here, mapped to setItem; any other id returns
        // false so the caller can tell it was not handled.
        if (BR.data == variableId) {
            setItem((OrderItemDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OrderItemDTO Item) {
        this.item = Item;
        synchronized(this) {
            // ORing keeps an invalidate-all bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so setters that run during the bind
            // flag a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAccountAmount = null;
        java.lang.String accountAmountText = null;
        java.lang.String shipTotalText = null;
        java.lang.String itemValueText = null;
        com.github.galnobex.core.order.domain.OrderItemDTO item = this.item;
        int itemShipCount = 0;

        // Mask 0x3 covers the item bit and the invalidate-all bit; the field starts with all bits
        // set, so the first pass always enters here.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemAccountAmount = item.getPaymentCountText();
                itemShipCount = item.getProductCount();
                itemValueText = item.getProductsAmountText();
            }

            // With a null item the texts are still formatted, using a null amount and a count of
            // 0.
            accountAmountText = accountAmountView.getResources().getString(R.string.oc_str_account_amount, itemAccountAmount);
            shipTotalText = shipTotalView.getResources().getString(R.string.oc_str_order_amount_with_ship, itemShipCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shipTotalView, shipTotalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountAmountView, accountAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemValueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
