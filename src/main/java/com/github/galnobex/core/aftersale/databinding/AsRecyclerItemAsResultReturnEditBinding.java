/*
 * Declares the views of a return-shipping edit row and the ASResultReturnDTO and click listener it
 * binds. The views are two edit texts for express company and express number, a company layer view
 * and a scan button. AsRecyclerItemAsResultReturnEditBindingImpl implements the setters. It writes
 * both DTO values into the edit texts and attaches the one listener to the company layer and to
 * the scan button.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReturnDTO;

/**
 * Binding of layout as_recycler_item_as_result_return_edit.
 */
public abstract class AsRecyclerItemAsResultReturnEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText idEtExpressCompany;
  @NonNull
  public final View idCompanyLayer;
  @NonNull
  public final EditText idEtExpressNumber;
  @NonNull
  public final TextView idBtnScanNumber;
  @Bindable
  protected ASResultReturnDTO mData;
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The arguments are stored in the same-named final fields; the Impl passes them from its mapped
   * view array in this order.
   */
  protected AsRecyclerItemAsResultReturnEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , EditText idEtExpressCompany
      , View idCompanyLayer
      , EditText idEtExpressNumber
      , TextView idBtnScanNumber
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEtExpressCompany = idEtExpressCompany;
    this.idCompanyLayer = idCompanyLayer;
    this.idEtExpressNumber = idEtExpressNumber;
    this.idBtnScanNumber = idBtnScanNumber;
  }

  /**
   * The Impl also registers the DTO for observation here, so later property changes of the DTO
   * reach the row.
   */
  public abstract void setData(@Nullable ASResultReturnDTO data);

  @Nullable
  public ASResultReturnDTO getData() {
    return mData;
  }

  /**
   * The same listener is shared by the company layer and the scan button.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
