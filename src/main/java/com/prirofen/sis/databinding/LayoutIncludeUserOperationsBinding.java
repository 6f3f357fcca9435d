/*
 * Holds typed references to the five text-view buttons of layout_include_user_operations and one
 * click listener that all of them share. The static inflate methods and bind pass the layout id or
 * an already inflated view to DataBindingUtil, which returns the binding for that layout. The
 * constructor only stores the view references it is given. setClickListener is abstract, and
 * getClickListener returns whatever the implementation last stored in mClickListener.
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
 * Binding of layout layout_include_user_operations.
 */
public abstract class LayoutIncludeUserOperationsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnUserAddressOp;
    @NonNull
    public final android.widget.TextView btnUserFollowOp;
    @NonNull
    public final android.widget.TextView btnUserInviteOp;
    @NonNull
    public final android.widget.TextView btnUserSaleServerOp;
    @NonNull
    public final android.widget.TextView btnUserStoreOp;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected LayoutIncludeUserOperationsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView btnUserAddressOp
        , android.widget.TextView btnUserFollowOp
        , android.widget.TextView btnUserInviteOp
        , android.widget.TextView btnUserSaleServerOp
        , android.widget.TextView btnUserStoreOp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnUserAddressOp = btnUserAddressOp;
        this.btnUserFollowOp = btnUserFollowOp;
        this.btnUserInviteOp = btnUserInviteOp;
        this.btnUserSaleServerOp = btnUserSaleServerOp;
        this.btnUserStoreOp = btnUserStoreOp;
    }

    /**
     * An implementation has to store the value in mClickListener for getClickListener to see it;
     * the annotation allows null.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * attachToRoot has the usual LayoutInflater meaning: when it is true and root is non-null, the
     * inflated view is added to root.
     */
    @NonNull
    public static LayoutIncludeUserOperationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_include_user_operations, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so no parent's layout params are applied to
     * the root view.
     */
    @NonNull
    public static LayoutIncludeUserOperationsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_include_user_operations, null, false);
    }

    public static LayoutIncludeUserOperationsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
