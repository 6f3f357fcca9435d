/*
 * Declares the views of the return address row and the ASResultReturnRecipientDTO and click
 * listener it binds. The views are recipient, address and remark text views and a copy-address
 * button. The Impl sets both variables through its setters, draws the three texts from the DTO and
 * attaches the listener to the copy button. The getters return the last values set, or null.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReturnRecipientDTO;

/**
 * Binding of layout as_recycler_item_as_result_return_remark.
 */
public abstract class AsRecyclerItemAsResultReturnRemarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView recipientText;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final TextView remarkText;
  @NonNull
  public final TextView idBtnCopyAddress;
  @Bindable
  protected ASResultReturnRecipientDTO mData;
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The four views are stored in argument order, which the Impl takes from mapped slots 1 to 4.
   */
  protected AsRecyclerItemAsResultReturnRemarkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView recipientText
      , TextView addressText
      , TextView remarkText
      , TextView idBtnCopyAddress
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipientText = recipientText;
    this.addressText = addressText;
    this.remarkText = remarkText;
    this.idBtnCopyAddress = idBtnCopyAddress;
  }

  public abstract void setData(@Nullable ASResultReturnRecipientDTO data);

  @Nullable
  public ASResultReturnRecipientDTO getData() {
    return mData;
  }

  /**
   * In the Impl, this listener is attached only to the copy-address button.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
