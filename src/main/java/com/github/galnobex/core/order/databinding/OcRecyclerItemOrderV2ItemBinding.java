/*
 * Abstract binding for an order row with thirteen views and four bindable values: a CountDownDTO,
 * a click listener, an OrderItemDTO and a Drawable. The views include primary and secondary button
 * text views, a countdown text view, logo and product images, and several amount and status texts.
 * They are fixed in the constructor and exposed as public final fields. Every value is written
 * through an abstract setter that a subclass implements and read through a getter returning the
 * protected field, null until assigned.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderV2ItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView secondaryButton;

  @NonNull
  public final android.widget.TextView primaryButton;

  @NonNull
  public final android.support.constraint.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView countDownView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.ImageView logoImage;

  /**
   * productImage, statusView, orderNumberView and amountView appear here but not in the list
   * variant, which shows products through a RecyclerView instead.
   */
  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView statusView;

  @NonNull
  public final android.widget.TextView orderNumberView;

  @NonNull
  public final android.widget.TextView amountView;

  @NonNull
  public final android.widget.TextView totalAmountView;

  /**
   * The countdown is a separate variable from orderItem, so it can be set on its own without
   * calling setOrderItem.
   */
  @Bindable
  protected com.github.galnobex.core.order.ui.CountDownDTO countDown;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  @Bindable
  protected com.github.galnobex.core.order.domain.OrderItemDTO orderItem;

  @Bindable
  protected android.graphics.drawable.Drawable drawable;

  /**
   * Thirteen view arguments map one-to-one onto the fields in declaration order; several share the
   * TextView type, so a swapped pair would still compile.
   */
  protected OcRecyclerItemOrderV2ItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView secondaryButton, android.widget.TextView primaryButton, android.support.constraint.ConstraintLayout rootLayout, android.widget.TextView nameView, android.widget.TextView countDownView, android.widget.TextView subtitleView, android.widget.TextView titleView, android.widget.ImageView logoImage, android.widget.ImageView productImage, android.widget.TextView statusView, android.widget.TextView orderNumberView, android.widget.TextView amountView, android.widget.TextView totalAmountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.nameView = nameView;
    this.countDownView = countDownView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.logoImage = logoImage;
    this.productImage = productImage;
    this.statusView = statusView;
    this.orderNumberView = orderNumberView;
    this.amountView = amountView;
    this.totalAmountView = totalAmountView;
  }

  /**
   * All four setters share their parameter names with the fields, so implementations must qualify
   * assignments with this.
   */
  public abstract void setCountDown(@Nullable com.github.galnobex.core.order.ui.CountDownDTO countDown);

  @Nullable
  public com.github.galnobex.core.order.ui.CountDownDTO getCountDown() {
    return countDown;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setOrderItem(@Nullable com.github.galnobex.core.order.domain.OrderItemDTO orderItem);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderItemDTO getOrderItem() {
    return orderItem;
  }

  public abstract void setDrawable(@Nullable android.graphics.drawable.Drawable drawable);

  @Nullable
  public android.graphics.drawable.Drawable getDrawable() {
    return drawable;
  }

}
