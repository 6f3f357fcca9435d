/*
 * Holds the views and bindable state for the sale-type request screen: a list view, a confirm
 * button, a UI controller and a click listener. The subclass implements the setters and decides
 * how changes are observed, and the getters return the last stored value, which is null until set.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.RequestAfterSaleUIController;

/**
 * Binding of layout as_activity_sale_type_request.
 */
public abstract class AsActivitySaleTypeRequestBinding extends ViewDataBinding {
  /**
   * No binding expression touches this list; the binding only exposes it, and adapters or layout
   * managers are set on it elsewhere.
   */
  @NonNull
  public final RecyclerView idRecyclerView;
  @NonNull
  public final TextView idBtnConfirmRequest;
  @Bindable
  protected RequestAfterSaleUIController mUiController;
  @Bindable
  protected OnClickListener mClickListener;

  protected AsActivitySaleTypeRequestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , RecyclerView idRecyclerView
      , TextView idBtnConfirmRequest
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerView = idRecyclerView;
    this.idBtnConfirmRequest = idBtnConfirmRequest;
  }

  public abstract void setUiController(@Nullable RequestAfterSaleUIController uiController);

  @Nullable
  public RequestAfterSaleUIController getUiController() {
    return mUiController;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
