/*
 * Exposes the message text and the cancel and continue buttons of a confirmation dialog layout. It
 * declares no bindable variables, so nothing in the binding sets their text or listeners.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout as_dialog_continue_affirm.
 */
public abstract class AsDialogContinueAffirmBinding extends ViewDataBinding {
  /**
   * This field maps the view whose id is as_textview2.
   */
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextView btnCancel;
  @NonNull
  public final TextView btnContinue;

  protected AsDialogContinueAffirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView messageText
      , TextView btnCancel
      , TextView btnContinue
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
  }
}
