/*
 * Binds the open-permission layout: it finds the root ConstraintLayout, an image and two text
 * views, and fills one text view with an HTML-formatted message. The layout takes no variables, so
 * the only trigger is invalidateAll, which the constructor calls. The next executeBindings reads
 * the page size from UserManager, formats the string resource with it and clears the pending flag.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.utils.UserManager;

public class LayoutOpenPermissionBindingImpl extends LayoutOpenPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the
        // tagged description text, so the ids here take slots 2 and 3.
        sViewsWithIds.put(R.id.textView38, 2);
        sViewsWithIds.put(R.id.imageView16, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutOpenPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3, which mapBindings fills from binding tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOpenPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Binding tags are cleared once mapping is done, and setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.permissionDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs from the constructor after the field initializer, replacing the all-ones
                // start value with 0x1, the only bit executeBindings tests.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during the pass
            // then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned androidTextResourcesStringR4pageSizeString = null;
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: a page size of 20 is formatted into the resource string, and HtmlUtils then
            // turns the markup into a Spanned.
            int pageSize = UserManager.getPageSize();
            androidTextResourcesStringR4pageSizeString = HtmlUtils.fromHtml(permissionDesc.getResources().getString(R.string.html_text_open_premission_message, pageSize));
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.permissionDesc, androidTextResourcesStringR4pageSizeString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
