/*
 * Declares a row binding that holds a Switch plus name and value text views, with an
 * OrderConfirmUnitProductDTO and a click listener as bindable variables. Subclasses must implement
 * both setters and decide how the product and listener reach the three views.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO;

public abstract class OcRecyclerItemConfirmOrderGoldInfoBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Switch switchView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView valueView;
    // variables
    @Bindable
    protected OrderConfirmUnitProductDTO product;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * The constructor only stores the views it is handed and passes localFieldCount to
     * ViewDataBinding, so any field observation is set up by the subclass.
     */
    protected OcRecyclerItemConfirmOrderGoldInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Switch switchView, TextView nameView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
        this.nameView = nameView;
        this.valueView = valueView;
    }

    /**
     * Because both setters are declared here, callers can assign the product and listener through
     * this abstract type without knowing the concrete subclass.
     */
    public abstract void setProduct(@Nullable OrderConfirmUnitProductDTO product);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
