/*
 * Binds a ContactUIController and a click listener to the contacts share views. setController
 * registers the controller as observed field 0 and sets dirty bit 0x1, setListener sets bit 0x2,
 * and any property change the controller reports sets 0x1 again through onFieldChange.
 * executeBindings snapshots and clears the bits. It then writes the commit count into cashText for
 * 0x1 and assigns the listener to the close and open views for 0x2, so each part refreshes only
 * when its own bit is set.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.sis.BR;
import com.prirofen.sis.app_core.share.ContactUIController;

/**
 * Slots: 0 root, 1 cash amount (controller.commitCount), 2 close, 3 open; the listener goes on 2 and
 * 3.
 */
public class DialogContactsShareBindingImpl extends DialogContactsShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds slots 1 to 3 through the binding tags on those views,
     * which the constructor clears once they are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogContactsShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogContactsShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable slot, index 0, which updateRegistration uses
        // for the controller.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cashText.setTag(null);
        this.closeImage.setTag(null);
        this.openButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 covers both variable bits, so the first pass sets the text and the listeners
                // even if neither setter was called; with null values the cash text is set to null
                // and both listeners to null.
                mDirtyFlags = 0x3L;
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
        if (BR.controller == variableId) {
            setController((ContactUIController) variable);
        }
        else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable ContactUIController Controller) {
        // The controller is observed so a change of its count updates the amount.
        updateRegistration(0, Controller);
        // The registration above replaces any observer on the previous controller, and a null
        // controller simply removes it.
        this.controller = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change on the controller, not only its count, marks the text dirty;
        // returning true tells the base class to schedule a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        ContactUIController controller = this.controller;
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: a controller whose getCommitCount gives 12 shows "12"; with no controller
            // the text is set to null, which empties the view.
            TextViewBindingAdapter.setText(this.cashText, controller == null ? null : String.valueOf(controller.getCommitCount()));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImage.setOnClickListener(listener);
            this.openButton.setOnClickListener(listener);
        }
    }
    // bit set of bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
