/*
 * Declares the binding shape for the SIS third-party login scene, exposing its views as final
 * references and holding a controller and a click listener as bindable variables. The constructor
 * stores the views a subclass located, and the two abstract setters are how callers supply the
 * variables.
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

/**
 * Base binding for the SIS third-party login scene, with a login button, platform button, privacy
 * text and platform icon.
 */
public abstract class UcSisSceneThpLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final DrawableCenterButton platformButton;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final ImageView platformIcon;

  @Bindable
  protected LoginController controller;

  @Bindable
  protected View.OnClickListener clickListener;

  protected UcSisSceneThpLoginBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button loginButton, DrawableCenterButton platformButton,
      TextView privacyText, ImageView platformIcon) {
    super(bindingComponent, root, localFieldCount);
    this.loginButton = loginButton;
    this.platformButton = platformButton;
    this.privacyText = privacyText;
    this.platformIcon = platformIcon;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setController(@Nullable LoginController controller);
}
