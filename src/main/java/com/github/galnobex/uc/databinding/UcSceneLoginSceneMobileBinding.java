/*
 * Declares the binding shape for the mobile login scene: a title, two divider views, phone and
 * code inputs, submit and send-code buttons and a privacy text, plus a controller and a click
 * listener that subclasses push into those views. The constructor stores each view the subclass
 * located, and the two abstract setters are how callers supply the variables.
 */
package com.github.galnobex.uc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.galnobex.uc.ui.LoginController;

public abstract class UcSceneLoginSceneMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final TextView privacyText;

  /**
   * Written by the subclass's setController, which also registers for the controller's property
   * changes; each rebind reads the shown values from it.
   */
  @Bindable
  protected LoginController controller;

  /**
   * The subclass gives this one listener to both buttons.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected UcSceneLoginSceneMobileBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, TextView titleText, View dividerLine, View dividerLine2,
      EditText phoneInput, EditText codeInput, Button submitButton, Button sendCodeButton,
      TextView privacyText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.dividerLine = dividerLine;
    this.dividerLine2 = dividerLine2;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.sendCodeButton = sendCodeButton;
    this.privacyText = privacyText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setController(@Nullable LoginController controller);
}
