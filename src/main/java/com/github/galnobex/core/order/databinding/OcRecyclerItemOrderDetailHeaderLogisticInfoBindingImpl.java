/*
 * Shows an order address in a list row: recipient, phone, address text and a countdown label go
 * into text views, and one visibility taken from whether the address has a region drives the
 * icons, two texts and a divider. Setters store a value, OR a bit into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and writes
 * only the views they cover. The constructor ends with invalidateAll, so the first pass binds
 * everything.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;

public class OcRecyclerItemOrderDetailHeaderLogisticInfoBindingImpl extends OcRecyclerItemOrderDetailHeaderLogisticInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id is found by id, not by a binding tag, and lands in slot 8 of the
        // bindings array. That slot is the second ImageView handed to the superclass, and the
        // constructor does not reset its tag.
        sViewsWithIds.put(R.id.oc_imageview3, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public OcRecyclerItemOrderDetailHeaderLogisticInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 to 8: 0 is the root layout, 1 to 7 the
        // tagged views and 8 the id-mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailHeaderLogisticInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the countDown field that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recipientIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.recipientText.setTag(null);
        this.statusTitleText.setTag(null);
        this.lineView.setTag(null);
        this.phoneText.setTag(null);
        this.countdownText.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already falls inside the 0x6 mask that
                // executeBindings tests, so it rebinds every address view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a countDown change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, so a caller can tell the variable does not
        // belong to this layout.
        if (BR.item == variableId) {
            setOrderAddress((com.github.galnobex.core.order.domain.OrderAddressDTO) variable);
        }
        else if (BR.countDown == variableId) {
            setCountDown((com.github.galnobex.core.order.ui.CountDownDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderAddress(@Nullable com.github.galnobex.core.order.domain.OrderAddressDTO OrderAddress) {
        this.mOrderAddress = OrderAddress;
        synchronized(this) {
            // 0x2 is the orderAddress bit; executeBindings picks it up through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setCountDown(@Nullable com.github.galnobex.core.order.ui.CountDownDTO CountDown) {
        this.mCountDown = CountDown;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the countDown observable, is watched; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onCountDownChanged((com.github.galnobex.core.order.ui.CountDownDTO) object, fieldId);
        }
        return false;
    }
    private boolean onCountDownChanged(com.github.galnobex.core.order.ui.CountDownDTO CountDown, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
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
        // Flags are copied and cleared under the lock the setters use. A setter running during
        // binding therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.galnobex.core.order.domain.OrderAddressDTO orderAddress = mOrderAddress;
        java.lang.String orderAddressCountdownLabel = null;
        java.lang.String orderAddressPhone = null;
        boolean orderAddressStatus = false;
        java.lang.String orderAddressRecipient = null;
        java.lang.String orderAddressStatusTitle = null;
        int orderAddressStatusViewVISIBLEViewGONE = 0;

        // 0x6 covers both the orderAddress bit 0x2 and the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null address every string stays null and the status stays false. The
                // texts are then set from null and the status views become GONE.
                if (orderAddress != null) {
                    orderAddressCountdownLabel = orderAddress.getPlaceholder();
                    orderAddressPhone = orderAddress.getOwnerMobile();
                    orderAddressRecipient = orderAddress.getOwner();
                    orderAddressStatus = orderAddress.hasRegion();
                    orderAddressStatusTitle = orderAddress.getAddressInfo();
                }
            // The 0x10 and 0x8 bits only note which branch the status took, and only in the local
            // copy; they never reach mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderAddressStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read orderAddress.status ? View.VISIBLE : View.GONE
                orderAddressStatusViewVISIBLEViewGONE = ((orderAddressStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // One visibility drives five views, while the phone and countdown texts are never
                // hidden. For example, hasRegion() false makes both icons, the recipient and
                // status texts and the divider GONE.
                this.recipientIcon.setVisibility(orderAddressStatusViewVISIBLEViewGONE);
                this.statusIcon.setVisibility(orderAddressStatusViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.recipientText, orderAddressRecipient);
                this.recipientText.setVisibility(orderAddressStatusViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTitleText, orderAddressStatusTitle);
                this.statusTitleText.setVisibility(orderAddressStatusViewVISIBLEViewGONE);
                this.lineView.setVisibility(orderAddressStatusViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, orderAddressPhone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, orderAddressCountdownLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countDown
        flag 1 (0x2L): orderAddress
        flag 2 (0x4L): null
        flag 3 (0x8L): orderAddress.status ? View.VISIBLE : View.GONE
        flag 4 (0x10L): orderAddress.status ? View.VISIBLE : View.GONE
    flag mapping end*/
}
