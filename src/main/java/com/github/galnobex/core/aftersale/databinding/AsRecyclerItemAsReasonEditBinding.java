/*
 * Holds the views of a reason-edit row: a reason and a sub-reason with their titles, a reminder
 * text and two fields typed only as View. Its bindable variables are a reason-edit DTO and a click
 * listener. This class declares getters for both, which return the protected fields as subclasses
 * set them.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleReasonEditDTO;

/**
 * Binding of layout as_recycler_item_as_reason_edit.
 */
public abstract class AsRecyclerItemAsReasonEditBinding extends ViewDataBinding {
  @NonNull
  public final View asAtTextview;
  @NonNull
  public final TextView reasonText;
  @NonNull
  public final View atTextview34;
  @NonNull
  public final TextView subReasonTitleText;
  @NonNull
  public final TextView reminderText;
  @NonNull
  public final TextView subReasonText;
  @NonNull
  public final TextView reasonTitleText;
  @Bindable
  protected AfterSaleReasonEditDTO reasonEdit;
  @Bindable
  protected OnClickListener clickListener;

  /**
   * The arguments are copied straight into the final fields of the same name, so their order must
   * match the caller's.
   */
  protected AsRecyclerItemAsReasonEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , View asAtTextview
      , TextView reasonText
      , View atTextview34
      , TextView subReasonTitleText
      , TextView reminderText
      , TextView subReasonText
      , TextView reasonTitleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asAtTextview = asAtTextview;
    this.reasonText = reasonText;
    this.atTextview34 = atTextview34;
    this.subReasonTitleText = subReasonTitleText;
    this.reminderText = reminderText;
    this.subReasonText = subReasonText;
    this.reasonTitleText = reasonTitleText;
  }

  /**
   * Returns null until a subclass assigns reasonEdit.
   */
  @Nullable
  public AfterSaleReasonEditDTO getReasonEdit() {
    return reasonEdit;
  }

  /**
   * Returns the listener field as a subclass last assigned it, or null.
   */
  @Nullable
  public OnClickListener getClickListener() {
    return clickListener;
  }
}
