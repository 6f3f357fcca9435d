/*
 * Declares the views and bindable state for the server result screen: a list view, a pair of
 * action buttons, a server UI controller and one click listener shared by both buttons. The
 * implementation chooses each button's visibility and label from the controller, and the getters
 * here return the last set values.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ServerRequestUiController;

/**
 * Binding of layout as_activity_server_result.
 */
public abstract class AsActivityServerResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idRecyclerView;
  /**
   * This button is driven by the controller's second action, not the first, and is hidden whenever
   * that action is reported invisible.
   */
  @NonNull
  public final TextView idBtnNegative;
  /**
   * This button is driven by the controller's first action and its label.
   */
  @NonNull
  public final TextView idBtnPositive;
  @Bindable
  protected ServerRequestUiController mServerController;
  /**
   * Both action buttons receive this same instance, so it has to check the clicked view to know
   * which button was pressed.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected AsActivityServerResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , RecyclerView idRecyclerView
      , TextView idBtnNegative
      , TextView idBtnPositive
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerView = idRecyclerView;
    this.idBtnNegative = idBtnNegative;
    this.idBtnPositive = idBtnPositive;
  }

  public abstract void setServerController(@Nullable ServerRequestUiController serverController);

  @Nullable
  public ServerRequestUiController getServerController() {
    return mServerController;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
