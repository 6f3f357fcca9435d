/*
 * Declares the views and bindable variables of an order-item footer: an action button, a divider,
 * and amount, count and bonus text views, plus an OrderItemDTO and a click listener. A concrete
 * subclass turns these into view state.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.core.order.domain.OrderItemDTO;

public abstract class OcLayoutOrderItemBottomBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView bonusView;
    // variables
    @Bindable
    protected OrderItemDTO orderItem;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The constructor only stores the views it is handed, and the subclass decides which mapped
     * view fills each slot.
     */
    protected OcLayoutOrderItemBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView actionButton, View divider, TextView amountView, TextView countView, TextView bonusView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.amountView = amountView;
        this.countView = countView;
        this.bonusView = bonusView;
    }
}
