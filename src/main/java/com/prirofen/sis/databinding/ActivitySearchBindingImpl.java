/*
 * Binds the search layout purely as a set of views looked up by id. Eleven views map to slots 1
 * through 11 and the root takes slot 0, which gives the twelve slots passed to mapBindings. There
 * are no includes and no observable slots, so onFieldChange always returns false and
 * executeBindings only clears the flags. The one variable, searchData, is stored as it arrives and
 * never written to a view.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.view.FlowGroupView;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot, and the constructor casts the slots in the order the
        // base constructor expects, for example slot 3 to the edit field and slot 11 to the delete
        // image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_rl_search, 1);
        sViewsWithIds.put(R.id.id_img_search_clear, 2);
        sViewsWithIds.put(R.id.id_edt_search, 3);
        sViewsWithIds.put(R.id.id_img_search_back, 4);
        sViewsWithIds.put(R.id.id_txt_search_search, 5);
        sViewsWithIds.put(R.id.id_txt_search_line, 6);
        sViewsWithIds.put(R.id.id_txt_search_history, 7);
        sViewsWithIds.put(R.id.id_flow_view_group_search, 8);
        sViewsWithIds.put(R.id.id_ptr_search, 9);
        sViewsWithIds.put(R.id.id_rv_search, 10);
        sViewsWithIds.put(R.id.id_img_search_delete, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, since no view here follows a variable.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (FlowGroupView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (PTRLMRecyclerContainer) bindings[9]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views were resolved through sViewsWithIds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes hasPendingBindings report work until the next pass clears it.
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
        // BR.controller is the one id routed here, to setSearchData; every other id returns false.
        if (BR.controller == variableId) {
            setSearchData((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchData(@Nullable Object SearchData) {
        // The value is only stored: no bit is set and no rebind is requested.
        this.searchData = SearchData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
