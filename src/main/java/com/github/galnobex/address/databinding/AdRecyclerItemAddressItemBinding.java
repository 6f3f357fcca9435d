/*
 * Declares the address-list row's views and its three bindable variables as an abstract binding:
 * an AddressDTO, a click listener and a selected flag. The setters are abstract so that a subclass
 * can record what changed and rebind. The getters only return the stored field, so they report the
 * last value a setter stored: null for the DTO and the listener, and false for the flag, until one
 * is set.
 */
package com.github.galnobex.address.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.galnobex.address.domain.AddressDTO;

/**
 * Base binding for one row of the address list: consignee, address, the default check box and the
 * edit and delete buttons.
 */
public abstract class AdRecyclerItemAddressItemBinding extends ViewDataBinding {
  @Bindable
  protected AddressDTO mData;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * A primitive field, so it starts as false rather than null.
   */
  @Bindable
  protected boolean mSelected;

  @NonNull
  public final TextView adIdBtnDel;

  @NonNull
  public final TextView adIdBtnEdit;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final View selectedMark;

  @NonNull
  public final TextView userText;

  /**
   * The views are stored in the order the parameters are given, so a subclass must pass each
   * mapped view in that position, whatever order the layout uses.
   */
  protected AdRecyclerItemAddressItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView adIdBtnDel, TextView adIdBtnEdit, TextView addressText,
      CheckBox selectCheckBox, View selectedMark, TextView userText) {
    super(bindingComponent, root, localFieldCount);
    this.adIdBtnDel = adIdBtnDel;
    this.adIdBtnEdit = adIdBtnEdit;
    this.addressText = addressText;
    this.selectCheckBox = selectCheckBox;
    this.selectedMark = selectedMark;
    this.userText = userText;
  }

  public abstract void setData(@Nullable AddressDTO data);

  @Nullable
  public AddressDTO getData() {
    return mData;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Takes a primitive boolean, so a caller holding a Boolean must unbox it before the call.
   */
  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }
}
