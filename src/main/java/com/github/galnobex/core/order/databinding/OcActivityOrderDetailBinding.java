/*
 * Declares the order-detail screen binding: the action bar with cancel, delete, receive and pay
 * buttons, the included tool bar, the item list, and two bindable variables, a click listener and
 * a controller. The views are passed in already found and kept final, and the variable setters are
 * abstract.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.github.galnobex.core.order.rral.OrderDetailController;
import android.databinding.Bindable;

public abstract class OcActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * A nested binding of the included tool bar layout rather than a view; its own variables are set
   * through it.
   */
  @NonNull
  public final UiLayoutDefaultToolBarBinding toolBar;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final TextView payButton;

  /**
   * The binding only exposes this list view; nothing here attaches an adapter to it.
   */
  @NonNull
  public final RecyclerView idRecyclerView;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Null until a setter assigns it; getController returns it unchanged.
   */
  @Bindable
  protected OrderDetailController mController;

  protected OcActivityOrderDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionBar, UiLayoutDefaultToolBarBinding toolBar, TextView cancelButton, TextView deleteButton, TextView receiveButton, TextView payButton, RecyclerView idRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.toolBar = toolBar;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.receiveButton = receiveButton;
    this.payButton = payButton;
    this.idRecyclerView = idRecyclerView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener mClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setController(@Nullable OrderDetailController mController);

  @Nullable
  public OrderDetailController getController() {
    return mController;
  }

}
