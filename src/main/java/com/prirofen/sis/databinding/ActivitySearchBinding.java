/*
 * Declares the views of the search screen. These are the search bar with its edit field and
 * buttons, the history label and flow group, and a pull-to-refresh container that holds the result
 * list. No view reads a bindable value, so this class mainly gives callers typed access to views
 * found by id. searchData is the one variable, and ActivitySearchBindingImpl stores it when the
 * variable id BR.controller is set.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirofen.sis.app_core.view.FlowGroupView;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final FlowGroupView historyFlowGroup;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final PTRLMRecyclerContainer refreshContainer;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final RecyclerView resultRecyclerView;
    @NonNull
    public final TextView historyLabel;
    @NonNull
    public final TextView dividerText;
    @NonNull
    public final TextView searchButton;
    /**
     * It is typed as Object, so any value can be stored; the concrete class keeps it without
     * rebinding.
     */
    @Bindable
    protected Object searchData;

    /**
     * No include is passed in, so no child binding is registered here.
     */
    protected ActivitySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText searchEdit
        , FlowGroupView historyFlowGroup
        , ImageView backImage
        , ImageView clearImage
        , ImageView deleteImage
        , PTRLMRecyclerContainer refreshContainer
        , RelativeLayout searchLayout
        , RecyclerView resultRecyclerView
        , TextView historyLabel
        , TextView dividerText
        , TextView searchButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchEdit = searchEdit;
        this.historyFlowGroup = historyFlowGroup;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.deleteImage = deleteImage;
        this.refreshContainer = refreshContainer;
        this.searchLayout = searchLayout;
        this.resultRecyclerView = resultRecyclerView;
        this.historyLabel = historyLabel;
        this.dividerText = dividerText;
        this.searchButton = searchButton;
    }

}
