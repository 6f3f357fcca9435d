/*
 * Declares the data-binding contract for activity_cart_detail. It exposes the item RecyclerView
 * and the order-commit TextView. It also holds two bindable variables, a cart controller and a
 * click listener, whose setters the concrete subclass implements. The static inflate and bind
 * methods return the generated implementation through DataBindingUtil.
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
 * Binding of layout activity_cart_detail.
 */
public abstract class ActivityCartDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView idRecyclerView;
    @NonNull
    public final android.widget.TextView btnOrderCommit;
    /**
     * Written by the subclass's setController and read by getController.
     */
    @Bindable
    protected com.prirofen.sis.app_core.cart.CartDetailUIController mController;
    /**
     * The subclass's executeBindings attaches this listener to btnOrderCommit.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;

    /**
     * The view parameters must come in the order of the subclass's slots 1 and 2.
     */
    protected ActivityCartDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView idRecyclerView
        , android.widget.TextView btnOrderCommit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.idRecyclerView = idRecyclerView;
        this.btnOrderCommit = btnOrderCommit;
    }

    public abstract void setController(@Nullable com.prirofen.sis.app_core.cart.CartDetailUIController controller);

    @Nullable
    public com.prirofen.sis.app_core.cart.CartDetailUIController getController() {
        return mController;
    }

    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityCartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root or only uses its layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_cart_detail, root, attachToRoot);
    }

    @NonNull
    public static ActivityCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_cart_detail, null, false);
    }

    public static ActivityCartDetailBinding bind(@NonNull View view) {
        // The view must come from activity_cart_detail.
        return DataBindingUtil.bind(view);
    }
}
