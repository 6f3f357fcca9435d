/*
 * Abstract binding for a single product row with six views and one bindable OrderContentItemDTO.
 * The views are a ConstraintLayout root, an image named ocImageview6 and four text views. The
 * setter is abstract, and the getter returns the protected field, which stays null until a
 * subclass assigns it.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;

public abstract class OcRecyclerItemOrderV2ProductSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ocImageview6;

  @NonNull
  public final android.widget.TextView cancelOrderView;

  @NonNull
  public final android.widget.TextView skuNameView;

  @NonNull
  public final android.widget.TextView skuLogView;

  @NonNull
  public final android.widget.TextView amountView;

  /**
   * Typed as OrderContentItemDTO, not the OrderFixContentItemDTO that the other V2 product row
   * binding takes, so one item object cannot back both rows.
   */
  @Bindable
  protected com.github.galnobex.core.order.domain.OrderContentItemDTO mOrderContentItem;

  /**
   * View references are kept as passed; the fields are final, so each binding stays tied to one
   * set of views.
   */
  protected OcRecyclerItemOrderV2ProductSingleItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.constraint.ConstraintLayout rootLayout, android.widget.ImageView ocImageview6, android.widget.TextView cancelOrderView, android.widget.TextView skuNameView, android.widget.TextView skuLogView, android.widget.TextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ocImageview6 = ocImageview6;
    this.cancelOrderView = cancelOrderView;
    this.skuNameView = skuNameView;
    this.skuLogView = skuLogView;
    this.amountView = amountView;
  }

  public abstract void setOrderContentItem(@Nullable com.github.galnobex.core.order.domain.OrderContentItemDTO mOrderContentItem);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderContentItemDTO getOrderContentItem() {
    return mOrderContentItem;
  }

}
