/*
 * Holds the bound AddressDTO and the address and user text views of a shipping address row. The
 * subclass's setData stores the item and asks for a rebind, and that rebind writes both texts.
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
 * Shipping address row of the order page for channel 1; shows the consignee with the masked mobile and the address.
 */
public abstract class AdSisRecyclerItemShippingAddressBinding extends ViewDataBinding {
  /**
   * The item last passed to setData, which may be null; getData returns it and the rebind pass
   * reads it.
   */
  @Bindable
  protected com.github.galnobex.address.domain.AddressDTO mData;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView userText;

  protected AdSisRecyclerItemShippingAddressBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView addressText, TextView userText) {
    super(bindingComponent, root, localFieldCount);
    this.addressText = addressText;
    this.userText = userText;
  }

  /**
   * The implementation stores the item, sets its dirty bit and schedules a rebind.
   */
  public abstract void setData(@Nullable com.github.galnobex.address.domain.AddressDTO data);

  @Nullable
  public com.github.galnobex.address.domain.AddressDTO getData() {
    return mData;
  }
}
