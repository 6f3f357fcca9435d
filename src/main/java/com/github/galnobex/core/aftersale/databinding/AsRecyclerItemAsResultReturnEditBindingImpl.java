/*
 * Concrete binding for the return edit row. It finds the views by resource ID, copies the DTO's
 * express company and express number into the two edit texts, and attaches the click listener to
 * the company layer and the scan button. Each setter, and each property change the observed DTO
 * reports, sets the single dirty bit 0x1 and requests a rebind. executeBindings then clears that
 * bit and redraws the whole row. The DTO is registered as observed slot 0, so its own
 * notifications cause a rebind without another call to setData.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReturnDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultReturnEditBindingImpl extends AsRecyclerItemAsResultReturnEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the array that mapBindings builds. The constructor reads slots
        // 2, 3, 5 and 6, so these indexes and the casts there must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.as_layout_company, 1);
        sViewsWithIds.put(R.id.id_et_express_company, 2);
        sViewsWithIds.put(R.id.id_company_layer, 3);
        sViewsWithIds.put(R.id.as_layout_number, 4);
        sViewsWithIds.put(R.id.id_et_express_number, 5);
        sViewsWithIds.put(R.id.id_btn_scan_number, 6);
    }

    public AsRecyclerItemAsResultReturnEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 7 must be greater than the largest slot above, 6, or that view has no place
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsResultReturnEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding there is one observable slot, the one setData registers as
        // slot 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (View) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            );
        setRootTag(root);
        // Schedules a first bind; before any variable is set, that pass only attaches null click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing because one bit covers the whole row; resetting to 0x1 also
            // replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for an unknown ID tells the caller the variable does not belong to this
        // layout; under a known ID, a value of the wrong type makes the cast throw.
        if (BR.data == variableId) {
            setData((ASResultReturnDTO) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable ASResultReturnDTO data) {
        // Moves observation in slot 0 from the previous DTO to the new one; a null DTO just drops
        // the old registration.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners before the rebind is queued.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        // Not registered for observation, unlike the DTO; a new listener takes effect only through
        // this setter.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of an observed variable rebinds the whole row.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true reports the change as handled, so ViewDataBinding queues a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the variables are read, so a setter that runs during this pass marks
            // the row dirty again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // Locals give the pass one consistent snapshot of both variables.
        ASResultReturnDTO data = mData;
        OnClickListener clickListener = mClickListener;
        // With no DTO, the edit texts keep what they already show; only the listeners below are
        // updated.
        if (data != null) {
            // The DTO shows a placeholder for an empty value; an edit field stays empty instead.
            String company = data.getExpressCompany();
            String number = data.getExpressNumber();
            // The second test skips setText when the field already holds that text; setting it
            // again would fire text watchers and disturb the cursor on every rebind while the user
            // types. Text is never cleared here: if the DTO later holds the placeholder, the old
            // text stays.
            if (!company.equals(com.github.galnobex.utils.kt.SafeUtilsKt.na(null)) && !company.equals(idEtExpressCompany.getText().toString())) {
                idEtExpressCompany.setText(company);
            }
            if (!number.equals(com.github.galnobex.utils.kt.SafeUtilsKt.na(null)) && !number.equals(idEtExpressNumber.getText().toString())) {
                idEtExpressNumber.setText(number);
            }
        }
        // Runs on every pass, even with a null DTO; a null listener detaches the previous one.
        idCompanyLayer.setOnClickListener(clickListener);
        idBtnScanNumber.setOnClickListener(clickListener);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the single bit
     * this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
