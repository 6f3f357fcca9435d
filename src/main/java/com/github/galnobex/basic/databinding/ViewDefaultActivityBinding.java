/*
 * Typed binding for the layout view_default_activity. inflate and bind obtain it through
 * DataBindingUtil, and the subclass's setData stores an EDefaultViewType and schedules a rebind
 * that shows its title.
 */
package com.github.galnobex.basic.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.galnobex.basic.R;
import com.github.galnobex.basic.base.exception.EDefaultViewType;

/**
 * Binding of layout view_default_activity: its title text shows the item's EDefaultViewType title.
 */
public abstract class ViewDefaultActivityBinding extends ViewDataBinding {
    /**
     * The value last passed to setData, which may be null; getData returns it.
     */
    @Bindable
    protected EDefaultViewType mData;

    protected ViewDefaultActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable EDefaultViewType data);

    @Nullable
    public EDefaultViewType getData() {
        return mData;
    }

    @NonNull
    public static ViewDefaultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type fixes what DataBindingUtil.inflate yields; attachToRoot decides whether
        // the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.view_default_activity, root, attachToRoot);
    }

    /**
     * Gets the binding for a view that was already inflated from view_default_activity.
     */
    public static ViewDefaultActivityBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
