/*
 * Declares the view handles and bindable state for the after-sale request screen: a nested
 * reason-layout binding, a confirm button, a request controller and one click listener. The
 * subclass tracks dirty state and implements the two setters, and the getters here return whatever
 * the last setter stored, which is null until then.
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
import com.github.galnobex.core.aftersale.AfterSaleRequestController;

/**
 * Binding of layout as_activity_request_after_sale.
 */
public abstract class AsActivityRequestAfterSaleBinding extends ViewDataBinding {
  /**
   * Binding of the included reason layout, which the implementation feeds with this screen's
   * controller and listener on every rebind.
   */
  @NonNull
  public final AsLayoutSaleReasonBinding idReasonContent;
  @NonNull
  public final TextView idBtnConfirmSale;
  @Bindable
  protected AfterSaleRequestController mRequestController;
  @Bindable
  protected OnClickListener mClickListener;

  protected AsActivityRequestAfterSaleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , AsLayoutSaleReasonBinding idReasonContent
      , TextView idBtnConfirmSale
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idReasonContent = idReasonContent;
    this.idBtnConfirmSale = idBtnConfirmSale;
  }

  public abstract void setRequestController(@Nullable AfterSaleRequestController requestController);

  @Nullable
  public AfterSaleRequestController getRequestController() {
    return mRequestController;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
