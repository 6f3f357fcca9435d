package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * Binding of layout as_recycler_item_sale_type_select.
 */
public abstract class AsRecyclerItemSaleTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView idBtnSelRefunds;
  @NonNull
  public final TextView idBtnSelOnlyReturnCash;
  @Bindable
  protected OnClickListener mClickListener;

  protected AsRecyclerItemSaleTypeSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView idBtnSelRefunds
      , TextView idBtnSelOnlyReturnCash
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnSelRefunds = idBtnSelRefunds;
    this.idBtnSelOnlyReturnCash = idBtnSelOnlyReturnCash;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
