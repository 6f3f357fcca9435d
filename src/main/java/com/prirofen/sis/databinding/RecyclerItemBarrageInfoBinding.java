/*
 * Base binding for a row whose root is a single TextView, barrageText. The row string sits in the
 * bindable data field, which the concrete binding sets and then writes into the view.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class RecyclerItemBarrageInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView barrageText;
    @Bindable
    protected String data;

    protected RecyclerItemBarrageInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView barrageText) {
        super(bindingComponent, root, localFieldCount);
        this.barrageText = barrageText;
    }
}
