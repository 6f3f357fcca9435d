/*
 * Finds the root and the five action text views at construction and keeps one dirty bit for both
 * layout variables. setClickListener and setOrderInfo can be called directly or through
 * setVariable. Each stores its value, sets that bit, notifies property observers and requests a
 * rebind. The next executeBindings pass takes and clears the bit, then installs the current click
 * listener on all five views. Because all five share one listener, that listener must tell the
 * buttons apart itself, for example by view id.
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
 * Slots: 0 root, 1 btnCheckAll, 2 btnOrderUnPay, 3 btnOrderUnRecieve, 4 btnOrderDone, 5 btnOrderServe.
 */
public class RecyclerItemUserOrderBindingImpl extends RecyclerItemUserOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_btn_check_all, 1);
        sViewsWithIds.put(R.id.id_btn_order_un_pay, 2);
        sViewsWithIds.put(R.id.id_btn_order_un_recieve, 3);
        sViewsWithIds.put(R.id.id_btn_order_done, 4);
        sViewsWithIds.put(R.id.id_btn_order_serve, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public RecyclerItemUserOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five buttons, at the indexes given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerItemUserOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because every variable change leads to the same single update.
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
        // BR ids are compared in turn. An id that matches neither variable leaves the binding
        // untouched and returns false, so callers can tell the variable is not in this layout. A
        // value of the wrong type fails at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.item == variableId) {
            setOrderInfo((com.prirofen.sis.app_core.user.UserOrderControllerDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR rather than assign, so bits already pending stay set until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setOrderInfo(@Nullable com.prirofen.sis.app_core.user.UserOrderControllerDTO orderInfo) {
        this.mOrderInfo = orderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses BR.item, the layout's variable name, rather than a property named
        // orderInfo.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Bit 0x1 covers both variables, so changing only the order still reassigns all five
        // listeners.
        if ((dirtyFlags & 0x1L) != 0) {
            // A null mClickListener clears the listener on each of the five views.
            this.btnCheckAll.setOnClickListener(mClickListener);
            this.btnOrderUnPay.setOnClickListener(mClickListener);
            this.btnOrderUnRecieve.setOnClickListener(mClickListener);
            this.btnOrderDone.setOnClickListener(mClickListener);
            this.btnOrderServe.setOnClickListener(mClickListener);
        }
    }
}
