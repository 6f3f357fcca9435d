/*
 * Binds a picture item and a click listener to one row of the picture grid. Setting either
 * variable ORs the single dirty bit and schedules a rebind. The item is also registered in
 * observable slot 0, so its own property changes come back through onFieldChange and trigger the
 * same full rebind. executeBindings reads both variables once and rewrites every visibility, the
 * status text and all three click listeners together.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.PostPicDto;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemPicPostBindingImpl extends AsRecyclerItemPicPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the 5-entry bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.id_image_selected_pic, 1);
        sViewsWithIds.put(R.id.id_tv_upload_status, 2);
        sViewsWithIds.put(R.id.id_btn_delete_pic, 3);
        sViewsWithIds.put(R.id.id_add_pic, 4);
    }

    public AsRecyclerItemPicPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemPicPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which setData fills with updateRegistration(0, data).
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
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
        if (BR.data == variableId) {
            setData((PostPicDto) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable PostPicDto data) {
        // Moves the observed item in slot 0 to the new one, so only the current item's changes
        // reach onFieldChange.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        // The listener is not observable, so it is stored without any registration.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of an observed variable rebinds the whole row.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class the change matters, so it schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared inside the lock before the variables are read, so a change that
            // lands afterwards sets the bit again and gets its own rebind.
            mDirtyFlags = 0;
        }
        PostPicDto data = mData;
        OnClickListener clickListener = mClickListener;
        // A pending item is the add tile; a picked picture shows its upload state until it succeeds.
        boolean addTile = data != null && data.isPending();
        // Example: a pending item shows the add tile and hides the picture and delete button; a
        // null item counts as not pending, so the picture and delete button show and the add tile
        // hides.
        idAddPic.setVisibility(addTile ? View.VISIBLE : View.GONE);
        picView.setVisibility(addTile ? View.GONE : View.VISIBLE);
        idBtnDeletePic.setVisibility(addTile ? View.GONE : View.VISIBLE);
        // The status text shows only when getStatus() returns 1 or isFailed() holds; any other
        // status hides it.
        boolean uploading = data != null && (data.getStatus() == 1 || data.isFailed());
        statusText.setVisibility(uploading ? View.VISIBLE : View.GONE);
        // With a null item the status text keeps its old text; only its visibility changes, to
        // GONE.
        if (data != null) {
            statusText.setText(data.getStatusText());
        }
        // All three views share one listener, so a single handler receives the clicks of all of
        // them.
        idAddPic.setOnClickListener(clickListener);
        idBtnDeletePic.setOnClickListener(clickListener);
        picView.setOnClickListener(clickListener);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
