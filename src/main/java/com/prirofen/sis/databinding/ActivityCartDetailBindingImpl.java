/*
 * Holds the concrete binding for activity_cart_detail. It maps the RecyclerView and the commit
 * button into slots 1 and 2 beside the root. It stores the controller and listener variables
 * behind one dirty bit. Either setter sets the bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and attaches the listener to the commit button.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.sis.BR;
import com.prirofen.sis.R;

/**
 * Slots: 0 root, 1 idRecyclerView, 2 btnOrderCommit.
 */
public class ActivityCartDetailBindingImpl extends ActivityCartDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // id_recycler_view goes to slot 1 and id_btn_order_commit to slot 2, matching the casts in
        // the constructor.
        sViewsWithIds.put(R.id.id_recycler_view, 1);
        sViewsWithIds.put(R.id.id_btn_order_commit, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityCartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCartDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass attaches whatever listener is set, even a null
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers both variables.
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
        boolean variableSet = true;
        // Dispatches on the BR id. Ids other than controller and listener return false.
        if (BR.controller == variableId) {
            setController((com.prirofen.sis.app_core.cart.CartDetailUIController) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable com.prirofen.sis.app_core.cart.CartDetailUIController controller) {
        this.mController = controller;
        synchronized(this) {
            // Uses the same bit as setListener, so a controller change also reruns the whole pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step; the snapshot decides what to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener reaches a view. After setListener(l), the next pass calls
        // btnOrderCommit.setOnClickListener(l).
        if ((dirtyFlags & 0x1L) != 0) {
            this.btnOrderCommit.setOnClickListener(mListener);
        }
    }
}
