/*
 * Marks which of two pay-method views is selected from an OrderPayMethodDTO and attaches one click
 * listener to both. setData registers the DTO as observable slot 0 and sets bit 0x1, and
 * setClickListener sets 0x2. A change reported by the registered DTO also sets 0x1 through
 * onFieldChange. executeBindings copies and clears the bits under the lock, reattaches the
 * listener on 0x2 or 0x4, and recomputes selection on 0x1 or 0x4.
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

public class OcRecyclerItemConfirmOrderPayInfoBindingImpl extends OcRecyclerItemConfirmOrderPayInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Both pay views are found by resource id, in slots 1 and 2, so the constructor resets only
    // the root's tag.
    sViewsWithIds.put(R.id.id_tv_ali_pay, 1);
    sViewsWithIds.put(R.id.id_tv_wx_pay, 2);
  }
  @NonNull
  private final android.view.View mboundView0;
  // dirty bits: one per variable, then 0x4L full rebind
  private long mDirtyFlags = -1L;

  public OcRecyclerItemConfirmOrderPayInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OcRecyclerItemConfirmOrderPayInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves a single observable slot, which setData uses for the DTO.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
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
    if (BR.data == variableId) {
      setData((com.github.galnobex.core.order.domain.OrderPayMethodDTO) variable);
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
  public void setData(@Nullable com.github.galnobex.core.order.domain.OrderPayMethodDTO data) {
    // Moves the change listener from the previous DTO to this one, or drops it for null, before
    // the field is replaced.
    updateRegistration(0, data);
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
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
    // Slot 0 is the only one ever registered; any other id is reported as unhandled with false.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.github.galnobex.core.order.domain.OrderPayMethodDTO data = mData;
    android.view.View.OnClickListener clickListener = mClickListener;
    // A DTO change alone does not reattach the listener; 0x6 needs a new listener or a full
    // rebind.
    if ((dirtyFlags & 0x6L) != 0) {
      this.aliPayView.setOnClickListener(clickListener);
      this.wxPayView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: a DTO whose isAliPay is true and isWxPay is false selects only aliPayView, while
      // a null DTO deselects both.
      this.aliPayView.setSelected(data != null && data.isAliPay());
      this.wxPayView.setSelected(data != null && data.isWxPay());
    }
  }
}
