/*
 * Declares the views of an order detail header and the countdown and order item fields that a
 * subclass binds. The views are a header image, title, subtitle, status image and a nested
 * logistic info binding. The constructor stores each view and registers the nested binding as
 * contained in this one.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;

public abstract class OcRecyclerItemOrderDetailV2HeaderBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected CountDownDTO mCountDown;
    @Bindable
    protected OrderItemDTO mOrderItem;
  @NonNull
  public final ImageView headerImage;
  @NonNull
  public final TextView titleView;
    /**
     * Binding of the included logistic info layout, through which its views are reached.
     */
    @NonNull
  public final OcRecyclerItemOrderDetailHeaderLogisticInfoBinding logisticInfo;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final ImageView statusImage;

  protected OcRecyclerItemOrderDetailV2HeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, TextView titleView, OcRecyclerItemOrderDetailHeaderLogisticInfoBinding logisticInfo,
      TextView subtitleView, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.titleView = titleView;
    this.logisticInfo = logisticInfo;
    // Links the nested binding to this one as its parent.
    setContainedBinding(this.logisticInfo);
    this.subtitleView = subtitleView;
    this.statusImage = statusImage;
  }
    /**
     * A subclass decides how a countdown value reaches the views.
     */
    public abstract void setCountDown(@Nullable CountDownDTO CountDown);

}
