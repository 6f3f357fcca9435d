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
  public final TextView productCountText;
  @NonNull
  public final TextView afterSaleTypeText;
  @NonNull
  public final TextView selectReasonText;
  @NonNull
  public final AppCompatEditText idEditRemark;
  @NonNull
  public final TextView uploadCertText;
  @NonNull
  public final RecyclerView idGroupImageList;
  @Bindable
  protected AfterSaleRequestController mController;
  @Bindable
  protected OnClickListener mClickListener;

  protected AsLayoutSaleReasonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , AsLayoutAfterSaleProductItemBinding productItem
      , TextView productCountText
      , TextView afterSaleTypeText
      , TextView selectReasonText
      , AppCompatEditText idEditRemark
      , TextView uploadCertText
      , RecyclerView idGroupImageList
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productItem = productItem;
    this.productCountText = productCountText;
    this.afterSaleTypeText = afterSaleTypeText;
    this.selectReasonText = selectReasonText;
    this.idEditRemark = idEditRemark;
    this.uploadCertText = uploadCertText;
    this.idGroupImageList = idGroupImageList;
  }

  public abstract void setController(@Nullable AfterSaleRequestController controller);

  @Nullable
  public AfterSaleRequestController getController() {
    return mController;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
