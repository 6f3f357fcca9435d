/*
 * Fills one confirm-order row, a switch with two text views, from an OrderConfirmUnitProductDTO
 * and a click listener. setProduct and setClickListener, also reached through setVariable with
 * BR.data and BR.clickListener, store the value, set dirty bit 0x1 or 0x2 and schedule a rebind.
 * executeBindings copies and clears the bits under the instance lock. It then reapplies the
 * listener when 0x2 or the full-rebind bit 0x4 is set, and refreshes the product-driven views when
 * 0x1 or 0x4 is set.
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

public class OcRecyclerItemConfirmOrderGoldInfoBindingImpl extends OcRecyclerItemConfirmOrderGoldInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the switch is found by resource id, in slot 3; the name and value views at slots 1 and
    // 2 come from layout tags, which is why only those two have their tags reset.
    sViewsWithIds.put(R.id.id_btn_switch_user_gold, 3);
  }
  @NonNull
  private final android.view.View mboundView0;
  // dirty bits: one per variable, then 0x4L full rebind
  private long mDirtyFlags = -1L;

  public OcRecyclerItemConfirmOrderGoldInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OcRecyclerItemConfirmOrderGoldInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Switch) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.nameView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // BR.data routes to setProduct, the same id that setProduct notifies.
    if (BR.data == variableId) {
      setProduct((com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO) variable);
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
  public void setProduct(@Nullable com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO product) {
    this.product = product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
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
    com.github.galnobex.core.order.domain.OrderConfirmUnitProductDTO product = this.product;
    android.view.View.OnClickListener clickListener = this.clickListener;
    // 0x6 matches a new listener or a full rebind; a product change alone leaves the listener as
    // it is.
    if ((dirtyFlags & 0x6L) != 0) {
      this.switchView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null product the switch is unchecked and both texts are cleared to null. Example: a
      // product whose deduction text is "5.00" shows "-¥5.00" in the value view.
      this.switchView.setChecked(product != null && product.isSelected());
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, product == null ? null : product.getPointsHint());
      android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, product == null ? null : "-¥" + product.getPointsDeductionText());
    }
  }
}
