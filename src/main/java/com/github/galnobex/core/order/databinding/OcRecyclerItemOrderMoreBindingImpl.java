/*
 * Binds one string into a single DrawableCenterTextView row. Setting the text marks a dirty bit
 * and requests a rebind. executeBindings later copies and clears the bits under the object lock,
 * and it writes the text only when the text bit or the full-rebind bit is set. No observable
 * fields are registered, so updates arrive only through setText or setVariable.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.view.DrawableCenterTextView;
import com.github.galnobex.core.order.BR;

public class OcRecyclerItemOrderMoreBindingImpl extends OcRecyclerItemOrderMoreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty bits: 0x1 text, 0x2 full rebind
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final DrawableCenterTextView actionButton;

  public OcRecyclerItemOrderMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array, and entry 0 becomes actionButton in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private OcRecyclerItemOrderMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.actionButton = (com.prirofen.lib.ui.view.DrawableCenterTextView) bindings[0];
    this.actionButton.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the button gets the current text (null until setText runs) when
    // bindings execute.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the bits rather than OR-ing them is enough here, because the full-rebind bit 0x2
      // falls inside the 0x3 mask that executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean retVal = true;
    // Only the data variable id is accepted, and it goes to setText; any other id returns false,
    // so callers can tell the layout has no such variable.
    if (BR.data == variableId) {
      setText((String) variable);
    }
    else {
      retVal = false;
    }
    return retVal;
  }

  public void setText(@Nullable String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String text = this.text;

    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the text is
    // applied even while it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, text);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
