/*
 * Declares the binding shape for the third-party platform login scene: a login button, a platform
 * button, a privacy text, a platform icon and a description text, plus a controller and a click
 * listener. The constructor stores each view the subclass located, and the abstract setters let
 * callers supply both variables.
 */
package com.github.galnobex.uc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.galnobex.basic.custom.DrawableCenterButton;
import com.github.galnobex.uc.ui.LoginController;

public abstract class UcSceneLoginThirdPlatformBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  /**
   * The subclass gives this button and loginButton the same click listener, so a handler that
   * treats them differently must check the view it receives.
   */
  @NonNull
  public final DrawableCenterButton platformButton;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected LoginController controller;

  @Bindable
  protected View.OnClickListener clickListener;

  protected UcSceneLoginThirdPlatformBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, Button loginButton, DrawableCenterButton platformButton,
      TextView privacyText, ImageView platformIcon, TextView descriptionText) {
    super(bindingComponent, root, localFieldCount);
    this.loginButton = loginButton;
    this.platformButton = platformButton;
    this.privacyText = privacyText;
    this.platformIcon = platformIcon;
    this.descriptionText = descriptionText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setController(@Nullable LoginController controller);
}
