/*
 * Exposes the pay method layout's eight views as final fields and declares two bindable values, a
 * click listener and an OrderPayUIController. The constructor only stores the views it is given.
 * The getters return protected fields that nothing in this class assigns, so each getter returns
 * null until a subclass's setter has run.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.github.galnobex.core.order.pay.OrderPayUIController;
import android.databinding.Bindable;

public abstract class OcLayoutOrderPayMethodBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView atTextview30;

  /**
   * Typed as a plain View, unlike the other seven fields, which are TextViews.
   */
  @NonNull
  public final android.view.View atTextview31;

  @NonNull
  public final android.widget.TextView balanceCheckView;

  @NonNull
  public final android.widget.TextView thirdMethodCheckView;

  @NonNull
  public final android.widget.TextView secondMethodCheckView;

  @NonNull
  public final android.widget.TextView balanceView;

  @NonNull
  public final android.widget.TextView thirdMethodView;

  @NonNull
  public final android.widget.TextView secondMethodView;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected OrderPayUIController controller;

  /**
   * The eight view arguments are stored in the same order as they are declared, so a subclass must
   * pass them in exactly this order or the fields will hold the wrong views.
   */
  protected OcLayoutOrderPayMethodBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView atTextview30, android.view.View atTextview31, android.widget.TextView balanceCheckView, android.widget.TextView thirdMethodCheckView, android.widget.TextView secondMethodCheckView, android.widget.TextView balanceView, android.widget.TextView thirdMethodView, android.widget.TextView secondMethodView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atTextview30 = atTextview30;
    this.atTextview31 = atTextview31;
    this.balanceCheckView = balanceCheckView;
    this.thirdMethodCheckView = thirdMethodCheckView;
    this.secondMethodCheckView = secondMethodCheckView;
    this.balanceView = balanceView;
    this.thirdMethodView = thirdMethodView;
    this.secondMethodView = secondMethodView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract, so storing the controller and refreshing the views is left to the subclass;
   * getController only reads the field.
   */
  public abstract void setController(@Nullable OrderPayUIController controller);

  @Nullable
  public OrderPayUIController getController() {
    return controller;
  }

}
