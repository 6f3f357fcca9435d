/*
 * Exposes seven views of the order confirm summary row as final fields: two pay-method text views,
 * a switch and four text views. It also declares two bindable values, an
 * OrderConfirmUnitProductDTO and a click listener. The getters return the protected mData and
 * mClickListener fields, which this class never assigns; the abstract setters leave storing,
 * observing and refreshing to the subclass.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Summary row of the order confirm screen: pay method, gold switch, totals.
 */
public abstract class OcRecyclerItemConfirmOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView aliPayView;

  @NonNull
  public final android.widget.TextView wxPayView;

  @NonNull
  public final android.widget.Switch goldSwitch;

  @NonNull
  public final android.widget.TextView totalView;

  @NonNull
  public final android.widget.TextView discountView;

  @NonNull
  public final android.widget.TextView pointsHintView;

  @NonNull
  public final android.widget.TextView pointsDeductionView;

  /**
   * Held in a protected field so the subclass's setData can assign it directly; getData returns it
   * unchanged, null until the first setData.
   */
  @Bindable
  protected com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO mData;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register;
   * the subclass passes 2.
   */
  protected OcRecyclerItemConfirmOrderInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView aliPayView, android.widget.TextView wxPayView, android.widget.Switch goldSwitch, android.widget.TextView totalView, android.widget.TextView discountView, android.widget.TextView pointsHintView, android.widget.TextView pointsDeductionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayView = aliPayView;
    this.wxPayView = wxPayView;
    this.goldSwitch = goldSwitch;
    this.totalView = totalView;
    this.discountView = discountView;
    this.pointsHintView = pointsHintView;
    this.pointsDeductionView = pointsDeductionView;
  }

  public abstract void setData(@Nullable com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO data);

  @Nullable
  public com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO getData() {
    return mData;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
