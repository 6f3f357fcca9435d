/*
 * Concrete binding for the return address row. It fills in the recipient with the mobile number,
 * the address and the remark from the DTO, and attaches the click listener to the copy-address
 * button. It registers no observable slots, and onFieldChange always returns false. So a change
 * inside the DTO shows only after setData or invalidateAll is called again. Each setter sets the
 * one dirty bit and requests a rebind; executeBindings clears the bit and redraws everything.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReturnRecipientDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultReturnRemarkBindingImpl extends AsRecyclerItemAsResultReturnRemarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slots 1 to 4 to the text views in this same order.
        sViewsWithIds.put(R.id.id_tv_recipient, 1);
        sViewsWithIds.put(R.id.id_tv_address, 2);
        sViewsWithIds.put(R.id.id_tv_return_remark, 3);
        sViewsWithIds.put(R.id.id_btn_copy_address, 4);
    }

    public AsRecyclerItemAsResultReturnRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 5 leaves room for slot 4, the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsResultReturnRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching a setData that never calls updateRegistration.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        setRootTag(root);
        // Schedules a first bind; before any variable is set, it only clears the copy button's
        // listener.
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
        // Dispatches the generic variable IDs to the typed setters; for any other ID it returns
        // false.
        if (BR.data == variableId) {
            setData((ASResultReturnRecipientDTO) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable ASResultReturnRecipientDTO data) {
        // Stored without registration, so the DTO's own property notifications are not followed.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means a reported field change does not queue a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before reading, so a setter that runs during the pass triggers another one.
            mDirtyFlags = 0;
        }
        ASResultReturnRecipientDTO data = mData;
        OnClickListener clickListener = mClickListener;
        if (data != null) {
            // Recipient and mobile share one text view, joined by two spaces: recipient A with
            // mobile 123 shows as A  123.
            recipientText.setText(data.getRecipient() + "  " + data.getMobile());
            addressText.setText(data.getAddress());
            remarkText.setText(data.getRemark());
        }
        // Set on every pass, even without a DTO; a null listener detaches the old one.
        idBtnCopyAddress.setOnClickListener(clickListener);
    }

    /**
     * All ones at first; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
