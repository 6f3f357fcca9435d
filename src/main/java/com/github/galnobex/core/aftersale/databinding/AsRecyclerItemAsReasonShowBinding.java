package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;

/**
 * Binding of layout as_recycler_item_as_reason_show.
 */
public abstract class AsRecyclerItemAsReasonShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView typeText;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView reasonText;
  @Bindable
  protected ASResultReasonAndType mReasonAndType;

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

  public abstract void setReasonAndType(@Nullable ASResultReasonAndType reasonAndType);

  @Nullable
  public ASResultReasonAndType getReasonAndType() {
    return mReasonAndType;
  }
}
