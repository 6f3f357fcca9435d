/*
 * Concrete binding for the picture edit row. It finds the RecyclerView and the TextView by id and
 * keeps the root ConstraintLayout. It stores a reason-and-type object but binds no expression and
 * observes no fields, and its executeBindings only clears the dirty flags, so nothing here writes
 * view content.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultPicEditBindingImpl extends AsRecyclerItemAsResultPicEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Array slots are 1 for the RecyclerView and 2 for the TextView. Slot 0 is the root, which
        // is why the constructor asks for three slots.
        sViewsWithIds.put(R.id.id_recycler_view, 1);
        sViewsWithIds.put(R.id.as_textview2, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AsRecyclerItemAsResultPicEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemAsResultPicEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields because no observable is registered. The TextView comes
        // from slot 2 and the RecyclerView from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set, which makes hasPendingBindings report true
                // until the next executeBindings clears it.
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
        if (BR.data == variableId) {
            setResultReasonAndType((com.github.galnobex.core.aftersale.ASResultReasonAndType) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setResultReasonAndType(@Nullable com.github.galnobex.core.aftersale.ASResultReasonAndType ResultReasonAndType) {
        // Only stores the object. No dirty bit is set and no rebind is requested, which matches
        // executeBindings reading nothing from it.
        this.mResultReasonAndType = ResultReasonAndType;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultReasonAndType
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
