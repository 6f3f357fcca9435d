/*
 * Declares the typed binding for fragment_mainpage_item, exposing two views: a
 * PTRLMRecyclerContainer from com.github.galnobex and a RecyclerView. A subclass constructor fills
 * both final fields from the inflated tree, and the static factories go through DataBindingUtil to
 * create or attach the binding.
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
 * Binding of layout fragment_mainpage_item.
 */
public abstract class FragmentMainpageItemBinding extends ViewDataBinding {
    @NonNull
    public final com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer ptrContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMainItem;

    /**
     * Arguments come in the order the subclass casts its slots, container first, then the list.
     */
    protected FragmentMainpageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer ptrContainer
        , android.support.v7.widget.RecyclerView rvMainItem
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ptrContainer = ptrContainer;
        this.rvMainItem = rvMainItem;
    }

    @NonNull
    public static FragmentMainpageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false a non-null root is used only for layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mainpage_item, root, attachToRoot);
    }

    @NonNull
    public static FragmentMainpageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mainpage_item, null, false);
    }

    public static FragmentMainpageItemBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_mainpage_item.
        return DataBindingUtil.bind(view);
    }
}
