/*
 * Fills one product row of an order list from an OrderContentItemDTO: the title, the status text,
 * an amount string built from the size/quantity text, and the cancel view's visibility. That
 * visibility follows isAfterSaleAllowed. setOrderContentItem stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings snapshots and clears the bits under the lock, reads the
 * item's fields once, and writes all four views together. Six views are mapped into the bindings
 * array. The image view is found by its id and is never written by executeBindings.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;

public class OcRecyclerItemOrderV2ProductSingleItemBindingImpl extends OcRecyclerItemOrderV2ProductSingleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the image view, found by its resource id, into slot 5 of the six-slot array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.oc_imageview6, 5);
    }

    public OcRecyclerItemOrderV2ProductSingleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderV2ProductSingleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume slot 0 is a ConstraintLayout, slot 5 an ImageView and slots 1 to 4
        // TextViews. If the layout moves these views, the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on the root and the four text views only. The image view in slot 5 is
        // not in this list.
        this.rootLayout.setTag(null);
        this.cancelOrderView.setTag(null);
        this.skuNameView.setTag(null);
        this.skuLogView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with only bit 0x2, so one full rebind is
                // pending.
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
        // Only BR.data is accepted, and the value is cast to OrderContentItemDTO, so another type
        // there throws ClassCastException.
        if (BR.data == variableId) {
            setOrderContentItem((com.github.galnobex.core.order.domain.OrderContentItemDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed. On the next bind it leaves the title, status and size/quantity
     * values null and hides the cancel view.
     */
    public void setOrderContentItem(@Nullable com.github.galnobex.core.order.domain.OrderContentItemDTO OrderContentItem) {
        this.mOrderContentItem = OrderContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countDesc1 = null;
        int countDesc = 0;
        boolean countDesc3 = false;
        com.github.galnobex.core.order.domain.OrderContentItemDTO orderContentItem = mOrderContentItem;
        java.lang.String countDesc4 = null;
        java.lang.String countDesc5 = null;
        java.lang.String countDesc6 = null;

        // Either bit, 0x1 from a new item or 0x2 from invalidateAll, leads to every field being
        // recomputed. No view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the locals keep their defaults: false for after-sale and null
                // for the three strings.
                if (orderContentItem != null) {
                    countDesc3 = orderContentItem.isAfterSaleAllowed();
                    countDesc4 = orderContentItem.getTitle();
                    countDesc5 = orderContentItem.getSizeQuantityText();
                    countDesc6 = orderContentItem.getStatusText();
                }
            // Records on the local copy which visibility branch is taken: 0x8 when after-sale is
            // allowed, 0x4 when it is not. mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(countDesc3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For example, isAfterSaleAllowed true gives VISIBLE. A false value or a null item
                // gives GONE, so the cancel view takes no space.
                countDesc = ((countDesc3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The amount string is always built from the resource, with the size/quantity text
                // as its format argument. With a null item that argument is null.
                countDesc1 = amountView.getResources().getString(R.string.oc_str_account_amount, countDesc5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written in one pass, so the row never shows a mix of old and new
            // item data.
            this.cancelOrderView.setVisibility(countDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuNameView, countDesc4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuLogView, countDesc6);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, countDesc1);
        }
    }


    // dirty flag: bit 0x1 = item changed, bit 0x2 = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
