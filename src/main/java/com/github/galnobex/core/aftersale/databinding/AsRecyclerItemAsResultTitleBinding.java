/*
 * Declares an icon and two text views for a status header row, together with the ASResultTitleDTO
 * that fills them. AsRecyclerItemAsResultTitleBindingImpl implements setData; getData returns what
 * it stored, or null.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultTitleDTO;

/**
 * Binding of layout as_recycler_item_as_result_title.
 */
public abstract class AsRecyclerItemAsResultTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView descText;
  @Bindable
  protected ASResultTitleDTO mData;

  /**
   * The views are stored in argument order; the Impl passes slots 1, 3 and 4 for them.
   */
  protected AsRecyclerItemAsResultTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , ImageView iconView
      , TextView titleText
      , TextView descText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.descText = descText;
  }

  /**
   * The Impl stores the DTO without observing it, so later changes inside it need another call to
   * this method.
   */
  public abstract void setData(@Nullable ASResultTitleDTO data);

  @Nullable
  public ASResultTitleDTO getData() {
    return mData;
  }
}
