/*
 * Declares the main screen binding, with a custom tab host view and a bindable MainController that
 * ActivityRxMainBindingImpl stores in setController.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.prirofen.lib.ui.view.CustomTabHost;
import com.prirofen.sis.app_core.global.MainController;

public abstract class ActivityRxMainBinding extends ViewDataBinding {
    @NonNull
    public final CustomTabHost tabHost;
    /**
     * This is set only through setController in the concrete class, which stores it without
     * requesting a rebind.
     */
    @Bindable
    protected MainController mainController;

    protected ActivityRxMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTabHost tabHost
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabHost = tabHost;
    }

}
