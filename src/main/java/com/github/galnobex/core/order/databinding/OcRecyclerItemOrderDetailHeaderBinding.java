/*
 * Abstract binding for an order detail header, exposing two image views, four text views and two
 * bindable values: an OrderItemDTO and a CountDownDTO. Both values are written by abstract setters
 * that a subclass must supply. They are read back by getters that return null until then.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView atImageview;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView countDownView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView addressView;

  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  protected OrderItemDTO item;

  /**
   * Kept separate from item, so the countdown can be set or replaced through setCountDown without
   * calling setItem again.
   */
  @Bindable
  protected CountDownDTO countDown;

  /**
   * The views are assigned once here; the fields are final, so a binding instance stays tied to
   * these views.
   */
  protected OcRecyclerItemOrderDetailHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView atImageview, android.widget.ImageView imageView, android.widget.TextView countDownView, android.widget.TextView nameView, android.widget.TextView addressView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atImageview = atImageview;
    this.imageView = imageView;
    this.countDownView = countDownView;
    this.nameView = nameView;
    this.addressView = addressView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable OrderItemDTO item);

  @Nullable
  public OrderItemDTO getItem() {
    return item;
  }

  public abstract void setCountDown(@Nullable CountDownDTO countDown);

  @Nullable
  public CountDownDTO getCountDown() {
    return countDown;
  }

}
