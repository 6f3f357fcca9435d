/*
 * Base binding for the web view screen, exposing one FrameLayout container that the subclass
 * passes in at construction.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
