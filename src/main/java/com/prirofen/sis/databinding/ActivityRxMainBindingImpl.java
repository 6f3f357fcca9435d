/*
 * Binds the main screen. The constructor resolves the root, the tab host and a content layout
 * included inside the tab host, then marks itself dirty and requests a rebind. No view of this
 * layout reads a variable, so executeBindings only clears the flags and runs the included binding.
 * Bit 0x1 marks a controller change and 0x2 a full invalidation.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.view.CustomTabHost;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.MainController;

public class ActivityRxMainBindingImpl extends ActivityRxMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 the root, 1 the tab host and 2 the content include, which sits
        // inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            1, new String[] {"layout_include_main_tab_host_content"}, new int[] {2},
            new int[] {R.layout.layout_include_main_tab_host_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final LayoutIncludeMainTabHostContentBinding mboundView2;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityRxMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRxMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which onFieldChange handles as the controller.
        super(bindingComponent, root, 1
            , (CustomTabHost) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LayoutIncludeMainTabHostContentBinding) bindings[2];
        setContainedBinding(mboundView2);
        this.tabHost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag 0x2 marks the whole layout for the next pass, although that pass
                // updates no view of its own.
                mDirtyFlags = 0x2L;
        }
        // The included content keeps its own flags, so it is invalidated separately.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            // The variable id BR.controller goes to the MainController setter; any other id
            // returns false.
            setController((MainController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable MainController Controller) {
        // The controller is only stored: no bit is set and no rebind is requested.
        this.mainController = Controller;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeController((MainController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeController(MainController Controller, int fieldId) {
        // Only a whole-object change marks bit 0x1; named properties are ignored.
        if (fieldId == BR._all) {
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
        // The snapshot is taken and then unused; clearing the flags is what ends the pending state
        // that hasPendingBindings reports.
        executeBindingsOn(mboundView2);
    }
}
