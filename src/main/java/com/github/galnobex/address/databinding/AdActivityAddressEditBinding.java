/*
 * Declares the view handles and bindable variables of the address edit screen. The handles are a
 * button, an included edit-text layout, a scroll view and an included toolbar. The variables are
 * an AddressEditController and a click listener. The setters are abstract, so a concrete subclass
 * decides how a new value marks views for rebinding. The getters only return the protected fields
 * that the subclass writes.
 */
package com.github.galnobex.address.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.github.galnobex.address.ui.AddressEditController;

public abstract class AdActivityAddressEditBinding extends ViewDataBinding {
  @Bindable
  protected AddressEditController mController;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final Button button;

  @NonNull
  public final AdLayoutEditTextWithTitleBinding editTextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final UiLayoutDefaultToolBarBinding toolbarLayout;

  /**
   * localFieldCount tells the base binding how many observable slots to reserve for change
   * tracking.
   */
  protected AdActivityAddressEditBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button button, AdLayoutEditTextWithTitleBinding editTextLayout,
      NestedScrollView scrollView, UiLayoutDefaultToolBarBinding toolbarLayout) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.editTextLayout = editTextLayout;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations must store the value in mController, because getController reads only that
   * field.
   */
  public abstract void setController(@Nullable AddressEditController controller);

  @Nullable
  public AddressEditController getController() {
    return mController;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
