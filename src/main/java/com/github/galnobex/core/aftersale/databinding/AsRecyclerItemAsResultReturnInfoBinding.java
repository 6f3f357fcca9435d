/*
 * Declares three text views for read-only return shipping info (company, number and freight) and
 * the ASResultReturnDTO they show. The Impl stores mData through setData and builds the three
 * lines from it. getData returns the DTO last set, or null.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReturnDTO;

/**
 * Binding of layout as_recycler_item_as_result_return_info.
 */
public abstract class AsRecyclerItemAsResultReturnInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyText;
  @NonNull
  public final TextView numberText;
  @NonNull
  public final TextView freightText;
  @Bindable
  protected ASResultReturnDTO mData;

  /**
   * The three views are stored in constructor order, which the Impl takes from mapped slots 1 to
   * 3.
   */
  protected AsRecyclerItemAsResultReturnInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView companyText
      , TextView numberText
      , TextView freightText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyText = companyText;
    this.numberText = numberText;
    this.freightText = freightText;
  }

  /**
   * The Impl registers the DTO for observation, so its property changes also refresh the three
   * lines.
   */
  public abstract void setData(@Nullable ASResultReturnDTO data);

  @Nullable
  public ASResultReturnDTO getData() {
    return mData;
  }
}
