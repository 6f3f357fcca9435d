package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout as_recycler_item_as_self_reason_edit (included by the picture row); it binds no variable.
 */
public abstract class AsRecyclerItemAsSelfReasonEditBinding extends ViewDataBinding {

  /**
   * The layout has no variables and no views with ids, so only the root and the field count are
   * passed on.
   */
  protected AsRecyclerItemAsSelfReasonEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
