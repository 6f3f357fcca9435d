/*
 * Concrete binding for the after-sale screen: mapBindings collects the views registered by id into
 * a five-slot array, and slots 1 to 4 become the base fields. A single dirty bit covers both
 * invalidateAll and setTitle, and executeBindings clears it and copies mTitle into titleText.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsActivityAfterServerBindingImpl extends AsActivityAfterServerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the ids take slots 1 to 4 and mapBindings is asked for 5
        // slots.
        sViewsWithIds.put(R.id.as_at_textview, 1);
        sViewsWithIds.put(R.id.id_tab_layout, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.id_recycler_view, 4);
    }

    public AsActivityAfterServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AsActivityAfterServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TabLayout) bindings[2]
            , (PTRLMRecyclerContainer) bindings[3]
            , (RecyclerView) bindings[4]
            );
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the title id from the after-sale BR is accepted: a non-String value makes the cast
        // throw ClassCastException, and any other id returns false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the title property are told first, then a rebind is scheduled to update the
        // view.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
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
        // The text is written on every pass without checking the flags, since the title is the
        // only binding; a null title leaves the text view empty.
        String title = mTitle;
        titleText.setText(title);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
