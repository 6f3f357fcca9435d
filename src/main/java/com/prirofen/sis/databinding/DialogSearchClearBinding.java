/*
 * Typed handle for the dialog_search_clear layout, holding its cancel and affirm TextViews. It
 * declares no bindable variables, so callers attach their own listeners to the two public views.
 * The static helpers inflate or bind the layout through DataBindingUtil.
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
 * Binding of layout dialog_search_clear.
 */
public abstract class DialogSearchClearBinding extends ViewDataBinding {
    /**
     * Public and final: assigned once in the constructor from the mapped view tree.
     */
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView affirmButton;

    protected DialogSearchClearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.TextView affirmButton
    ) {
        // The local field count is passed through to size the base class's observer table.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.affirmButton = affirmButton;
    }

    @NonNull
    public static DialogSearchClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding that DataBindingUtil selects for
        // R.layout.dialog_search_clear.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_search_clear, root, attachToRoot);
    }

    @NonNull
    public static DialogSearchClearBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, for the caller to place.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_search_clear, null, false);
    }

    public static DialogSearchClearBinding bind(@NonNull View view) {
        // The inferred cast fails with ClassCastException if the view comes from another layout.
        return DataBindingUtil.bind(view);
    }
}
