package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleDTO;

/**
 * Binding of layout as_recycler_item_after_sale.
 */
public abstract class AsRecyclerItemAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAfterSaleCode;
  @NonNull
  public final TextView stateText;
  @NonNull
  public final AsLayoutAfterSaleProductItemBinding productItem;
  @NonNull
  public final TextView idBtnCancelSale;
  @NonNull
  public final TextView idBtnSaleLogistics;
  @Bindable
  protected AfterSaleDTO mAfterSale;
  @Bindable
  protected OnClickListener mClickListener;

  protected AsRecyclerItemAfterSaleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView tvAfterSaleCode
      , TextView stateText
      , AsLayoutAfterSaleProductItemBinding productItem
      , TextView idBtnCancelSale
      , TextView idBtnSaleLogistics
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAfterSaleCode = tvAfterSaleCode;
    this.stateText = stateText;
    this.productItem = productItem;
    this.idBtnCancelSale = idBtnCancelSale;
    this.idBtnSaleLogistics = idBtnSaleLogistics;
  }

  public abstract void setAfterSale(@Nullable AfterSaleDTO afterSale);

  @Nullable
  public AfterSaleDTO getAfterSale() {
    return mAfterSale;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
