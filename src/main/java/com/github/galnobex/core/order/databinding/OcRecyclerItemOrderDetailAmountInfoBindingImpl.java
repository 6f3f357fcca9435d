/*
 * Concrete binding for the order detail amount block: once an OrderItemDTO is set, executeBindings
 * reads its amounts, shipped count and bonus data, formats them through string resources, and
 * writes them into six views. The bonus line is rendered as HTML and is hidden once the order
 * counts as paid. Setters and invalidateAll only set bits in a mask, and the work happens in the
 * rebind pass that reads and clears it.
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

public class OcRecyclerItemOrderDetailAmountInfoBindingImpl extends OcRecyclerItemOrderDetailAmountInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are reached by id rather than binding tags and take slots 7 and 8 of the
        // nine-slot bindings array.
        sViewsWithIds.put(R.id.at_textview16, 7);
        sViewsWithIds.put(R.id.at_textview19, 8);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OcRecyclerItemOrderDetailAmountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailAmountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to route and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.shipTotalView.setTag(null);
        this.accountAmountView.setTag(null);
        this.payableView.setTag(null);
        this.bonusView.setTag(null);
        this.bonusAmountView.setTag(null);
        this.bonusHtmlView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with a full bind means the views show the empty-item state before any item
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit alone is enough, because every view update is gated on
                // the mask 0x3.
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
        // Only the data variable maps to setItem; any other id reports false.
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
            // Copying and clearing the mask under the lock means a setter running during the bind
            // triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPayableAmount = null;
        java.lang.String itemBonusLabel = null;
        java.lang.String itemAccountAmount = null;
        int itemShipCount = 0;
        java.lang.String itemBonusAmount = null;
        boolean itemCompleted = false;
        java.lang.String itemBonusAccountAmount = null;
        java.lang.String payableText = null;
        java.lang.String accountAmountText = null;
        java.lang.String shipTotalText = null;
        java.lang.String bonusAmountText = null;
        java.lang.CharSequence bonusHtmlText = null;
        int bonusHtmlViewVisibility = 0;
        com.github.galnobex.core.order.domain.OrderItemDTO item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves every value at its default: texts are formatted with null amounts
            // and a count of 0, and itemCompleted stays false, so the bonus line is shown.
            if (item != null) {
                itemPayableAmount = item.getProductsAmountText();
                itemBonusLabel = item.getPayLabelWithFreight();
                itemAccountAmount = item.getPaymentCountText();
                itemShipCount = item.getProductCount();
                // The same bonus amount feeds two views: this copy goes into the HTML template,
                // and the one below goes into the plain amount label.
                itemBonusAmount = item.getTotalBonusAmountText();
                itemCompleted = item.isPaidWithTime();
                itemBonusAccountAmount = item.getTotalBonusAmountText();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCompleted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Three of the amount labels share one format resource, each filled with a different
            // value.
            payableText = payableView.getResources().getString(R.string.oc_str_account_amount, itemPayableAmount);
            accountAmountText = accountAmountView.getResources().getString(R.string.oc_str_account_amount, itemAccountAmount);
            shipTotalText = shipTotalView.getResources().getString(R.string.oc_str_order_amount_with_ship, itemShipCount);
            // The template is formatted first and then parsed by HtmlUtils.fromHtml, so markup in
            // the resource becomes styled text rather than literal tags.
            java.lang.String bonusHtmlSource = bonusHtmlView.getResources().getString(R.string.oc_str_order_bouns_amount_primary_color, itemBonusAmount);
            // For example, isPaidWithTime returning true gives GONE, so the bonus line disappears
            // while the other labels are still updated.
            bonusHtmlViewVisibility = ((itemCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            bonusAmountText = this.bonusAmountView.getResources().getString(R.string.oc_str_account_amount, itemBonusAccountAmount);
            bonusHtmlText = com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(bonusHtmlSource);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shipTotalView, shipTotalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountAmountView, accountAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payableView, payableText);
            // bonusView gets the raw label from the item, with no resource formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bonusView, itemBonusLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bonusAmountView, bonusAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bonusHtmlView, bonusHtmlText);
            this.bonusHtmlView.setVisibility(bonusHtmlViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
