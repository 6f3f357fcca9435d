/*
 * Declares the views and two bindable variables, a controller and a click listener, of the
 * pay-confirm screen; the setters are abstract and the getters hand back the stored values
 * unchanged.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Pay-existing-order screen: the order rows, the amount to pay and the buy button.
 */
public abstract class OcActivityOrderPayConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView idRecyclerView;

  @NonNull
  public final android.widget.TextView totalView;

  /**
   * The concrete binding gives this button the clickListener variable.
   */
  @NonNull
  public final android.widget.TextView buyButton;

  /**
   * Null until setController runs; getController returns it as is.
   */
  @Bindable
  protected com.github.galnobex.core.order.rral.OrderPayConfirmUIController mController;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The views come in already found in the layout; _localFieldCount is the number of observable
   * slots a subclass reserves.
   */
  protected OcActivityOrderPayConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView idRecyclerView, android.widget.TextView totalView, android.widget.TextView buyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerView = idRecyclerView;
    this.totalView = totalView;
    this.buyButton = buyButton;
  }

  public abstract void setController(@Nullable com.github.galnobex.core.order.rral.OrderPayConfirmUIController controller);

  @Nullable
  public com.github.galnobex.core.order.rral.OrderPayConfirmUIController getController() {
    return mController;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
