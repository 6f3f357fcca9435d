/*
 * Binds the after-sale request screen by forwarding its controller and click listener into the
 * nested reason binding and putting the listener on the confirm button. The constructor maps the
 * inflated tree into a three-slot array, where slot 1 holds the nested binding and slot 2 the
 * confirm button, and then marks everything dirty. Each setter stores its value, sets the single
 * dirty bit and schedules a rebind. Invalidation and pending checks cover this binding and the
 * nested one together, because the nested views take their values from here.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleRequestController;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsActivityRequestAfterSaleBindingImpl extends AsActivityRequestAfterSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 holds one include, and that include's binding is stored in slot 1 of
        // the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"as_layout_sale_reason"}, new int[] {1}, new int[] {R.layout.as_layout_sale_reason});
        sViewsWithIds = new SparseIntArray();
        // The confirm button has no binding expression of its own, so it is found by id and placed
        // in slot 2.
        sViewsWithIds.put(R.id.id_btn_confirm_sale, 2);
    }

    public AsActivityRequestAfterSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AsActivityRequestAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsLayoutSaleReasonBinding) bindings[1]
            , (TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for every binding, so any change rebinds the whole screen. The nested
            // binding is invalidated as well, so that it refreshes too.
            mDirtyFlags = 0x1L;
        }
        idReasonContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idReasonContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout variable named data carries the request controller. A false return tells
        // generic callers that the id is not a variable of this layout.
        if (BR.data == variableId) {
            setRequestController((AfterSaleRequestController) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRequestController(@Nullable AfterSaleRequestController requestController) {
        this.mRequestController = requestController;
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
        // The local field count is 0 and nothing is registered, so no observed field exists to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the fields are read, so a setter called during this pass
            // sets the bit again and causes another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        AfterSaleRequestController requestController = mRequestController;
        OnClickListener clickListener = mClickListener;
        // The nested binding exposes the controller through its own setController name.
        // executeBindingsOn then flushes the nested binding inside this same pass.
        idReasonContent.setController(requestController);
        idReasonContent.setClickListener(clickListener);
        idBtnConfirmSale.setOnClickListener(clickListener);
        executeBindingsOn(idReasonContent);
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows this to the one bit in use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
