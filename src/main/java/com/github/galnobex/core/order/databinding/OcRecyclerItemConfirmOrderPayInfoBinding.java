/*
 * Exposes the two pay-method text views of this row as final fields and declares two bindable
 * values, an OrderPayMethodDTO and a click listener, with getters over protected fields and
 * abstract setters. The fields stay null until a subclass's setter assigns them. The subclass
 * passes 1 as _localFieldCount for the single observable it registers.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Pay-method row of the pay-existing-order screen: Alipay or WeChat.
 */
public abstract class OcRecyclerItemConfirmOrderPayInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView aliPayView;

  @NonNull
  public final android.widget.TextView wxPayView;

  /**
   * Returned as is by getData; nothing in this class writes it.
   */
  @Bindable
  protected com.github.galnobex.core.order.domain.OrderPayMethodDTO mData;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected OcRecyclerItemConfirmOrderPayInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView aliPayView, android.widget.TextView wxPayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayView = aliPayView;
    this.wxPayView = wxPayView;
  }

  public abstract void setData(@Nullable com.github.galnobex.core.order.domain.OrderPayMethodDTO data);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderPayMethodDTO getData() {
    return mData;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
