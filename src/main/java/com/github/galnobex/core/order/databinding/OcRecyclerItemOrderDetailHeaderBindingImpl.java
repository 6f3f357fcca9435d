/*
 * Concrete binding for the order detail header: it shows a status icon and title, a countdown line
 * for orders still unpaid in time, and the receiver name and address. It takes an OrderItemDTO and
 * an observable CountDownDTO. The countdown object is registered so its property changes flow into
 * onFieldChange, set dirty bits, and cause a rebind that only rewrites the countdown text.
 * executeBindings uses extra local bits to skip reading the address detail and paid state when
 * those values are not needed.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderAddressDTO;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;

public class OcRecyclerItemOrderDetailHeaderBindingImpl extends OcRecyclerItemOrderDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id takes slot 6 of the seven-slot bindings array.
        sViewsWithIds.put(R.id.at_imageview, 6);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OcRecyclerItemOrderDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the countdown object at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Fails at construction if no DataBindingComponent was supplied, because the status icon
        // is set through its ImageBinder.
        ensureBindingComponentIsNotNull(ImageBinder.class);
        this.imageView.setTag(null);
        this.countDownView.setTag(null);
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and belongs to both masks 0xa and 0xd, so every
                // view is refreshed.
                mDirtyFlags = 0x8L;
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
        if (BR.data == variableId) {
            setItem((OrderItemDTO) variable);
        }
        else if (BR.countDown == variableId) {
            setCountDown((CountDownDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OrderItemDTO Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCountDown(@Nullable CountDownDTO CountDown) {
        // Replaces any earlier registration in slot 0, so later property changes of this object
        // arrive in onFieldChange as local field 0.
        updateRegistration(0, CountDown);
        this.countDown = CountDown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountDown((CountDownDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDown(CountDownDTO CountDown, int fieldId) {
        // A notification for all properties is treated like a replaced countdown object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only a countDownText change sets 0x4, which lies in mask 0xd but not 0xa; for example,
        // such a change leaves the icon, title and address untouched and rewrites only the
        // countdown view.
        if (fieldId == BR.countDownText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids are ignored, and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a countdown change that arrives mid-bind
            // schedule a fresh pass.
            mDirtyFlags = 0;
        }
        OrderItemDTO item = this.item;
        CountDownDTO countDown = this.countDown;
        boolean itemShowCountDown = false;
        OrderAddressDTO itemAddress = null;
        java.lang.String itemTitle = null;
        int itemStatusIcon = 0;
        boolean itemShowAddress = false;
        boolean itemAddressMissing = false;
        int countDownViewVisibility = 0;
        int nameViewVisibility = 0;
        java.lang.String addressReceiverName = null;
        java.lang.CharSequence countDownText = null;
        java.lang.String addressDetail = null;
        boolean itemCompleted = false;
        java.lang.String addressText = null;
        int addressViewVisibility = 0;

        // Mask 0xa covers the item bit and invalidate-all; a null item leaves every flag false, so
        // the countdown, name and address views go GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                itemShowCountDown = item.isUnpaidInTime();
                itemAddress = item.getAddress();
                itemTitle = item.getStatusText();
                itemStatusIcon = item.getStatusIcon();
                itemShowAddress = item.getHasAddress();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemShowCountDown) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemShowAddress) {
                        // 0x2000 records that the address rows are shown, and it later gates the
                        // isPaidWithTime read.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

            countDownViewVisibility = ((itemShowCountDown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The address object can be null even when the item says it has one; that case is
            // handled by the default label below.
            itemAddressMissing = (itemAddress) == (null);
            nameViewVisibility = ((itemShowAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xaL) != 0) {
                if(itemAddressMissing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // The name line shows the address summary and stays null when the address object is
            // missing.
            if (itemAddress != null) {
                addressReceiverName = itemAddress.getSummary();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                java.lang.String countDownValue = null;
                if (countDown != null) {
                    countDownValue = countDown.getCountDownText();
                }

                // The countdown string is inserted into a resource template and parsed as HTML;
                // with no countdown object it is formatted from null.
                countDownText = com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(countDownView.getResources().getString(R.string.oc_str_order_count_down_str, countDownValue));
        }
        // the detail address is only read when an address is present
        if ((dirtyFlags & 0x40L) != 0) {
            if (itemAddress != null) {
                addressDetail = itemAddress.getDetailAddress();
            }
        }
        // the completed state is only read when the address part is shown
        if ((dirtyFlags & 0x2000L) != 0) {
            if (item != null) {
                itemCompleted = item.isPaidWithTime();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: hasAddress true with a null address shows the default address label, while
            // an address that is present shows getDetailAddress.
            addressText = ((itemAddressMissing) ? (addressView.getResources().getString(R.string.oc_lab_default_address)) : (addressDetail));
            // Without the address part, itemCompleted is forced to false, so addressView is
            // visible only for an item that has an address and is paid with time.
            itemCompleted = ((itemShowAddress) ? (itemCompleted) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(itemCompleted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            addressViewVisibility = ((itemCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The icon resource id goes through the component's ImageBinder rather than a direct
            // setImageResource on the view.
            this.mBindingComponent.getImageBinder().setImageResource(this.imageView, itemStatusIcon);
            this.countDownView.setVisibility(countDownViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, addressReceiverName);
            this.nameView.setVisibility(nameViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, addressText);
            this.addressView.setVisibility(addressViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // Mask 0xd: a replaced countdown object, a countDownText change, or invalidate-all.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countDownView, countDownText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countDown
        flag 1 (0x2L): item
        flag 2 (0x4L): countDown.countDownText
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
