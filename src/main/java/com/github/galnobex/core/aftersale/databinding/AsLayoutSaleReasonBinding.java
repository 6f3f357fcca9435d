/*
 * Holds typed references to the views of the sale reason layout and to the two bindable variables
 * it shows: a controller and a click listener. A concrete binding passes each view in through the
 * constructor and implements the abstract setters. The getters hand back whatever those setters
 * last stored, or null if no setter has run yet. The nested productItem binding is kept as its own
 * object, so its views are reached through it.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleRequestController;

/**
 * Binding of layout as_layout_sale_reason.
 */
public abstract class AsLayoutSaleReasonBinding extends ViewDataBinding {
  @NonNull
  public final AsLayoutAfterSaleProductItemBinding productItem;
  @NonNull
  public final View atTextview34;
  @NonNull
  public final TextView atTextview36;
  @NonNull
  public final TextView atTextview37;
  @NonNull
  public final TextView selectReasonText;
  @NonNull
  public final TextView atTextview39;
  @NonNull
  public final TextView atTextview44;
  @NonNull
  public final TextView atTextview45;
  @NonNull
  public final TextView atTextview46;
  @NonNull
  public final TextView uploadCertText;
  @NonNull
  public final TextView productCountText;
  @NonNull
  public final TextView afterSaleTypeText;
  @NonNull
  public final View idDivierStartLine;
  @NonNull
  public final AppCompatEditText idEditRemark;
  @NonNull
  public final RecyclerView idGroupImageList;
  @NonNull
  public final TextView idTvSaleCount;
  /**
   * Bindable so that layout expressions can read it; the subclass's setController writes it and
   * getController reads it back.
   */
  @Bindable
  protected AfterSaleRequestController controller;
  @Bindable
  protected OnClickListener clickListener;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass them in
   * exactly this order. _localFieldCount goes to ViewDataBinding as the number of observable slots
   * the subclass will register.
   */
  protected AsLayoutSaleReasonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , AsLayoutAfterSaleProductItemBinding productItem
      , View atTextview34
      , TextView atTextview36
      , TextView atTextview37
      , TextView selectReasonText
      , TextView atTextview39
      , TextView atTextview44
      , TextView atTextview45
      , TextView atTextview46
      , TextView uploadCertText
      , TextView productCountText
      , TextView afterSaleTypeText
      , View idDivierStartLine
      , AppCompatEditText idEditRemark
      , RecyclerView idGroupImageList
      , TextView idTvSaleCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productItem = productItem;
    this.atTextview34 = atTextview34;
    this.atTextview36 = atTextview36;
    this.atTextview37 = atTextview37;
    this.selectReasonText = selectReasonText;
    this.atTextview39 = atTextview39;
    this.atTextview44 = atTextview44;
    this.atTextview45 = atTextview45;
    this.atTextview46 = atTextview46;
    this.uploadCertText = uploadCertText;
    this.productCountText = productCountText;
    this.afterSaleTypeText = afterSaleTypeText;
    this.idDivierStartLine = idDivierStartLine;
    this.idEditRemark = idEditRemark;
    this.idGroupImageList = idGroupImageList;
    this.idTvSaleCount = idTvSaleCount;
  }

  /**
   * Abstract, so the concrete binding decides how a new controller reaches the views; the
   * annotation allows null.
   */
  public abstract void setController(@Nullable AfterSaleRequestController controller);

  /**
   * Returns the field as last assigned, which is null when nothing has been set.
   */
  @Nullable
  public AfterSaleRequestController getController() {
    return controller;
  }

  /**
   * Abstract like setController; a null listener is allowed by the annotation.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return clickListener;
  }
}
