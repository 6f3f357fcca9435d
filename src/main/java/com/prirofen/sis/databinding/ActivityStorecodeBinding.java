/*
 * Base binding for the activity_storecode layout, holding its one image view plus static helpers
 * that inflate the layout or bind an inflated view through DataBindingUtil.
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
 * Binding of layout activity_storecode.
 */
public abstract class ActivityStorecodeBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the subclass's slot 1; no variable is bound to it, so
     * callers fill the image themselves.
     */
    @NonNull
    public final android.widget.ImageView storeCodeImage;

    protected ActivityStorecodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView storeCodeImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.storeCodeImage = storeCodeImage;
    }

    @NonNull
    public static ActivityStorecodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a parent, the inflated view is added to that parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_storecode, root, attachToRoot);
    }

    @NonNull
    public static ActivityStorecodeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_storecode, null, false);
    }

    public static ActivityStorecodeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
