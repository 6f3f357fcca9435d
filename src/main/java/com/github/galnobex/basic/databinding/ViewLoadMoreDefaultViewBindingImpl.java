/*
 * Shows the message of a RecyclerFooterDTO in the footer text view and keeps it current. setData
 * registers the item in observed slot 0, so a later change to its message or to all its properties
 * sets a dirty bit through onFieldChange. The bits are 0x1 for a new or wholly changed item, 0x2
 * for the message and 0x4 for invalidateAll. executeBindings takes and clears them under the lock
 * and reads getMessage again if any bit is set.
 */
package com.github.galnobex.basic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.basic.BR;
import com.github.galnobex.basic.fix_container.impl.RecyclerFooterDTO;

public class ViewLoadMoreDefaultViewBindingImpl extends ViewLoadMoreDefaultViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ViewLoadMoreDefaultViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewLoadMoreDefaultViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed footer item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit here, because 0x1 and 0x2 belong to the item and
                // its message.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((RecyclerFooterDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RecyclerFooterDTO data) {
        // The DTO is observed, so its message changes rebind the text.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; any other slot id returns false and is
                // ignored.
                return onChangeData((RecyclerFooterDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(RecyclerFooterDTO data, int fieldId) {
        // BR._all means any property of the item may have changed, so the whole item is marked
        // with 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        RecyclerFooterDTO data = mData;
        String dataMessage = null;

        // For example, when the footer message changes, onChangeData sets 0x2; 0x2 & 0x7 is
        // nonzero, so getMessage is read again and written. A null item clears the text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    // read data.message
                    dataMessage = data.getMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView1, dataMessage);
        }
    }
    // bit set of bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.message
        flag 2 (0x3L): null
    flag mapping end*/
}
