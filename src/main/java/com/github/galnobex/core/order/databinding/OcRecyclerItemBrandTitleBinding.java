/*
 * Declares a brand-title row binding with an image view, a title view and three bindable variables
 * (title, image URL and hidden flag). A concrete subclass must implement the image-URL and hidden
 * setters and turn the variables into view state.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class OcRecyclerItemBrandTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    protected String title;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected boolean hidden;

    /**
     * The constructor stores the two views it receives and passes localFieldCount on to
     * ViewDataBinding unchanged.
     */
    protected OcRecyclerItemBrandTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setHidden(boolean hidden);
}
