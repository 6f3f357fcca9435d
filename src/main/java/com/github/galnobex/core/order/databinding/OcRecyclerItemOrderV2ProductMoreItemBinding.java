/*
 * Abstract binding base for a single-button row: it keeps the DrawableCenterTextView that a
 * subclass passes in, plus a bindable click listener field.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.prirofen.lib.ui.view.DrawableCenterTextView;

public abstract class OcRecyclerItemOrderV2ProductMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView actionButton;
  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * localFieldCount goes straight to ViewDataBinding, and actionButton is the view the subclass
   * mapped.
   */
  protected OcRecyclerItemOrderV2ProductMoreItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, DrawableCenterTextView actionButton
) {
    super(bindingComponent, root, localFieldCount);
  this.actionButton = actionButton;
  }
}
