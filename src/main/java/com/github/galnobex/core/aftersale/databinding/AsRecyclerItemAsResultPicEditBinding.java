package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;

/**
 * Binding of layout as_recycler_item_as_result_pic_edit.
 */
public abstract class AsRecyclerItemAsResultPicEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;
  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  protected ASResultReasonAndType mResultReasonAndType;

  protected AsRecyclerItemAsResultPicEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView textView
      , RecyclerView recyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  public abstract void setResultReasonAndType(@Nullable ASResultReasonAndType resultReasonAndType);

  @Nullable
  public ASResultReasonAndType getResultReasonAndType() {
    return mResultReasonAndType;
  }
}
