/*
 * Declares the views and bindable variables of the order-confirm screen.
 * ActivityOrderConfirmBindingImpl fills these views from the resolved view array and binds them
 * from a controller and a title. The tool bar is a nested binding, registered as contained in the
 * constructor, and the two abstract setters are where the concrete class marks dirty bits and
 * requests a rebind.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.sis.app_core.order.OrderConfirmController;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UiLayoutDefaultToolBarBinding toolBarBinding;
    @NonNull
    public final TextView totalAmountText;
    /**
     * Holds the controller whose total amount and confirm flag drive the total text and the
     * button.
     */
    @Bindable
    protected OrderConfirmController controller;
    @Bindable
    protected String title;

    protected ActivityOrderConfirmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView confirmButton
        , RecyclerView recyclerView
        , UiLayoutDefaultToolBarBinding toolBarBinding
        , TextView totalAmountText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
        this.toolBarBinding = toolBarBinding;
        // Registering the tool bar as contained links its binding to this one as a child.
        setContainedBinding(toolBarBinding);
        this.totalAmountText = totalAmountText;
    }

    public abstract void setController(@Nullable OrderConfirmController controller);

    public abstract void setTitle(@Nullable String title);

}
