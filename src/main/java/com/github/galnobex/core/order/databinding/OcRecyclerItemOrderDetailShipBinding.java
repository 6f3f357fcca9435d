/*
 * Abstract binding for an order detail row holding eight views and two bindable values: a click
 * listener and an OrderContentItemDTO. The views include a FrameLayout, a text view named
 * fixButton, a plain line view and a product image. The setters are abstract for a subclass to
 * implement. The getters only return the protected fields, which are null until then.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderDetailShipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fixLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView friendsAmountText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView accountAmountText;

  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.TextView fixButton;

  @NonNull
  public final android.widget.ImageView productImage;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected com.github.galnobex.core.order.domain.OrderContentItemDTO mContentItem;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then keeps the view
   * references as given.
   */
  protected OcRecyclerItemOrderDetailShipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fixLayout, android.widget.TextView titleText, android.widget.TextView friendsAmountText, android.widget.TextView subtitleText, android.widget.TextView accountAmountText, android.view.View lineView, android.widget.TextView fixButton, android.widget.ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixLayout = fixLayout;
    this.titleText = titleText;
    this.friendsAmountText = friendsAmountText;
    this.subtitleText = subtitleText;
    this.accountAmountText = accountAmountText;
    this.lineView = lineView;
    this.fixButton = fixButton;
    this.productImage = productImage;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener mClickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The parameter shadows the field, so an implementation needs this.mContentItem to assign it.
   */
  public abstract void setContentItem(@Nullable com.github.galnobex.core.order.domain.OrderContentItemDTO mContentItem);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderContentItemDTO getContentItem() {
    return mContentItem;
  }

}
