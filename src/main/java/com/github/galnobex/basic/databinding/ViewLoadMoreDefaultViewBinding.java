/*
 * Holds the footer item whose message fills the load-more view. The subclass's setData stores the
 * item, observes it and requests a rebind.
 */
package com.github.galnobex.basic.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.galnobex.basic.fix_container.impl.RecyclerFooterDTO;

/**
 * Binding of layout view_load_more_default_view: the footer's message.
 */
public abstract class ViewLoadMoreDefaultViewBinding extends ViewDataBinding {
    /**
     * The footer item last passed to setData, which may be null.
     */
    @Bindable
    protected RecyclerFooterDTO mData;

    protected ViewLoadMoreDefaultViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The implementation also registers the item for change notifications, so later message
     * updates redraw the text.
     */
    public abstract void setData(@Nullable RecyclerFooterDTO data);

    @Nullable
    public RecyclerFooterDTO getData() {
        return mData;
    }
}
