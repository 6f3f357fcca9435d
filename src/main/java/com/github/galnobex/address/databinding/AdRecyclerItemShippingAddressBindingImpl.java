/*
 * Fills the address row from an AddressDTO. setData or setVariable store the item and set dirty
 * bit 0x1, invalidateAll sets bit 0x2, and each of them asks for a rebind. executeBindings takes
 * and clears the bits under the object's lock, then writes detailAddressStr into addressText and
 * addressBasicInfo into userText. The dirty bits are the only state that the setters and the
 * rebind pass share.
 */
package com.github.galnobex.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.galnobex.address.BR;

public class AdRecyclerItemShippingAddressBindingImpl extends AdRecyclerItemShippingAddressBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ViewGroup rootLayout;

  private long dirtyFlags = -1L;

  public AdRecyclerItemShippingAddressBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for three bound views, indexed by binding position: 0 is the root layout, and 1 and 2
    // are the address and user text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdRecyclerItemShippingAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.addressText.setTag(null);
    this.userText.setTag(null);
    this.rootLayout = (ViewGroup) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Bit 0x2 replaces the all-ones start value, so the first rebind writes both texts even if no
    // item has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller knows this layout has no such variable; a non-null
    // value that is not an AddressDTO throws ClassCastException in the cast.
    if (BR.data == variableId) {
      setData((com.github.galnobex.address.domain.AddressDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.github.galnobex.address.domain.AddressDTO Data) {
    this.mData = Data;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.github.galnobex.address.domain.AddressDTO Data = mData;
    java.lang.String text0 = null;
    java.lang.String text1 = null;

    // Either bit selects the update: 0x1 after setData and 0x2 after invalidateAll both give a
    // nonzero result with mask 0x3. With a null item both strings stay null, so both views are
    // cleared.
    if ((dirtyFlags & 0x3L) != 0) {
        if (Data != null) {
            // read data.detailAddressStr()
            text0 = Data.detailAddressStr();
            // read data.addressBasicInfo()
            text1 = Data.addressBasicInfo();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.addressText, text0);
        TextViewBindingAdapter.setText(this.userText, text1);
    }
  }
}
