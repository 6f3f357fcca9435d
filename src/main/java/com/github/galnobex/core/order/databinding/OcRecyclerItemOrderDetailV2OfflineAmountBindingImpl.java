/*
 * Fills the amount text of an offline-amount row from an order item: its product count and payment
 * text are formatted into one string resource and shown as HTML. setOrderItem sets bit 0x2 and
 * schedules a rebind; executeBindings clears the bits and rewrites the text when bit 0x2 or the
 * invalidate-all bit 0x4 is set. The countdown is stored by its setter but feeds no view.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;

public class OcRecyclerItemOrderDetailV2OfflineAmountBindingImpl extends OcRecyclerItemOrderDetailV2OfflineAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label view has an id rather than a binding tag, so it is located by id into slot 2
        // and is never written.
        sViewsWithIds.put(R.id.oc_textview20, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public OcRecyclerItemOrderDetailV2OfflineAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailV2OfflineAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, as handled in onFieldChange; amountText is slot 1 and
        // labelText slot 2.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.amountText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x4 is kept, and the 0x6 mask in executeBindings
                // matches it.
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
        // BR.data selects the order item; ids other than data and countDown return false.
        if (BR.data == variableId) {
            setOrderItem((OrderItemDTO) variable);
        }
        else if (BR.countDown == variableId) {
            setCountDown((CountDownDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderItem(@Nullable OrderItemDTO OrderItem) {
        this.mOrderItem = OrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderItem);
        super.requestRebind();
    }
    public void setCountDown(@Nullable CountDownDTO CountDown) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the amount
        // text is unaffected.
        this.mCountDown = CountDown;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountDown((CountDownDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDown(CountDownDTO CountDown, int fieldId) {
        // A whole-object countdown change sets bit 0x1, which lies outside the 0x6 mask, so the
        // amount text is not rewritten by it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemDTO orderItem = mOrderItem;
        java.lang.CharSequence orderItemGoodsTotalNumber = null;
        java.lang.String orderItemAmountDivType2Amount_2 = null;
        java.lang.String orderItemAmountDivType2Amount = null;

        // With a null orderItem both format arguments stay null and the string is still formatted;
        // otherwise a product count of 3 becomes the text "3".
        if ((dirtyFlags & 0x6L) != 0) {
            if (orderItem != null) {
                // read orderItem.getProductCount()
                orderItemGoodsTotalNumber = String.valueOf(orderItem.getProductCount());
                orderItemAmountDivType2Amount_2 = orderItem.getPaymentCountText();
            }


            // The product count and the payment text fill the two arguments of
            // oc_str_order_amount_number_info in that order.
            orderItemAmountDivType2Amount = amountText.getResources().getString(R.string.oc_str_order_amount_number_info, orderItemGoodsTotalNumber, orderItemAmountDivType2Amount_2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The formatted string is parsed as HTML so markup in the resource is shown as styled
            // text.
            TextViewBindingAdapter.setText(amountText, HtmlUtils.fromHtml(orderItemAmountDivType2Amount));
        }
    }
    // dirty flag bits; -1 marks everything dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
