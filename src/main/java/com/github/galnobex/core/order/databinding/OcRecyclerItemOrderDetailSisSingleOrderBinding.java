/*
 * Abstract binding for a single-item row with seven views and two bindable values: a click
 * listener and an OrderContentItemDTO. The views are a FrameLayout, four text views, one plain
 * view named atTextview14 and a product image. Each value has an abstract setter for a subclass
 * and a getter returning the protected field, which is null until a subclass assigns it.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderDetailSisSingleOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fixLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.view.View atTextview14;

  @NonNull
  public final android.widget.TextView fixButton;

  @NonNull
  public final android.widget.ImageView productImage;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Same type and name as in the ship row binding, so both layouts can take the same content item
   * object.
   */
  @Bindable
  protected com.github.galnobex.core.order.domain.OrderContentItemDTO mContentItem;

  /**
   * Stores the view references unchanged once the base class is built.
   */
  protected OcRecyclerItemOrderDetailSisSingleOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fixLayout, android.widget.TextView titleText, android.widget.TextView descriptionText, android.widget.TextView priceText, android.view.View atTextview14, android.widget.TextView fixButton, android.widget.ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixLayout = fixLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.atTextview14 = atTextview14;
    this.fixButton = fixButton;
    this.productImage = productImage;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener mClickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The parameter shadows the field of the same name.
   */
  public abstract void setContentItem(@Nullable com.github.galnobex.core.order.domain.OrderContentItemDTO mContentItem);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderContentItemDTO getContentItem() {
    return mContentItem;
  }

}
