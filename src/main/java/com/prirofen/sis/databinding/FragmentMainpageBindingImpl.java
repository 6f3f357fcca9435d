/*
 * Concrete binding for fragment_mainpage that locates the six named views by id and binds no data
 * to them. A static table maps each view id to a slot in the array that mapBindings fills from the
 * view tree; the constructor casts slots 1 to 6 into the parent's public fields and keeps slot 0,
 * the root, privately. The flag handling only records that a pass is due and clears it when the
 * pass runs.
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
 * Slots: 0 root, 1 tabMain, 2 imgMainSearch, 3 imgMainSignIn, 4 imgMainScan, 5 btnHomeError, 6 vpMain.
 */
public class FragmentMainpageBindingImpl extends FragmentMainpageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot mapBindings writes that view into and must match the index cast
        // in the private constructor; e.g. vp_main goes to slot 6 and is read back as the
        // ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_main, 1);
        sViewsWithIds.put(R.id.img_main_search, 2);
        sViewsWithIds.put(R.id.img_main_sign_in, 3);
        sViewsWithIds.put(R.id.img_main_scan, 4);
        sViewsWithIds.put(R.id.btn_home_error, 5);
        sViewsWithIds.put(R.id.vp_main, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentMainpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch fails with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.prirofen.lib.ui.tab.TabLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping has used it.
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
        // No variables exist for this layout, so every id reports false.
        variableSet = false;
        return variableSet;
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
            // Resetting to 0 here is what lets hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
