/*
 * Abstract data-binding holder for an order amount row: a subclass constructor hands in four
 * TextViews found in the inflated layout and the base keeps them as final public fields, while the
 * bindable item field holds the OrderItemDTO that the subclass renders.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.core.order.domain.OrderItemDTO;

public  abstract class OcRecyclerItemOrderAmountMessageInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView shipTotalView;
  @NonNull
  public final TextView payableView;
  @NonNull
  public final TextView accountAmountView;
  @NonNull
  public final TextView valueView;
  /**
   * Written by the subclass setter, which then flags a rebind.
   */
  @Bindable
  protected OrderItemDTO item;

  protected OcRecyclerItemOrderAmountMessageInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView shipTotalView, TextView payableView, TextView accountAmountView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shipTotalView = shipTotalView;
    this.payableView = payableView;
    this.accountAmountView = accountAmountView;
    this.valueView = valueView;
  }
}
