/*
 * Declares the views of a picture edit row, a TextView and a RecyclerView, both non-null, together
 * with the bindable reason-and-type variable. A subclass finds the views in the inflated layout
 * and passes them up with its count of observed local fields.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.core.aftersale.ASResultReasonAndType;

public abstract class AsRecyclerItemAsResultPicEditBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected ASResultReasonAndType mResultReasonAndType;

    protected AsRecyclerItemAsResultPicEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textView
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
