/*
 * Abstract binding for an order list row with sixteen views and three bindable values: a click
 * listener, an OrderItemDTO and a Drawable. The views include a ConstraintLayout root, a second
 * ConstraintLayout named idInclude, an ImageFlowLayout, and several image and text views. They are
 * fixed at construction and exposed as public final fields. The values go through abstract setters
 * that a subclass implements; the getters only return the protected fields, so each reads null
 * until its setter has stored something.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.ImageFlowLayout;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  @NonNull
  public final View tagContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as the order module's own ImageFlowLayout, so callers can use its methods directly
   * without a cast.
   */
  @NonNull
  public final ImageFlowLayout idFlowImageList;

  @NonNull
  public final ImageView providerImage;

  @NonNull
  public final ConstraintLayout idInclude;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView vipPriceText;

  @NonNull
  public final TextView vipPriceLabel;

  @NonNull
  public final TextView accountAmountText;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected OrderItemDTO mOrderItem;

  /**
   * The Drawable is bound as its own variable, so a caller can supply it separately from the order
   * item.
   */
  @Bindable
  protected android.graphics.drawable.Drawable mDrawable;

  /**
   * The sixteen views follow the field declaration order; swapping two arguments of the same type
   * would still compile but wire the wrong views.
   */
  protected OcRecyclerItemOrderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tagText, View tagContainer, TextView amountText, TextView countText, ConstraintLayout rootLayout, ImageFlowLayout idFlowImageList, ImageView providerImage, ConstraintLayout idInclude, TextView bonusText, TextView remarkText, ImageView thumbImage, TextView nameText, TextView specText, TextView vipPriceText, TextView vipPriceLabel, TextView accountAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
    this.tagContainer = tagContainer;
    this.amountText = amountText;
    this.countText = countText;
    this.rootLayout = rootLayout;
    this.idFlowImageList = idFlowImageList;
    this.providerImage = providerImage;
    this.idInclude = idInclude;
    this.bonusText = bonusText;
    this.remarkText = remarkText;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
    this.specText = specText;
    this.vipPriceText = vipPriceText;
    this.vipPriceLabel = vipPriceLabel;
    this.accountAmountText = accountAmountText;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener mClickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setOrderItem(@Nullable OrderItemDTO mOrderItem);

  @Nullable
  public OrderItemDTO getOrderItem() {
    return mOrderItem;
  }

  /**
   * The parameter shadows mDrawable, so an implementation must assign through this.
   */
  public abstract void setDrawable(@Nullable android.graphics.drawable.Drawable mDrawable);

  @Nullable
  public android.graphics.drawable.Drawable getDrawable() {
    return mDrawable;
  }

}
