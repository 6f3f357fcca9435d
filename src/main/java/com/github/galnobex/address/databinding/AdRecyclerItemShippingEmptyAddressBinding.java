/*
 * Holds the prompt string and the single text view of the row shown when no shipping address
 * exists. The subclass's setData stores the string and requests a rebind that writes it into the
 * view.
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
 * Shipping row shown when no address exists; its data is the prompt text.
 */
public abstract class AdRecyclerItemShippingEmptyAddressBinding extends ViewDataBinding {
  /**
   * The prompt last passed to setData, which may be null; getData returns it and the rebind pass
   * reads it.
   */
  @Bindable
  protected java.lang.String mData;

  @NonNull
  public final TextView textView;

  protected AdRecyclerItemShippingEmptyAddressBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }

  public abstract void setData(@Nullable java.lang.String data);

  @Nullable
  public java.lang.String getData() {
    return mData;
  }
}
