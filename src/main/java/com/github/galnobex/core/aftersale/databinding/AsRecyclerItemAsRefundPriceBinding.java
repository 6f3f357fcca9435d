/*
 * Declares the single price text view and the bindable refund-price value for a refund-price list
 * row. A subclass supplies the setter and the binding logic.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.core.aftersale.RefundPriceAmountDTO;

public abstract class AsRecyclerItemAsRefundPriceBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView priceView;
  // variables
  @Bindable
  protected RefundPriceAmountDTO mRefundPrice;


  /**
   * The priceText argument is stored in the priceView field.
   */
  protected AsRecyclerItemAsRefundPriceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView priceText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceText;
  }

}
