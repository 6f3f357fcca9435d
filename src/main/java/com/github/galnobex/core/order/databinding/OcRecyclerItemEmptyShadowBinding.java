/*
 * Abstract binding for a layout with no bindable variables or named child views; it adds nothing
 * to ViewDataBinding beyond its constructor.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Spacer row closing the goods block of the order detail.
 */
public abstract class OcRecyclerItemEmptyShadowBinding extends ViewDataBinding {
  /**
   * Forwards all three arguments unchanged to ViewDataBinding.
   */
  protected OcRecyclerItemEmptyShadowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
