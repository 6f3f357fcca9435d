/*
 * Base binding for the activity_start layout, which exposes no views or variables; the static
 * methods inflate that layout or bind it through DataBindingUtil.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirofen.sis.R;

/**
 * Binding of layout activity_start.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {

    protected ActivityStartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through, so with a parent and true the inflated view is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_start, root, attachToRoot);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_start, null, false);
    }

    public static ActivityStartBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
