/*
 * Declares the views and bindable state for a read-only after-sale product row: image, title,
 * section, size and price texts, the product DTO and an optional background drawable. The
 * implementation fills the texts from the product and applies the drawable to the row's root view.
 * The getters return the last set values.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleProductItemDTO;

/**
 * Binding of layout as_layout_after_sale_product_item.
 */
public abstract class AsLayoutAfterSaleProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView sectionText;
  @NonNull
  public final TextView sizeText;
  @NonNull
  public final TextView priceText;
  @Bindable
  protected AfterSaleProductItemDTO mProduct;
  @Bindable
  protected Drawable mBackground;

  protected AsLayoutAfterSaleProductItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , ImageView productImage
      , TextView titleText
      , TextView sectionText
      , TextView sizeText
      , TextView priceText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.titleText = titleText;
    this.sectionText = sectionText;
    this.sizeText = sizeText;
    this.priceText = priceText;
  }

  public abstract void setProduct(@Nullable AfterSaleProductItemDTO product);

  @Nullable
  public AfterSaleProductItemDTO getProduct() {
    return mProduct;
  }

  public abstract void setBackground(@Nullable Drawable background);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }
}
