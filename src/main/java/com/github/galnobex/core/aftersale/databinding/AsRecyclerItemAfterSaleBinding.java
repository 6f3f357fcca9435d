/*
 * Exposes the six text views of one after-sale list row and its two bindable variables: an
 * after-sale DTO and a click listener. The constructor fills the final view fields, and subclasses
 * implement the setters. The getters return the stored values, which stay null until a setter
 * runs.
 */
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
  public final TextView stateText;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView onClickViewServiceDetailBtn;
  @NonNull
  public final TextView onRequestReturn;
  @NonNull
  public final TextView tvAfterSaleCode;
  @NonNull
  public final TextView titleText;
  @Bindable
  protected AfterSaleDTO afterSale;
  @Bindable
  protected OnClickListener clickListener;

  /**
   * The arguments map one to one onto the fields of the same name, so their order must match what
   * the concrete binding passes in.
   */
  protected AsRecyclerItemAfterSaleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView stateText
      , TextView contentText
      , TextView onClickViewServiceDetailBtn
      , TextView onRequestReturn
      , TextView tvAfterSaleCode
      , TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateText = stateText;
    this.contentText = contentText;
    this.onClickViewServiceDetailBtn = onClickViewServiceDetailBtn;
    this.onRequestReturn = onRequestReturn;
    this.tvAfterSaleCode = tvAfterSaleCode;
    this.titleText = titleText;
  }

  /**
   * The annotation permits null; what the row shows then is decided by the implementing class.
   */
  public abstract void setAfterSale(@Nullable AfterSaleDTO afterSale);

  @Nullable
  public AfterSaleDTO getAfterSale() {
    return afterSale;
  }

  /**
   * Shared by whichever views the concrete binding attaches it to, so the listener has to tell
   * them apart by the view it receives.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return clickListener;
  }
}
