/*
 * Declares the views of the address manager screen and its bindable title and click listener. The
 * views are a button, a PTRLMRecyclerContainer, a RecyclerView and an included toolbar. Only
 * setTitle is declared here; the subclass stores both values and rebinds the affected views.
 */
package com.github.galnobex.address.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;

public abstract class AdActivityAddressManagerBinding extends ViewDataBinding {
  /**
   * The subclass passes this title to the included toolbar.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final Button button;

  @NonNull
  public final PTRLMRecyclerContainer container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiLayoutDefaultToolBarBinding toolbarLayout;

  /**
   * localFieldCount is the number of observable slots the base binding tracks. The four handles
   * are fixed here for the binding's lifetime.
   */
  protected AdActivityAddressManagerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button button, PTRLMRecyclerContainer container, RecyclerView recyclerView,
      UiLayoutDefaultToolBarBinding toolbarLayout) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setTitle(@Nullable String title);
}
