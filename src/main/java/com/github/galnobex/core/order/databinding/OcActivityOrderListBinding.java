/*
 * Abstract binding for an order-list screen. It exposes the refresh container, recycler view, tab
 * layout, back button and title view as public fields, and holds a bindable title that subclasses
 * apply through setTitle.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.tab.TabLayout;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;

public abstract class OcActivityOrderListBinding extends ViewDataBinding {
    @NonNull
    public final PTRLMRecyclerContainer refreshContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected String mTitle;

    /**
     * The view references are fixed at construction. The subclass passes them in from its slot
     * array after mapBindings has located them.
     */
    protected OcActivityOrderListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PTRLMRecyclerContainer refreshContainer, RecyclerView recyclerView, TabLayout tabLayout
        , ImageView backButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshContainer = refreshContainer;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.backButton = backButton;
        this.titleView = titleView;
    }
    /**
     * Implementations are expected to store the title and schedule a rebind so that it reaches the
     * title view.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
}
