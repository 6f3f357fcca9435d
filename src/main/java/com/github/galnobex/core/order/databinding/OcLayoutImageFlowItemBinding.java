/*
 * Declares the two bindable values of an image flow item, a position and an image URL. The getters
 * return the stored fields, and the setters are abstract, left for a subclass to implement.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.databinding.Bindable;

public abstract class OcLayoutImageFlowItemBinding extends ViewDataBinding {
  @Bindable
  protected Integer position;

  @Bindable
  protected String imageUrl;

  protected OcLayoutImageFlowItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

}
