/*
 * Holds the three return-type choice views of the after-sale type row and one bindable click
 * listener, and answers false to every observed-field change.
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

/**
 * Binding of layout as_recycler_item_sale_type_select.
 */
public abstract class AsRecyclerItemSaleTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView idBtnSelOnlyReturnCash;
  /**
   * Typed as a plain View rather than a TextView, unlike the other two choices.
   */
  @NonNull
  public final View idBtnSelOnlyReturnCash2;
  @NonNull
  public final TextView idBtnSelReturnGoods;
  @Bindable
  protected OnClickListener mClickListener;

  protected AsRecyclerItemSaleTypeSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView idBtnSelOnlyReturnCash
      , View idBtnSelOnlyReturnCash2
      , TextView idBtnSelReturnGoods
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnSelOnlyReturnCash = idBtnSelOnlyReturnCash;
    this.idBtnSelOnlyReturnCash2 = idBtnSelOnlyReturnCash2;
    this.idBtnSelReturnGoods = idBtnSelReturnGoods;
  }

  /** The layout observes no field (its only variable is the click listener). */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
