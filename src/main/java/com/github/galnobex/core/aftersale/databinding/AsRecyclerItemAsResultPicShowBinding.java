/*
 * Declares the views of a picture display row, a TextView and three ImageViews, plus the bindable
 * reason-and-type variable that supplies their picture values and visibility. The constructor only
 * stores the views it receives, so the subclass that maps the inflated views decides which one
 * becomes imageView1, 2 or 3.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.galnobex.core.aftersale.ASResultReasonAndType;

public abstract class AsRecyclerItemAsResultPicShowBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @Bindable
    protected ASResultReasonAndType mResultReasonAndType;

    protected AsRecyclerItemAsResultPicShowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textView
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }
}
