/*
 * Declares the share screen's binding: five views fixed at construction and four bindable values
 * (a title, two ints and a click listener) that subclasses must set through the abstract setters.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView topTitleText;
    @NonNull
    public final TextView offerText;
    @NonNull
    public final ImageView sharePicImage;
    @NonNull
    public final TextView shareButton;
    /**
     * Stored by setTitle in the subclass and read during its binding pass; the two ints and the
     * listener follow the same pattern.
     */
    @Bindable
    protected String title;
    @Bindable
    protected int pageSize;
    @Bindable
    protected int maxRetryCount;
    @Bindable
    protected View.OnClickListener listener;

    /**
     * Views arrive already located and cast by the subclass, which also chooses localFieldCount;
     * the fields are final, so they cannot be swapped later.
     */
    protected ActivityShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText, TextView topTitleText, TextView offerText, ImageView sharePicImage, TextView shareButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.topTitleText = topTitleText;
        this.offerText = offerText;
        this.sharePicImage = sharePicImage;
        this.shareButton = shareButton;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setPageSize(int pageSize);

    public abstract void setMaxRetryCount(int maxRetryCount);

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
