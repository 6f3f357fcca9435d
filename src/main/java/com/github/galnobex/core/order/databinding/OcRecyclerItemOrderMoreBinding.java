/*
 * Abstract data-binding base for a one-view list row: it holds a bindable text string that a
 * subclass sets and then pushes into its view.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class OcRecyclerItemOrderMoreBinding extends ViewDataBinding {
  @Bindable
  protected String text;

  protected OcRecyclerItemOrderMoreBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
