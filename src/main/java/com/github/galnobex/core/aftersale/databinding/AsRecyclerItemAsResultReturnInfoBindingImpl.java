/*
 * Concrete binding that shows a return shipment as three labelled lines, each a fixed label prefix
 * followed by one DTO getter. It watches the DTO as observed slot 0. Both setData and any property
 * change the DTO reports set the single dirty bit, which leads to a full redraw in
 * executeBindings.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReturnDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultReturnInfoBindingImpl extends AsRecyclerItemAsResultReturnInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 feed the constructor casts in the order companyText, numberText,
        // freightText.
        sViewsWithIds.put(R.id.id_tv_express_company, 1);
        sViewsWithIds.put(R.id.id_tv_express_number, 2);
        sViewsWithIds.put(R.id.id_tv_express_freight, 3);
    }

    public AsRecyclerItemAsResultReturnInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 4 leaves room for slot 3, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsResultReturnInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by setData through updateRegistration.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        setRootTag(root);
        // Schedules a first bind; with no DTO yet, that pass changes nothing on screen.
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
        // Only BR.data is known here; for any other ID it returns false so the caller can tell.
        if (BR.data == variableId) {
            setData((ASResultReturnDTO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable ASResultReturnDTO data) {
        // Observation moves to the new DTO in slot 0; passing null just drops the old one.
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
        // True tells ViewDataBinding to queue a rebind for the reported change.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change that arrives during the pass sets the bit again and is
            // not lost.
            mDirtyFlags = 0;
        }
        ASResultReturnDTO data = mData;
        // A null DTO leaves the previous texts on screen instead of blanking them.
        if (data != null) {
            // All three lines are rebuilt on every pass, since one dirty bit covers them all.
            companyText.setText("物流公司：" + data.getExpressCompany());
            numberText.setText("物流单号：" + data.getExpressNumber());
            freightText.setText("退货运费：" + data.getExpressFreight());
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
