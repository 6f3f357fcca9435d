/*
 * Abstract binding for a logistics header row: three image views, four text views and one plain
 * view, plus a bindable OrderAddressDTO and CountDownDTO. Callers set and read the values through
 * setOrderAddress, setCountDown and their getters. Both setters are abstract, leaving their
 * behaviour to a subclass, and each getter returns its field, null until assigned.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderDetailHeaderLogisticInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView recipientIcon;

  @NonNull
  public final android.widget.ImageView ocImageview3;

  @NonNull
  public final android.widget.ImageView statusIcon;

  @NonNull
  public final android.widget.TextView recipientText;

  @NonNull
  public final android.widget.TextView statusTitleText;

  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final android.widget.TextView countdownText;

  /**
   * The field keeps an m prefix that the accessors drop; getOrderAddress returns it as stored, and
   * it is null until a subclass sets it.
   */
  @Bindable
  protected com.github.galnobex.core.order.domain.OrderAddressDTO mOrderAddress;

  @Bindable
  protected com.github.galnobex.core.order.ui.CountDownDTO mCountDown;

  /**
   * The eight view references arrive in the same order as the fields are declared and are stored
   * unchanged.
   */
  protected OcRecyclerItemOrderDetailHeaderLogisticInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView recipientIcon, android.widget.ImageView ocImageview3, android.widget.ImageView statusIcon, android.widget.TextView recipientText, android.widget.TextView statusTitleText, android.view.View lineView, android.widget.TextView phoneText, android.widget.TextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipientIcon = recipientIcon;
    this.ocImageview3 = ocImageview3;
    this.statusIcon = statusIcon;
    this.recipientText = recipientText;
    this.statusTitleText = statusTitleText;
    this.lineView = lineView;
    this.phoneText = phoneText;
    this.countdownText = countdownText;
  }

  public abstract void setOrderAddress(@Nullable com.github.galnobex.core.order.domain.OrderAddressDTO mOrderAddress);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderAddressDTO getOrderAddress() {
    return mOrderAddress;
  }

  /**
   * The parameter is named like the field, so an implementation must use this.mCountDown to assign
   * it.
   */
  public abstract void setCountDown(@Nullable com.github.galnobex.core.order.ui.CountDownDTO mCountDown);

  @Nullable
  public com.github.galnobex.core.order.ui.CountDownDTO getCountDown() {
    return mCountDown;
  }

}
