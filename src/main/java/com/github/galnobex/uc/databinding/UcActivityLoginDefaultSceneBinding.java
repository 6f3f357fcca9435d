/*
 * Declares the binding shape for a login scene layout: a frame that holds the scene, an image
 * inside it, and a controller and a click listener that a subclass wires into those views. A
 * subclass locates the views and passes them to the constructor, which keeps them as final
 * references.
 */
package com.github.galnobex.uc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.galnobex.uc.ui.LoginController;

public abstract class UcActivityLoginDefaultSceneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout sceneLayout;

  @NonNull
  public final ImageView sceneImage;

  @Bindable
  protected LoginController controller;

  @Bindable
  protected View.OnClickListener clickListener;

  protected UcActivityLoginDefaultSceneBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, FrameLayout sceneLayout, ImageView sceneImage) {
    super(bindingComponent, root, localFieldCount);
    this.sceneLayout = sceneLayout;
    this.sceneImage = sceneImage;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
