/*
 * Declares the views and bindable state for an editable after-sale product row: image, title,
 * price and style texts, decrease and increase buttons around a count, a subtotal, the product DTO
 * and a shared click listener. The implementation observes the DTO, toggles the count controls
 * from its editable flag and enables each button from the DTO's limits. The getters return the
 * last set values.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleDefaultProductDTO;

/**
 * Binding of layout as_layout_after_sale_variable_product_item.
 */
public abstract class AsLayoutAfterSaleVariableProductItemBinding extends ViewDataBinding {
  /**
   * The row's root view itself, mapped from slot 0 and exposed with its layout type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final ImageView productImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView idTvProductPrice;
  @NonNull
  public final TextView idTvProductStyleInfo;
  /**
   * Decrease control: hidden when the row is not editable, and enabled only while the DTO allows
   * decreasing.
   */
  @NonNull
  public final TextView idBtnProductDiv;
  /**
   * Shows the current count as plain text; hidden together with both buttons when the row is not
   * editable.
   */
  @NonNull
  public final TextView countText;
  /**
   * Increase control: hidden when the row is not editable, and enabled only while the DTO allows
   * increasing.
   */
  @NonNull
  public final TextView idBtnProductPlus;
  @NonNull
  public final TextView subtotalText;
  @Bindable
  protected AfterSaleDefaultProductDTO mData;
  @Bindable
  protected OnClickListener mClickListener;

  protected AsLayoutAfterSaleVariableProductItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout constraintLayout
      , ImageView productImage
      , TextView titleText
      , TextView idTvProductPrice
      , TextView idTvProductStyleInfo
      , TextView idBtnProductDiv
      , TextView countText
      , TextView idBtnProductPlus
      , TextView subtotalText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.productImage = productImage;
    this.titleText = titleText;
    this.idTvProductPrice = idTvProductPrice;
    this.idTvProductStyleInfo = idTvProductStyleInfo;
    this.idBtnProductDiv = idBtnProductDiv;
    this.countText = countText;
    this.idBtnProductPlus = idBtnProductPlus;
    this.subtotalText = subtotalText;
  }

  public abstract void setData(@Nullable AfterSaleDefaultProductDTO data);

  @Nullable
  public AfterSaleDefaultProductDTO getData() {
    return mData;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
