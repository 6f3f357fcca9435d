package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;

/**
 * Binding of layout as_recycler_item_as_result_reason.
 */
public abstract class AsRecyclerItemAsResultReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView refundTypeView;
  @NonNull
  public final TextView reasonView;
  @NonNull
  public final TextView applyRemarkView;
  @NonNull
  public final ImageView picView0;
  @NonNull
  public final ImageView picView1;
  @NonNull
  public final ImageView picView2;
  @Bindable
  protected ASResultReasonAndType mResultReasonAndType;

  protected AsRecyclerItemAsResultReasonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView refundTypeView
      , TextView reasonView
      , TextView applyRemarkView
      , ImageView picView0
      , ImageView picView1
      , ImageView picView2
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundTypeView = refundTypeView;
    this.reasonView = reasonView;
    this.applyRemarkView = applyRemarkView;
    this.picView0 = picView0;
    this.picView1 = picView1;
    this.picView2 = picView2;
  }

  public abstract void setResultReasonAndType(@Nullable ASResultReasonAndType resultReasonAndType);

  @Nullable
  public ASResultReasonAndType getResultReasonAndType() {
    return mResultReasonAndType;
  }
}
