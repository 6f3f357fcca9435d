/*
 * Abstract binding for the user main page layout, exposing its text, image and container views
 * plus two included layouts as their own binding objects. Two bindable variables drive it: a click
 * listener and a UserPageUIController, each set through an abstract setter that an implementation
 * provides. The constructor contains no binding logic; it only forwards localFieldCount to
 * ViewDataBinding and stores the references it receives.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.sis.app_core.user.UserOrderControllerDTO;
import com.prirofen.sis.app_core.user.UserPageUIController;
import com.prirofen.sis.app_core.user.view.ShapeOvalViewGroup;
import com.prirofen.sis.app_core.utils.UserManager;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of layout layout_user_globle_main_fragment.
 */
public abstract class LayoutUserGlobleMainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View frameLayout2;
    @NonNull
    public final TextView rvRightTopbar;
    @NonNull
    public final ImageView invitefriendBoard;
    @NonNull
    public final TextView customerCenterView7;
    @NonNull
    public final TextView rvLeftTopbar;
    @NonNull
    public final ImageView customerIcon10;
    @NonNull
    public final ImageView customer6WaitingPayOrderCountView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView3;
    /**
     * An included layout is exposed as its own binding object, so its views are reached through
     * it, for example userSystemOperations.btnUserStoreOp.
     */
    @NonNull
    public final RecyclerItemUserOrderBinding userSystemIncludeUserOrder;
    /**
     * This included binding has its own clickListener variable, separate from mClickListener
     * below; the two are linked only if an implementation forwards the value.
     */
    @NonNull
    public final LayoutIncludeUserOperationsBinding userSystemOperations;
    @NonNull
    public final ShapeOvalViewGroup shapeOvalViewGroup;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView customerNameView;
    @NonNull
    public final TextView customerCenterView6;
    @NonNull
    public final TextView userSystemShareInviteTitleTxt;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final ImageView textView6;
    @NonNull
    public final TextView customerIncomeTodayView;
    /**
     * Protected so an implementation can store it and read it during binding; this class has no
     * getter for it.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected UserPageUIController mController;

    /**
     * The argument order must match the order in which the caller supplies the views. Many
     * parameters share TextView or ImageView, so swapping two of them compiles but binds the wrong
     * views.
     */
    protected LayoutUserGlobleMainFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View frameLayout2
        , TextView rvRightTopbar
        , ImageView invitefriendBoard
        , TextView customerCenterView7
        , TextView rvLeftTopbar
        , ImageView customerIcon10
        , ImageView customer6WaitingPayOrderCountView
        , ImageView imageView
        , ImageView imageView3
        , RecyclerItemUserOrderBinding userSystemIncludeUserOrder
        , LayoutIncludeUserOperationsBinding userSystemOperations
        , ShapeOvalViewGroup shapeOvalViewGroup
        , TextView textView
        , TextView customerNameView
        , TextView customerCenterView6
        , TextView userSystemShareInviteTitleTxt
        , TextView textView5
        , ImageView textView6
        , TextView customerIncomeTodayView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout2 = frameLayout2;
        this.rvRightTopbar = rvRightTopbar;
        this.invitefriendBoard = invitefriendBoard;
        this.customerCenterView7 = customerCenterView7;
        this.rvLeftTopbar = rvLeftTopbar;
        this.customerIcon10 = customerIcon10;
        this.customer6WaitingPayOrderCountView = customer6WaitingPayOrderCountView;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.userSystemIncludeUserOrder = userSystemIncludeUserOrder;
        this.userSystemOperations = userSystemOperations;
        this.shapeOvalViewGroup = shapeOvalViewGroup;
        this.textView = textView;
        this.customerNameView = customerNameView;
        this.customerCenterView6 = customerCenterView6;
        this.userSystemShareInviteTitleTxt = userSystemShareInviteTitleTxt;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.customerIncomeTodayView = customerIncomeTodayView;
    }

    /**
     * Abstract, so the implementation decides which views receive the listener; the annotation
     * permits null.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener value);

    /**
     * Same contract as setClickListener, here for the controller that supplies the page's data.
     */
    public abstract void setController(@Nullable UserPageUIController value);
}
