/*
 * Declares the views and the two bindable variables of the address edit form as an abstract
 * ViewDataBinding. A subclass builds it from the views found in the layout and implements the
 * setters that hand over the controller and the click listener. Because the views are public
 * final, screens read and write the inputs directly through the binding: etName, etMobile,
 * etIdCard, etAddressDetail and cbSetDefault.
 */
package com.github.galnobex.address.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.github.galnobex.address.ui.AddressEditController;

/**
 * Base binding for the address form: name, mobile, region and street pickers, detail, id card and
 * the default switch, with their labels and dividers.
 */
public abstract class AdLayoutEditTextWithTitleBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setController. Unlike the list-row binding, this base class has no
   * getter, so only subclasses read the field.
   */
  @Bindable
  protected AddressEditController mController;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Declared as a TextView, not an EditText, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView adEdittext2;

  @NonNull
  public final TextView adTextview;

  @NonNull
  public final TextView adTextview2;

  @NonNull
  public final TextView adTextview3;

  @NonNull
  public final TextView adTextview4;

  @NonNull
  public final TextView adTextview5;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final View adView;

  @NonNull
  public final View adView2;

  @NonNull
  public final View adView3;

  @NonNull
  public final View adView4;

  @NonNull
  public final View adView5;

  @NonNull
  public final View adView6;

  @NonNull
  public final TextView pickerText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final Switch cbSetDefault;

  /**
   * localFieldCount goes to ViewDataBinding, where it sizes the table of observed fields. Each
   * view argument is stored unchanged in the field with the same name, so arguments must arrive in
   * parameter order.
   */
  protected AdLayoutEditTextWithTitleBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView adEdittext2, TextView adTextview, TextView adTextview2,
      TextView adTextview3, TextView adTextview4, TextView adTextview5, TextView toggleText,
      View adView, View adView2, View adView3, View adView4, View adView5, View adView6,
      TextView pickerText, TextView actionText, EditText etAddressDetail, EditText etMobile,
      EditText etName, EditText etIdCard, Switch cbSetDefault) {
    super(bindingComponent, root, localFieldCount);
    this.adEdittext2 = adEdittext2;
    this.adTextview = adTextview;
    this.adTextview2 = adTextview2;
    this.adTextview3 = adTextview3;
    this.adTextview4 = adTextview4;
    this.adTextview5 = adTextview5;
    this.toggleText = toggleText;
    this.adView = adView;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.adView4 = adView4;
    this.adView5 = adView5;
    this.adView6 = adView6;
    this.pickerText = pickerText;
    this.actionText = actionText;
    this.etAddressDetail = etAddressDetail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etIdCard = etIdCard;
    this.cbSetDefault = cbSetDefault;
  }

  /**
   * Abstract, so the concrete binding decides how the controller reaches the views. Null is
   * accepted.
   */
  public abstract void setController(@Nullable AddressEditController controller);

  /**
   * One listener object is passed in for the form; null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
