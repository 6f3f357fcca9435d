/*
 * Abstract binding base for a permission layout. It holds the permission text and the included
 * default tool bar as final fields, plus a bindable click listener for a subclass to apply. The
 * toolbar is registered as a contained binding, so its rebind requests go through this binding.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;

public abstract class ActivityOpenPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView permissionText;

  @NonNull
  public final UiLayoutDefaultToolBarBinding toolBar;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected ActivityOpenPermissionBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView permissionText, UiLayoutDefaultToolBarBinding toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.permissionText = permissionText;
    this.toolBar = toolBar;
    setContainedBinding(this.toolBar);
  }
}
