package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.RefundPriceAmountDTO;

/**
 * Binding of layout as_recycler_item_as_refund_price.
 */
public abstract class AsRecyclerItemAsRefundPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceText;
  @Bindable
  protected RefundPriceAmountDTO mRefundPrice;

  protected AsRecyclerItemAsRefundPriceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView priceText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
  }

  public abstract void setRefundPrice(@Nullable RefundPriceAmountDTO refundPrice);

  @Nullable
  public RefundPriceAmountDTO getRefundPrice() {
    return mRefundPrice;
  }
}
