/*
 * Declares the single TextView of an empty default-address list item and the bindable name shown
 * in it. The subclass stores the name and writes it into the TextView.
 */
package com.github.galnobex.address.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class AdRecyclerItemAddressDefaultEmptyBinding extends ViewDataBinding {
  @Bindable
  protected String mName;

  @NonNull
  public final TextView textView;

  protected AdRecyclerItemAddressDefaultEmptyBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }

}
