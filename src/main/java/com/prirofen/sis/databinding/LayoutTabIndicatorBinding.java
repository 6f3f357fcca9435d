/*
 * Base for a tab-indicator binding. It holds the bound icon drawable and exposes the indicator
 * image and name views, which the subclass resolves from the inflated layout and passes to this
 * constructor.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LayoutTabIndicatorBinding extends ViewDataBinding {
    @Bindable
    protected Drawable mIcon;
    @NonNull
    public final ImageView tabIndicatorImg;
    @NonNull
    public final TextView tabIndicatorName;

    protected LayoutTabIndicatorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView tabIndicatorImg
        , TextView tabIndicatorName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabIndicatorImg = tabIndicatorImg;
        this.tabIndicatorName = tabIndicatorName;
    }
}
