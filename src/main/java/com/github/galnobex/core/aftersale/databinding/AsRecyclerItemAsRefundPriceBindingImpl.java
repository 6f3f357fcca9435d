/*
 * Binds one refund price row. It keeps a refund price object and observes it in local field slot
 * 0, then writes its price into the single price TextView as HTML text built from a string
 * resource. A new object, an observed field change or invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits, and it rewrites the
 * text when any of the three bits is set.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsRefundPriceBindingImpl extends AsRecyclerItemAsRefundPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AsRecyclerItemAsRefundPriceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped with no include or id table, so bindings[0], the only entry, is the
        // view passed up as the price view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemAsRefundPriceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.priceView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidateAll bit alone, so
        // the first bind fills the price view even before any object is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.data == variableId) {
            setRefundPriceAmount((com.github.galnobex.core.aftersale.RefundPriceAmountDTO) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setRefundPriceAmount(@Nullable com.github.galnobex.core.aftersale.RefundPriceAmountDTO RefundPriceAmount) {
        // Registers the object in local field slot 0 so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, RefundPriceAmount);
        this.mRefundPrice = RefundPriceAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefundPriceAmount((com.github.galnobex.core.aftersale.RefundPriceAmountDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefundPriceAmount(com.github.galnobex.core.aftersale.RefundPriceAmountDTO RefundPriceAmount, int fieldId) {
        // BR._all is handled like a whole new object (bit 0x1) and a price change sets 0x2. Any
        // other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.price) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.galnobex.core.aftersale.RefundPriceAmountDTO refundPrice = mRefundPrice;
        java.lang.CharSequence refundPricePriceHtmlRefundsAmountRefundPricePrice = null;
        java.lang.String refundPricePrice = null;

        // Mask 0x7 covers all three flags, so each cause rebuilds the text. For example, a price
        // change alone leaves 0x2, and 0x2 & 0x7 = 2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (refundPrice != null) {
                    // read refundPrice.price
                    refundPricePrice = refundPrice.getPrice();
                }


                // With no object, refundPricePrice stays null and is still passed as the format
                // argument, so the label text is set in every rebind.
                refundPricePriceHtmlRefundsAmountRefundPricePrice = HtmlUtils.fromHtml(priceView.getResources().getString(R.string.as_lab_sale_refunds_amount, refundPricePrice));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, refundPricePriceHtmlRefundsAmountRefundPricePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refundPrice
        flag 1 (0x2L): refundPrice.price
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
