/*
 * Keeps only dirty-flag bookkeeping for a layout with no variables and no observed fields, so a
 * rebind just clears the pending flag and writes no view.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AsRecyclerItemAsSelfReasonEditBindingImpl extends AsRecyclerItemAsSelfReasonEditBinding {

    public AsRecyclerItemAsSelfReasonEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field slots, since the layout observes nothing.
        super(bindingComponent, root, 0);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id tells the caller this layout has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs before the constructor body, so the invalidateAll call there narrows
     * the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
