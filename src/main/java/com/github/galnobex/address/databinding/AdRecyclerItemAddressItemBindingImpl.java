/*
 * Binds one address-list row. Each setter stores its value, sets a dirty bit and schedules a
 * rebind; executeBindings later updates only the views whose inputs changed. The bits are 0x1 for
 * data, 0x2 for the listener, 0x4 for selected and 0x8 for everything; the constructor sets 0x8
 * through invalidateAll, so the first pass writes every view. The DTO supplies the two texts, the
 * check box and the selected mark, and the one listener is set on both buttons.
 */
package com.github.galnobex.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.galnobex.address.BR;
import com.github.galnobex.address.domain.AddressDTO;

public class AdRecyclerItemAddressItemBindingImpl extends AdRecyclerItemAddressItemBinding {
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

  /**
   * -1L marks every bit as dirty until the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1L;

  public AdRecyclerItemAddressItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 7 views: index 0 is the root layout, 1 selectedMark, 2
    // userText, 3 addressText, 4 selectCheckBox, 5 adIdBtnDel and 6 adIdBtnEdit. The private
    // constructor casts them in exactly this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdRecyclerItemAddressItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (CheckBox) bindings[4]
        , (View) bindings[1]
        , (TextView) bindings[2]
        );
    // These views are now held in fields, so the binding tags that mapBindings used to locate them
    // are cleared.
    this.adIdBtnDel.setTag(null);
    this.adIdBtnEdit.setTag(null);
    this.addressText.setTag(null);
    this.selectCheckBox.setTag(null);
    this.selectedMark.setTag(null);
    this.userText.setTag(null);
    this.rootLayout = (ViewGroup) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag(root) links this binding to its root view so that the binding can be found again
    // from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the all-invalid bit; 0x1 data, 0x2 listener, 0x4 selected.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including 0x8 from invalidateAll.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false, which tells the caller that this row has no such variable.
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((AddressDTO) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else if (BR.selected == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable AddressDTO Data) {
    this.mData = Data;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of this binding are told that data changed before the rebind is requested.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0, so no observable fields are tracked and no change callback ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared under the lock. A setter that runs during the pass therefore
    // sets fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AddressDTO Data = mData;
    View.OnClickListener OnClickListener = mOnClickListener;
    boolean Selected = mSelected;
    java.lang.String dataAddressBasicInfo = null;
    java.lang.String dataDetailAddressStr = null;
    boolean dataIsDefaultAddress = false;
    boolean dataIsAddressSel = false;

    // Mask 0xd covers data, selected and all. A change to selected alone still rereads the DTO,
    // because the mark needs isAddressSel. For example, setSelected(true) leaves 0x4; 0x4 & 0xd is
    // nonzero, so the DTO is read, but 0x4 & 0x9 and 0x4 & 0xa are zero, so the texts, check box
    // and buttons stay as they are and only the mark is recomputed.
    if ((dirtyFlags & 0xdL) != 0) {
        // With null data, both strings stay null and both flags stay false. The texts are then set
        // to null, the box is unchecked and the mark becomes GONE.
        if (Data != null) {
            // read data.addressBasicInfo()
            dataAddressBasicInfo = Data.addressBasicInfo();
            // read data.detailAddressStr()
            dataDetailAddressStr = Data.detailAddressStr();
            // read data.isDefaultAddress()
            dataIsDefaultAddress = Data.isDefaultAddress();
            // read data.isAddressSel()
            dataIsAddressSel = Data.isAddressSel();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.userText, dataAddressBasicInfo);
        TextViewBindingAdapter.setText(this.addressText, dataDetailAddressStr);
        // The check box reflects whether the address is the default one, not whether the row is
        // selected.
        CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, dataIsDefaultAddress);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.adIdBtnDel.setOnClickListener(OnClickListener);
        this.adIdBtnEdit.setOnClickListener(OnClickListener);
    }
    // The mark is shown only when the row's selected flag and the DTO's isAddressSel are both
    // true; otherwise it is GONE.
    if ((dirtyFlags & 0xdL) != 0) {
        // read selected && data.isAddressSel() ? View.VISIBLE : View.GONE
        this.selectedMark.setVisibility((Selected && dataIsAddressSel) ? View.VISIBLE : View.GONE);
    }
  }
}
