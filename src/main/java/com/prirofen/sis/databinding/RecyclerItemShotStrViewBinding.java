/*
 * Gives typed access to the one text view of the recycler_item_shot_str_view layout and three ways
 * to get it: inflate with a parent, inflate without one, or bind a view that is already inflated.
 * The concrete subclass supplies the view through the protected constructor. The layout declares
 * no variables, so callers set text on shotText directly.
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
 * Binding of layout recycler_item_shot_str_view.
 */
public abstract class RecyclerItemShotStrViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView shotText;

    /**
     * Subclasses pass in the view they located; localFieldCount is the number of observed fields
     * and goes straight to ViewDataBinding.
     */
    protected RecyclerItemShotStrViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView shotText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shotText = shotText;
    }

    @NonNull
    public static RecyclerItemShotStrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_shot_str_view, root, attachToRoot);
    }

    @NonNull
    public static RecyclerItemShotStrViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the returned view stands alone until the caller adds it to
        // a container.
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_shot_str_view, null, false);
    }

    public static RecyclerItemShotStrViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
