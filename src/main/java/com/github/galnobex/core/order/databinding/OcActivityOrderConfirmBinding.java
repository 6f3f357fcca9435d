/*
 * Abstract base binding that declares one bindable String content field and forwards the view root
 * and local field count to ViewDataBinding, leaving the setter to subclasses.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class OcActivityOrderConfirmBinding extends ViewDataBinding {
    @Bindable
    protected String mContent;

    protected OcActivityOrderConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
