/*
 * Binds the empty-list row layout with no views or variables exposed; the constructor only
 * forwards to ViewDataBinding, and the subclass passes 0 observable slots.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Empty-list row; the text is fixed in the layout.
 */
public abstract class OcRecyclerItemEmptListBinding extends ViewDataBinding {
  protected OcRecyclerItemEmptListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
