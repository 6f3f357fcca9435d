/*
 * Holds the empty-row text view and a bindable string for it; the string setter is abstract, so a
 * subclass decides how a new value reaches the binding.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout as_recycler_item_default_empty.
 */
public abstract class AsRecyclerItemDefaultEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;
  @Bindable
  protected String mData;

  protected AsRecyclerItemDefaultEmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView emptyText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }
}
