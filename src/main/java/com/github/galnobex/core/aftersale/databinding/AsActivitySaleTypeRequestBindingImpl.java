/*
 * Binds the sale-type request screen by reflecting the controller's reason-selected state on the
 * confirm button and attaching the click listener. setUiController registers the controller in
 * observable slot 0, so its later property change notifications reach onFieldChange and schedule
 * another pass. Each pass rebinds both button properties whatever input changed, because a single
 * dirty bit stands for all of them.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;
import com.github.galnobex.core.aftersale.RequestAfterSaleUIController;

public class AsActivitySaleTypeRequestBindingImpl extends AsActivitySaleTypeRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes; both views are found by id and placed in slots 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_recycler_view, 1);
        sViewsWithIds.put(R.id.id_btn_confirm_request, 2);
    }

    public AsActivitySaleTypeRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AsActivitySaleTypeRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setUiController uses.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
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
        // The layout variable named data carries the UI controller.
        if (BR.data == variableId) {
            setUiController((RequestAfterSaleUIController) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUiController(@Nullable RequestAfterSaleUIController uiController) {
        // The registration is swapped before the field is stored: the previous controller stops
        // being observed, and passing null only unregisters.
        updateRegistration(0, uiController);
        this.mUiController = uiController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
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
        // Returning true makes the base class schedule a rebind for the change.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        RequestAfterSaleUIController uiController = mUiController;
        OnClickListener clickListener = mClickListener;
        // A null controller leaves the button unselected. A controller whose getReasonSelected
        // returns true sets the selected state to true.
        idBtnConfirmRequest.setSelected(uiController != null && uiController.getReasonSelected());
        idBtnConfirmRequest.setOnClickListener(clickListener);
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows this to the one bit in use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
