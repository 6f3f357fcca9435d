/*
 * Binds one reason item to a row that shows its name and checked state. setData registers the item
 * in observable slot 0, stores it and schedules a rebind. Any change the item reports comes back
 * through onFieldChange, sets the same single dirty bit and triggers a full rebind.
 * executeBindings copies the name and the checked flag into the two views.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.DialogCheckBoxItemDTO;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemSaleReasonBindingImpl extends AsRecyclerItemSaleReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views fill slots 1 and 2 of a 3-entry bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.id_tv_reason_name, 1);
        sViewsWithIds.put(R.id.id_cb_reason, 2);
    }

    public AsRecyclerItemSaleReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemSaleReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the observable reason item.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (CheckBox) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        if (BR.data == variableId) {
            setData((DialogCheckBoxItemDTO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable DialogCheckBoxItemDTO data) {
        // Moves the observed item in slot 0 to the new one, so only the current item's changes
        // rebind the row.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of an observed variable rebinds the whole row.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // True asks the base class to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        DialogCheckBoxItemDTO data = mData;
        // A null item leaves the name and the check state as they were; the row is not reset.
        if (data != null) {
            nameText.setText(data.getReasonName());
            // CompoundButton.setChecked calls any attached checked-change listener when the state
            // flips, so a rebind can reach such a handler.
            checkBox.setChecked(data.getChecked());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
