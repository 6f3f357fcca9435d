/*
 * Concrete binding for the single-TextView row. setData stores the string, sets flag 0x1, notifies
 * listeners of BR.data and queues a rebind. executeBindings then snapshots and clears the flags
 * and, if 0x1 was set, writes data into barrageText through TextViewBindingAdapter.setText.
 * setVariable is the id-based route to the same setter.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.sis.BR;

/**
 * The root TextView (slot 0) shows the row text passed as data.
 */
public class RecyclerItemBarrageInfoBindingImpl extends RecyclerItemBarrageInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public RecyclerItemBarrageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the root itself is the TextView, found at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerItemBarrageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // The tag is cleared first, and setRootTag then records this binding on the root view.
        this.barrageText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.data == variableId) {
            // Any other id returns false; a non-String value for BR.data fails this cast with
            // ClassCastException.
            setData((String) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable String Data) {
        this.data = Data;
        synchronized(this) {
            // The OR keeps any bit already pending, such as the one set by invalidateAll.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Null data leaves the view with empty text.
            TextViewBindingAdapter.setText(this.barrageText, data);
        }
    }
    // bit set of bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
