/*
 * Abstract binding for a product row with five views and one bindable OrderFixContentItemDTO item.
 * The views are a ConstraintLayout root, a product image and three text views. setItem is
 * abstract; getItem returns the protected field, which is null until a subclass sets it.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.github.galnobex.core.order.domain.OrderFixContentItemDTO;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderV2ProductItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView descriptionView;

  @NonNull
  public final android.widget.TextView priceView;

  /**
   * Same DTO type as the fix-orders detail row, so one item object can back both layouts.
   */
  @Bindable
  protected com.github.galnobex.core.order.domain.OrderFixContentItemDTO item;

  /**
   * Stores the five view references unchanged after the base constructor.
   */
  protected OcRecyclerItemOrderV2ProductItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.constraint.ConstraintLayout rootLayout, android.widget.ImageView productImage, android.widget.TextView nameView, android.widget.TextView descriptionView, android.widget.TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.productImage = productImage;
    this.nameView = nameView;
    this.descriptionView = descriptionView;
    this.priceView = priceView;
  }

  public abstract void setItem(@Nullable com.github.galnobex.core.order.domain.OrderFixContentItemDTO item);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderFixContentItemDTO getItem() {
    return item;
  }

}
