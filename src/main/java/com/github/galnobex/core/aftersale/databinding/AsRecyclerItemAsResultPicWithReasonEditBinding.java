/*
 * Declares the two views of a picture edit row that also contains a reason edit layout, a TextView
 * and a RecyclerView, with no bindable variable. The subclass supplies both views and its count of
 * observed local fields.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class AsRecyclerItemAsResultPicWithReasonEditBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;

    protected AsRecyclerItemAsResultPicWithReasonEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textView
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
