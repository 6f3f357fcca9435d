/*
 * Abstract binding for one row of the street picker, with a single TextView and one bindable
 * AddrStreetDTO. A subclass implements setData, and getData returns whatever was last stored,
 * which is null until a value is set.
 */
package com.github.galnobex.address.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Street row of the street picker dialog; shows the street name.
 */
public abstract class AdRecyclerItemDialogStreetNameBinding extends ViewDataBinding {
  @Bindable
  protected com.github.galnobex.address.domain.AddrStreetDTO mData;

  @NonNull
  public final TextView nameText;

  /**
   * localFieldCount is passed to ViewDataBinding, and nameText is stored exactly as given.
   */
  protected AdRecyclerItemDialogStreetNameBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setData(@Nullable com.github.galnobex.address.domain.AddrStreetDTO data);

  @Nullable
  public com.github.galnobex.address.domain.AddrStreetDTO getData() {
    return mData;
  }
}
