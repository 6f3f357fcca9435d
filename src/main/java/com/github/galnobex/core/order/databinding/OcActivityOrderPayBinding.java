/*
 * Abstract binding for an order-pay screen. It holds the pay button, amount and summary text
 * views, and two nested bindings for the toolbar and the pay-method section. It also declares
 * bindable fields for a UI controller and a click listener, with the controller setter left to
 * subclasses.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.github.galnobex.core.order.pay.OrderPayUIController;

public abstract class OcActivityOrderPayBinding extends ViewDataBinding {
    @NonNull
    public final Button payButton;
    @NonNull
    public final UiLayoutDefaultToolBarBinding toolBar;
    @Bindable
    protected OrderPayUIController mUiController;
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final OcLayoutOrderPayMethodBinding payMethodLayout;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView summaryView;

    /**
     * The views and nested bindings are passed in by the subclass from its mapped slot array and
     * stay fixed afterwards.
     */
    protected OcActivityOrderPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button payButton, UiLayoutDefaultToolBarBinding toolBar, OcLayoutOrderPayMethodBinding payMethodLayout
        , TextView amountView, TextView summaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.toolBar = toolBar;
        // Registering each nested binding as contained links it to this one, so its rebind
        // requests are handled through this binding's pass.
        setContainedBinding(this.toolBar);
        this.payMethodLayout = payMethodLayout;
        setContainedBinding(this.payMethodLayout);
        this.amountView = amountView;
        this.summaryView = summaryView;
    }
    /**
     * Subclasses store the controller and schedule a rebind for the views that depend on it.
     */
    public abstract void setUiController(@Nullable OrderPayUIController UiController);
}
