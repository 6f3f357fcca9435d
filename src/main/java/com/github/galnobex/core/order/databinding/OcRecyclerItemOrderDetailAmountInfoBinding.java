/*
 * Abstract binding for an amount summary row, holding eight views from its layout and one bindable
 * OrderItemDTO named item. The view fields are fixed at construction. Here, item is only read
 * through getItem; assigning it is left to a subclass's setItem, so getItem returns null until
 * that runs.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderDetailAmountInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView shipTotalView;

  @NonNull
  public final android.widget.TextView atTextview16;

  @NonNull
  public final android.widget.TextView accountAmountView;

  @NonNull
  public final android.widget.TextView payableView;

  @NonNull
  public final android.view.View atTextview19;

  @NonNull
  public final android.widget.TextView bonusView;

  @NonNull
  public final android.widget.TextView bonusAmountView;

  @NonNull
  public final android.widget.TextView bonusHtmlView;

  @Bindable
  protected OrderItemDTO item;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
   * tracks; the view arguments are kept as given.
   */
  protected OcRecyclerItemOrderDetailAmountInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView shipTotalView, android.widget.TextView atTextview16, android.widget.TextView accountAmountView, android.widget.TextView payableView, android.view.View atTextview19, android.widget.TextView bonusView, android.widget.TextView bonusAmountView, android.widget.TextView bonusHtmlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shipTotalView = shipTotalView;
    this.atTextview16 = atTextview16;
    this.accountAmountView = accountAmountView;
    this.payableView = payableView;
    this.atTextview19 = atTextview19;
    this.bonusView = bonusView;
    this.bonusAmountView = bonusAmountView;
    this.bonusHtmlView = bonusHtmlView;
  }

  public abstract void setItem(@Nullable OrderItemDTO item);

  @Nullable
  public OrderItemDTO getItem() {
    return item;
  }

}
