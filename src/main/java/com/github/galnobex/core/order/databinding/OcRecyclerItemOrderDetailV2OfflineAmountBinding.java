/*
 * Declares the offline-amount row's two text views and the order item and countdown variables its
 * implementation reads when binding; the view references are fixed once the constructor has run.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;

public abstract class OcRecyclerItemOrderDetailV2OfflineAmountBinding extends ViewDataBinding {
    @Bindable
    protected OrderItemDTO mOrderItem;

    @Bindable
    protected CountDownDTO mCountDown;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView labelText;

    /**
     * localFieldCount sizes the table of observed fields that a subclass reports through
     * onFieldChange.
     */
    protected OcRecyclerItemOrderDetailV2OfflineAmountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView amountText
        , TextView labelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.labelText = labelText;
    }
}
