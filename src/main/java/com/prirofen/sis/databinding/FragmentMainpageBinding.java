/*
 * Declares the typed binding for fragment_mainpage, giving direct fields for six views of the
 * page: a tab strip from com.prirofen.lib, three image views, a text view and a ViewPager. A
 * subclass constructor fills the fields once with views already found in the inflated tree; the
 * static factories hand inflation or wrapping to DataBindingUtil, which returns the concrete
 * binding.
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
 * Binding of layout fragment_mainpage.
 */
public abstract class FragmentMainpageBinding extends ViewDataBinding {
    /**
     * Fields are final and set only in the constructor, so each keeps pointing at the view from
     * the tree this binding was built for.
     */
    @NonNull
    public final com.prirofen.lib.ui.tab.TabLayout tabMain;
    @NonNull
    public final android.widget.ImageView imgMainSearch;
    @NonNull
    public final android.widget.ImageView imgMainSignIn;
    @NonNull
    public final android.widget.ImageView imgMainScan;
    @NonNull
    public final android.widget.TextView btnHomeError;
    @NonNull
    public final android.support.v4.view.ViewPager vpMain;

    /**
     * Three parameters share the ImageView type, so passing them in the wrong order would still
     * compile and put views in the wrong fields.
     */
    protected FragmentMainpageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.prirofen.lib.ui.tab.TabLayout tabMain
        , android.widget.ImageView imgMainSearch
        , android.widget.ImageView imgMainSignIn
        , android.widget.ImageView imgMainScan
        , android.widget.TextView btnHomeError
        , android.support.v4.view.ViewPager vpMain
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabMain = tabMain;
        this.imgMainSearch = imgMainSearch;
        this.imgMainSignIn = imgMainSignIn;
        this.imgMainScan = imgMainScan;
        this.btnHomeError = btnHomeError;
        this.vpMain = vpMain;
    }

    @NonNull
    public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated views to root; false uses root only for layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mainpage, root, attachToRoot);
    }

    @NonNull
    public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mainpage, null, false);
    }

    public static FragmentMainpageBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_mainpage view tree.
        return DataBindingUtil.bind(view);
    }
}
