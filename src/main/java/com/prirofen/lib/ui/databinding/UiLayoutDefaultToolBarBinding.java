/*
 * Base binding for the default toolbar layout. It holds the icon and title views taken from the
 * inflated hierarchy and the bindable data and listener values. How these values reach the views
 * is left to UiLayoutDefaultToolBarBindingImpl.
 */
package com.prirofen.lib.ui.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class UiLayoutDefaultToolBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected String data;
    @Bindable
    protected View.OnClickListener listener;

    /**
     * localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0.
     */
    protected UiLayoutDefaultToolBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }

    public abstract void setData(@Nullable String data);
}
