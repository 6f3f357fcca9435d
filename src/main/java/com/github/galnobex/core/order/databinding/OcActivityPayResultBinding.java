/*
 * Declares the pay-result binding: one result button view and a bindable click listener whose
 * setter a subclass implements.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Pay result screen: a result line and a button that opens the order list.
 */
public abstract class OcActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView resultButton;

  /**
   * Null until set; getClickListener returns it as is.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The button arrives already found; _localFieldCount is the observable slot count a subclass
   * reserves.
   */
  protected OcActivityPayResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView resultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultButton = resultButton;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
