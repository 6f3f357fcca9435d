/*
 * Declares the views and the bindable reason-and-type value for a read-only reason row.
 * AsRecyclerItemAsReasonShowBindingImpl fills these fields from its mapped views and adds the
 * setter and the binding logic.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.core.aftersale.ASResultReasonAndType;

public abstract class AsRecyclerItemAsReasonShowBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View divider;
  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView typeText;
  // variables
  @Bindable
  protected ASResultReasonAndType reasonAndType;


  /**
   * The parameter order (type, divider, reason) differs from the field order. The Impl passes
   * bindings[1], [3] and [2] in that order.
   */
  protected AsRecyclerItemAsReasonShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView typeText
      , View divider
      , TextView reasonText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeText = typeText;
    this.divider = divider;
    this.reasonText = reasonText;
  }

}
