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
 * Binding of layout as_recycler_item_as_result_pic_show.
 */
public abstract class AsRecyclerItemAsResultPicShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;
  @NonNull
  public final ImageView imageView1;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final ImageView imageView3;
  @Bindable
  protected ASResultReasonAndType mResultReasonAndType;

  protected AsRecyclerItemAsResultPicShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView textView
      , ImageView imageView1
      , ImageView imageView2
      , ImageView imageView3
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

  public abstract void setResultReasonAndType(@Nullable ASResultReasonAndType resultReasonAndType);

  @Nullable
  public ASResultReasonAndType getResultReasonAndType() {
    return mResultReasonAndType;
  }
}
