/*
 * Declares the return-reason row: a name label, a check box and a bindable reason item whose
 * setter a subclass implements.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.DialogCheckBoxItemDTO;

/**
 * Binding of layout as_recycler_item_sale_reason.
 */
public abstract class AsRecyclerItemSaleReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;
  @NonNull
  public final CheckBox checkBox;
  /**
   * Read back unchanged through getData; it is null until a subclass assigns it.
   */
  @Bindable
  protected DialogCheckBoxItemDTO mData;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected AsRecyclerItemSaleReasonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView nameText
      , CheckBox checkBox
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.checkBox = checkBox;
  }

  public abstract void setData(@Nullable DialogCheckBoxItemDTO data);

  @Nullable
  public DialogCheckBoxItemDTO getData() {
    return mData;
  }
}
