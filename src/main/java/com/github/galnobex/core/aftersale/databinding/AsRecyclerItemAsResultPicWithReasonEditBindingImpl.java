/*
 * Binds a picture edit row whose root includes a reason edit layout as a nested binding. It has no
 * variables of its own: setVariable stores nothing, and executeBindings only clears its flag and
 * runs the nested binding's pending work. invalidateAll and hasPendingBindings also pass through
 * to the nested binding, so a change waiting only in the included layout counts as pending here.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultPicWithReasonEditBindingImpl extends AsRecyclerItemAsResultPicWithReasonEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: 0 for the root, 1 for the nested binding, 2 for the RecyclerView and
        // 3 for the TextView. setIncludes says the view at index 0 holds one include, stored at
        // slot 1 and inflated from as_recycler_item_as_self_reason_edit.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"as_recycler_item_as_self_reason_edit"}
            , new int[] {1}
            , new int[] {R.layout.as_recycler_item_as_self_reason_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_recycler_view, 2);
        sViewsWithIds.put(R.id.as_textview2, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsSelfReasonEditBinding mboundView01;

    public AsRecyclerItemAsResultPicWithReasonEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemAsResultPicWithReasonEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView01 = (com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsSelfReasonEditBinding) bindings[1];
        // Links the nested binding to this binding as its container.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the nested binding as well makes a full refresh cover the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Runs the nested binding even when this binding's own flag was clear, so the included
        // layout's pending changes are applied in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
