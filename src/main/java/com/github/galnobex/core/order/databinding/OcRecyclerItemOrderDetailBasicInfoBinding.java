/*
 * Abstract binding for an order's basic info row: six text views plus two bindable values, a click
 * listener and an OrderItemDTO. Each value has an abstract setter for a subclass to implement and
 * a getter that returns the protected field. That field stays null until a subclass assigns it.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderDetailBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView orderNoView;

  @NonNull
  public final android.widget.TextView timeView;

  @NonNull
  public final android.widget.TextView sourceView;

  @NonNull
  public final android.widget.TextView payTimeView;

  @NonNull
  public final android.widget.TextView payChannelView;

  @NonNull
  public final android.widget.TextView actionView;

  /**
   * Both bindable fields are protected, so a subclass's setters can assign them directly.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  @Bindable
  protected com.github.galnobex.core.order.domain.OrderItemDTO item;

  /**
   * Stores the six view references passed in, after handing the binding component, root and
   * observed-field count to ViewDataBinding.
   */
  protected OcRecyclerItemOrderDetailBasicInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView orderNoView, android.widget.TextView timeView, android.widget.TextView sourceView, android.widget.TextView payTimeView, android.widget.TextView payChannelView, android.widget.TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNoView = orderNoView;
    this.timeView = timeView;
    this.sourceView = sourceView;
    this.payTimeView = payTimeView;
    this.payChannelView = payChannelView;
    this.actionView = actionView;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setItem(@Nullable com.github.galnobex.core.order.domain.OrderItemDTO item);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderItemDTO getItem() {
    return item;
  }

}
