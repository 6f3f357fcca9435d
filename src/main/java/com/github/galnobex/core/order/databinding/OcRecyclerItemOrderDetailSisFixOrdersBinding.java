/*
 * Abstract binding for a row with seven views and two bindable values: a click listener and an
 * OrderFixContentItemDTO. The views are a FrameLayout, four text views, a plain view and an image.
 * Both values are set through abstract setters that a subclass provides. The getters return the
 * stored fields, null until set.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.databinding.Bindable;

public abstract class OcRecyclerItemOrderDetailSisFixOrdersBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fixLayout;

  @NonNull
  public final android.widget.TextView qustText;

  @NonNull
  public final android.widget.TextView additionProductText;

  @NonNull
  public final android.widget.TextView fixCountText;

  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.TextView fixButton;

  @NonNull
  public final android.widget.ImageView productImage;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Typed as OrderFixContentItemDTO, unlike the OrderContentItemDTO used by the single-order and
   * ship row bindings.
   */
  @Bindable
  protected com.github.galnobex.core.order.domain.OrderFixContentItemDTO mFixContentItem;

  /**
   * View references are stored exactly as passed; the base class receives the observed-field
   * count.
   */
  protected OcRecyclerItemOrderDetailSisFixOrdersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fixLayout, android.widget.TextView qustText, android.widget.TextView additionProductText, android.widget.TextView fixCountText, android.view.View lineView, android.widget.TextView fixButton, android.widget.ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixLayout = fixLayout;
    this.qustText = qustText;
    this.additionProductText = additionProductText;
    this.fixCountText = fixCountText;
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
   * The parameter shadows the field, so an implementation must qualify the assignment with this.
   */
  public abstract void setFixContentItem(@Nullable com.github.galnobex.core.order.domain.OrderFixContentItemDTO mFixContentItem);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderFixContentItemDTO getFixContentItem() {
    return mFixContentItem;
  }

}
