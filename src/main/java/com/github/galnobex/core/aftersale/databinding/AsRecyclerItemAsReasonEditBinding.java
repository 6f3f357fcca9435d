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
  public final TextView reasonText;
  @NonNull
  public final TextView subReasonText;
  @NonNull
  public final TextView reminderText;
  @Bindable
  protected AfterSaleReasonEditDTO mReasonEdit;
  @Bindable
  protected OnClickListener mClickListener;

  protected AsRecyclerItemAsReasonEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView reasonText
      , TextView subReasonText
      , TextView reminderText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonText = reasonText;
    this.subReasonText = subReasonText;
    this.reminderText = reminderText;
  }

  public abstract void setReasonEdit(@Nullable AfterSaleReasonEditDTO reasonEdit);

  @Nullable
  public AfterSaleReasonEditDTO getReasonEdit() {
    return mReasonEdit;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
