/*
 * Holds the two text views of the order-cancel dialog layout as final fields, set once by the
 * constructor. No bindable variables are declared, so callers work with these views directly.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Cancel-order dialog: btnCancel cancels the order, btnConfirm keeps it.
 */
public abstract class OcDialogOrderCancelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * _localFieldCount is the number of observable objects the subclass may register; the subclass
   * passes 0.
   */
  protected OcDialogOrderCancelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCancel, android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }
}
