/*
 * Binds the open-permission screen. The constructor resolves its views from the inflated root into
 * an array and keeps the tool bar and a nested permission layout as child bindings, then marks
 * everything dirty. Setters record a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits under the lock, applies only the view updates whose bits
 * are set, and then runs both child bindings. Bit 0x1 marks a tool bar change, 0x2 the click
 * listener and 0x4 a full invalidation.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;

public class ActivityOpenPermissionBindingImpl extends ActivityOpenPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the scroll view, 2 the permission text, 3 the
        // tool bar include and 4 the permission include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The permission include at slot 4 is nested inside the view at slot 1, while the tool bar
        // at slot 3 sits directly under the root.
        sIncludes.setIncludes(
            1, new String[] {"layout_open_permission"}, new int[] {4},
            new int[] {R.layout.layout_open_permission});
        sIncludes.setIncludes(
            0, new String[] {"ui_layout_default_tool_bar"}, new int[] {3},
            new int[] {R.layout.ui_layout_default_tool_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView1;
    @Nullable
    private final LayoutOpenPermissionBinding mboundView4;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityOpenPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOpenPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange handles as the tool bar.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (UiLayoutDefaultToolBarBinding) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to locate that view.
        this.permissionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LayoutOpenPermissionBinding) bindings[4];
        setContainedBinding(mboundView4);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x4, so the first pass reads the title,
        // sets the listener and binds both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x4 already selects every
                // update in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Each child tracks its own pending state, so it has to be invalidated separately.
        toolBar.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any child still has work, not only while its own
        // flags are set.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so a caller setting variables by id can tell that
        // this layout does not declare it.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 reaches only the permission text listener, through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((UiLayoutDefaultToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(UiLayoutDefaultToolBarBinding ToolBar, int fieldId) {
        // Only a whole-object change of the tool bar sets bit 0x1; any other field id returns
        // false and marks nothing.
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
            // Reading and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String toolBarData = null;

        if ((dirtyFlags & 0x4L) != 0) {
            toolBarData = getRoot().getResources().getString(R.string.lab_txt_open_permission);
        }
        // Mask 0x6 is the listener bit plus the full bit. After setClickListener alone the flags
        // are 0x2, so the listener is set but the title resource is not read again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.permissionText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolBar.setData(toolBarData);
        }
        // The children run on every pass, including a pass with only bit 0x1, which selects no
        // update of its own.
        executeBindingsOn(toolBar);
        executeBindingsOn(mboundView4);
    }
}
