/*
 * Concrete binding for the SKU selection row, driven by a dirty-flag bitmask. setData registers
 * the DTO in observed slot 0, so its property notifications reach onChangeData, which sets one bit
 * per property; the two setters set their own bits, and invalidateAll sets 0x20, which every mask
 * includes. executeBindings snapshots and clears the mask, reads only the DTO properties whose
 * bits are set, and then writes listeners, enabled states and quantity text only where their masks
 * match. skuFlow is mapped but never written here.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.cart.SkuListGroupDTO;

/**
 * Slots: 0 root, 1 skuFlow, 2 btnProductDiv, 3 btnProductPlus, 4 idTxQuantity.
 * Flag bits: 0x1 data object, 0x2 clickListener, 0x4 data.quantityText, 0x8 data.canDecrease,
 * 0x10 data.canIncrease, 0x20 full invalidate.
 */
public class RecyclerItemProductSkuSelBindingImpl extends RecyclerItemProductSkuSelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids fill slots 1 to 4 and slot 0 is the root, which is why mapBindings gets 5.
        sViewsWithIds.put(R.id.sku_flow, 1);
        sViewsWithIds.put(R.id.id_btn_product_div, 2);
        sViewsWithIds.put(R.id.id_btn_product_plus, 3);
        sViewsWithIds.put(R.id.id_tx_quantity, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public RecyclerItemProductSkuSelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemProductSkuSelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots; slot 0 holds the DTO.
        super(bindingComponent, root, 1
            , (com.prirofen.sis.app_core.cart.SkuFlowLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for clickListener and data and false for any other id; a value of the wrong
        // type fails its cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((SkuListGroupDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Only mask 0x22 checks this bit, so a new listener reattaches both buttons' listeners
            // without rereading the DTO.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable SkuListGroupDTO data) {
        // Field slot 0 is observed, so the quantity and the +/- states follow the DTO's changes.
        updateRegistration(0, data);
        // Registration moves slot 0 from the previous DTO to this one, so changes on an old DTO no
        // longer dirty this row.
        this.mData = data;
        synchronized(this) {
            // 0x1 is part of the quantity, decrease and increase masks, so a new DTO rereads all
            // three properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as relevant, so the base class schedules a rebind; slot
        // 0 is the only observed slot.
        switch (localFieldId) {
            case 0 :
                return onChangeData((SkuListGroupDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(SkuListGroupDTO Data, int fieldId) {
        // BR._all means the whole object changed, so it takes the same 0x1 bit as a new DTO; an
        // unlisted property returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.quantityText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.canDecrease) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.canIncrease) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // Locals default to null and false, so with null data a matching mask clears the label and
        // disables the button.
        SkuListGroupDTO data = mData;
        java.lang.String dataQuantityText = null;
        boolean dataCanDecrease = false;
        boolean dataCanIncrease = false;

        // 0x3d is every bit except 0x2: when only the listener changed, no DTO getter is called.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x25 = 0x20 full, 0x4 quantityText, 0x1 data.
            if ((dirtyFlags & 0x25L) != 0) {
                if (data != null) {
                    // read data.quantityText
                    dataQuantityText = data.getQuantityText();
                }
            }
            // 0x29 = 0x20 full, 0x8 canDecrease, 0x1 data.
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    // read data.canDecrease
                    dataCanDecrease = data.getCanDecrease();
                }
            }
            // 0x31 = 0x20 full, 0x10 canIncrease, 0x1 data.
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.canIncrease
                    dataCanIncrease = data.getCanIncrease();
                }
            }
        }
        // 0x22 = 0x20 full plus 0x2 listener; one listener instance goes on both buttons.
        if ((dirtyFlags & 0x22L) != 0) {
            this.btnProductDiv.setOnClickListener(mClickListener);
            this.btnProductPlus.setOnClickListener(mClickListener);
        }
        // Each write uses the same mask as its read, so a default false is never written for an
        // unread value; for example, flags of 0x10 alone skip this and update only the plus
        // button.
        if ((dirtyFlags & 0x29L) != 0) {
            this.btnProductDiv.setEnabled(dataCanDecrease);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.btnProductPlus.setEnabled(dataCanIncrease);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.idTxQuantity, dataQuantityText);
        }
    }
}
