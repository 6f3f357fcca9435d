/*
 * Typed access to recycler_item_contacts_top_banner; it holds no child view fields, so callers
 * reach the layout through getRoot(). The inflate overloads and bind delegate to DataBindingUtil,
 * which builds the concrete binding and returns it as this type.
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
 * Binding of layout recycler_item_contacts_top_banner.
 */
public abstract class RecyclerItemContactsTopBannerBinding extends ViewDataBinding {

    /**
     * Only the observed-slot count is passed up, because no child view is kept.
     */
    protected RecyclerItemContactsTopBannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static RecyclerItemContactsTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_contacts_top_banner, root, attachToRoot);
    }

    @NonNull
    public static RecyclerItemContactsTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the caller attaches the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_contacts_top_banner, null, false);
    }

    public static RecyclerItemContactsTopBannerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
