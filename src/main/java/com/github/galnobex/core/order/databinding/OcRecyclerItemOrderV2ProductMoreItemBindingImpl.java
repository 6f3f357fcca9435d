/*
 * Binds one click listener, passed in as the data variable, onto the action button of a recycler
 * item. setOnClickListener stores the listener, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes a snapshot of the dirty bits and clears them under the object lock.
 * If the listener bit or the invalidate-all bit 0x2 is set, it applies the stored listener to the
 * button.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.galnobex.core.order.BR;

public class OcRecyclerItemOrderV2ProductMoreItemBindingImpl extends OcRecyclerItemOrderV2ProductMoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public OcRecyclerItemOrderV2ProductMoreItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot with no includes and no id map, so the array holds a
        // single view at index 0, which the private constructor casts to the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderV2ProductMoreItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prirofen.lib.ui.view.DrawableCenterTextView) bindings[0]
            );
        // Clears the button's tag after it has been mapped into the bindings array.
        this.actionButton.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the button gets its listener, even a null one, before the
        // item is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the field's all-ones start value with
                // just the invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is handled; any other id returns false so the caller can tell the variable
        // does not belong here.
        if (BR.data == variableId) {
            // The cast means a non-listener value under BR.data throws ClassCastException.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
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
        android.view.View.OnClickListener onClickListener = this.onClickListener;

        // The mask 0x3 covers both bits. For example, after only setOnClickListener the flags are
        // 0x1, and 0x1 & 0x3 = 1 is nonzero, so the listener is applied. A null listener is
        // applied the same way and removes the button's click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(onClickListener);
        }
    }


    // dirty flag: bit 0x1 = listener changed, bit 0x2 = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
