/*
 * Concrete binding for the status header row: it sets the icon from a drawable resource ID and the
 * title and description texts from the DTO. The DTO is stored without observation, with zero
 * observable slots and an onFieldChange that returns false. So only setData or invalidateAll
 * triggers a redraw; both set the single dirty bit and request a rebind.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultTitleDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultTitleBindingImpl extends AsRecyclerItemAsResultTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slots 1, 3 and 4, so the casts there must follow this table.
        sViewsWithIds.put(R.id.id_iv_status, 1);
        sViewsWithIds.put(R.id.as_layout_status_texts, 2);
        sViewsWithIds.put(R.id.id_tv_status_title, 3);
        sViewsWithIds.put(R.id.id_tv_status_desc, 4);
    }

    public AsRecyclerItemAsResultTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 5 leaves room for slot 4, the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsResultTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since setData never registers the DTO.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        setRootTag(root);
        // Schedules a first bind; with no DTO yet, that pass leaves the views untouched.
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
        // Returns false for any ID other than BR.data, so the caller knows it was not taken.
        if (BR.data == variableId) {
            setData((ASResultTitleDTO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable ASResultTitleDTO data) {
        // Stored only; property notifications from this DTO are not followed.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means a reported field change does not queue a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a setter that runs during the pass marks the row dirty again.
            mDirtyFlags = 0;
        }
        ASResultTitleDTO data = mData;
        // A null DTO keeps the last icon and texts on screen.
        if (data != null) {
            // The DTO supplies a resource ID rather than a drawable, and the icon is set from it
            // again on each pass.
            iconView.setImageResource(data.getIconRes());
            titleText.setText(data.getStatusTitle());
            descText.setText(data.getStatusDesc());
        }
    }

    /**
     * All ones until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
