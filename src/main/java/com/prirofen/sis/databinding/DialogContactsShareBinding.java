/*
 * Abstract handle for a layout with a cash text, a close image and an open button, set once by the
 * constructor, plus two bindable variables: a ContactUIController and a click listener. The
 * concrete subclass implements both setters and uses these fields in its binding pass.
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

import com.prirofen.sis.app_core.share.ContactUIController;

public abstract class DialogContactsShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView cashText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView openButton;
    @Bindable
    protected ContactUIController controller;
    @Bindable
    protected View.OnClickListener listener;

    protected DialogContactsShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cashText, ImageView closeImage, TextView openButton) {
        super(bindingComponent, root, localFieldCount);
        this.cashText = cashText;
        this.closeImage = closeImage;
        this.openButton = openButton;
    }

    public abstract void setController(@Nullable ContactUIController controller);

    /**
     * The subclass attaches this one listener to both closeImage and openButton.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);
}
