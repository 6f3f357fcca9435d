/*
 * Binds the pay-confirm controller and click listener to the total view and the buy button. Each
 * setter ORs its own dirty bit and schedules a rebind, and executeBindings then updates only the
 * view whose inputs changed. The controller is not registered as observable, so a change inside it
 * shows only after setController or invalidateAll runs again.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;

public class OcActivityOrderPayConfirmBindingImpl extends OcActivityOrderPayConfirmBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_recycler_view, 1);
    // Slots 1 and 3 are found by id; slot 2, the total view, is found through its tag.
    sViewsWithIds.put(R.id.id_btn_buy_now, 3);
  }
  @NonNull
  private final android.view.View mboundView0;
  // dirty bits: one per variable, then 0x4L full rebind
  private long mDirtyFlags = -1L;

  public OcActivityOrderPayConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OcActivityOrderPayConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots, so onFieldChange has nothing to watch.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.totalView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is in both update masks, so a full rebind sets the listener and the total.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    if (BR.controller == variableId) {
      setController((com.github.galnobex.core.order.rral.OrderPayConfirmUIController) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(@Nullable com.github.galnobex.core.order.rral.OrderPayConfirmUIController controller) {
    this.mController = controller;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.github.galnobex.core.order.rral.OrderPayConfirmUIController controller = mController;
    android.view.View.OnClickListener clickListener = mClickListener;
    // Example: setClickListener alone leaves 0x2, which matches 0x6 but not 0x5, so only the buy
    // button's listener is reapplied.
    if ((dirtyFlags & 0x6L) != 0) {
      this.buyButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null controller clears the total; otherwise the payment count text gets a ¥ prefix.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, controller == null ? null : "¥" + controller.getOrder().getPaymentCountText());
    }
  }
}
