/*
 * Gives typed handles on five order-action text views of recycler_item_user_order and holds two
 * layout variables: a click listener and an order DTO. The subclass implements the abstract
 * setters. Each setter stores the value, marks the binding dirty and schedules a rebind; the
 * getters here return the stored fields. inflate and bind return instances typed as this class
 * through DataBindingUtil.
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
 * Binding of layout recycler_item_user_order.
 */
public abstract class RecyclerItemUserOrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCheckAll;
    @NonNull
    public final android.widget.TextView btnOrderUnPay;
    @NonNull
    public final android.widget.TextView btnOrderUnRecieve;
    @NonNull
    public final android.widget.TextView btnOrderDone;
    @NonNull
    public final android.widget.TextView btnOrderServe;
    /**
     * One listener shared by all five action views. Set it through setClickListener, not directly,
     * so that the change gets scheduled onto the views.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Holds the layout's item variable; the subclass's setVariable routes BR.item to setOrderInfo,
     * which writes this field.
     */
    @Bindable
    protected com.prirofen.sis.app_core.user.UserOrderControllerDTO mOrderInfo;

    protected RecyclerItemUserOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView btnCheckAll
        , android.widget.TextView btnOrderUnPay
        , android.widget.TextView btnOrderUnRecieve
        , android.widget.TextView btnOrderDone
        , android.widget.TextView btnOrderServe
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCheckAll = btnCheckAll;
        this.btnOrderUnPay = btnOrderUnPay;
        this.btnOrderUnRecieve = btnOrderUnRecieve;
        this.btnOrderDone = btnOrderDone;
        this.btnOrderServe = btnOrderServe;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind. Writing mClickListener
     * alone would leave the views unchanged until some other change triggers a pass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Same contract as setClickListener: store the value, mark the binding dirty and schedule a
     * rebind.
     */
    public abstract void setOrderInfo(@Nullable com.prirofen.sis.app_core.user.UserOrderControllerDTO orderInfo);

    @Nullable
    public com.prirofen.sis.app_core.user.UserOrderControllerDTO getOrderInfo() {
        return mOrderInfo;
    }

    @NonNull
    public static RecyclerItemUserOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_user_order, root, attachToRoot);
    }

    @NonNull
    public static RecyclerItemUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_user_order, null, false);
    }

    public static RecyclerItemUserOrderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
