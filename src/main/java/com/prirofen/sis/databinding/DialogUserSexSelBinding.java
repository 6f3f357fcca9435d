/*
 * Declares the typed binding for the dialog_user_sex_sel layout, which exposes no views and no
 * variables, so the class adds nothing to ViewDataBinding beyond its entry points. Each factory
 * delegates to DataBindingUtil, which builds the concrete binding object for that layout.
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
 * Binding of layout dialog_user_sex_sel.
 */
public abstract class DialogUserSexSelBinding extends ViewDataBinding {

    /**
     * Called only by subclasses; localFieldCount is how many observable fields the subclass
     * watches.
     */
    protected DialogUserSexSelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static DialogUserSexSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params; with true, the new
        // views are added to root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_sex_sel, root, attachToRoot);
    }

    @NonNull
    public static DialogUserSexSelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_sex_sel, null, false);
    }

    public static DialogUserSexSelBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return DataBindingUtil.bind(view);
    }
}
