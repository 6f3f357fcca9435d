/*
 * Keeps the order-detail header row in step with an order item and a countdown object. Setters and
 * change callbacks only set dirty bits and schedule a rebind; executeBindings later reads and
 * clears those bits and writes just the views whose inputs changed. The countdown is observed
 * through local field slot 0 and the included logistic-info binding through slot 1, so a countdown
 * text change refreshes only the title text. The order item supplies the title visibility, status
 * text, status icon and the address handed to the included binding, which is rebound at the end of
 * every pass.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderAddressDTO;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;

/**
 * Binds the order-detail header row; bit 0x1 is the countDown object, 0x2 the included logistic
 * binding, 0x4 orderItem, 0x8 countDownText and 0x10 the invalidate-all bit.
 */
public class OcRecyclerItemOrderDetailV2HeaderBindingImpl extends OcRecyclerItemOrderDetailV2HeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped from the layout; the root at index 0 carries one include, whose
        // binding lands in slot 4 and whose layout is the logistic-info row.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"oc_recycler_item_order_detail_header_logistic_info"},
            new int[] {4},
            new int[] {R.layout.oc_recycler_item_order_detail_header_logistic_info});
        sViewsWithIds = new SparseIntArray();
        // The image view has an id but no bound expression, so it is found by id into slot 5 and
        // never receives a value.
        sViewsWithIds.put(R.id.at_imageview, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public OcRecyclerItemOrderDetailV2HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-entry array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailV2HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, slot 0 for the countdown and slot 1 for
        // the included binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (OcRecyclerItemOrderDetailHeaderLogisticInfoBinding) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        // executeBindings calls getImageBinder on the binding component, so a component without an
        // ImageBinder fails here, at construction, rather than at the first bind.
        ensureBindingComponentIsNotNull(ImageBinder.class);
        // View tags used to locate bound views are cleared once each view has been captured.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the invalidate-all bit alone is enough because every
                // mask tested in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        logisticInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts too, since it is only flushed from this
        // binding's executeBindings.
        if (logisticInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The order item arrives under the id BR.data while its change notice uses BR.orderItem;
        // unknown ids return false so the caller can tell the variable was not taken.
        if (BR.data == variableId) {
            setOrderItem((OrderItemDTO) variable);
        }
        else if (BR.countDown == variableId) {
            setCountDown((CountDownDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderItem(@Nullable OrderItemDTO OrderItem) {
        this.mOrderItem = OrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderItem);
        super.requestRebind();
    }
    @Override
    public void setCountDown(@Nullable CountDownDTO CountDown) {
        // Registers the new countdown as the observable in slot 0, replacing any earlier one, so
        // its property changes reach onFieldChange.
        updateRegistration(0, CountDown);
        this.mCountDown = CountDown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework a rebind is needed; any slot other than 0 and 1
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDown((CountDownDTO) object, fieldId);
            case 1 :
                return onChangeLogisticInfo((OcRecyclerItemOrderDetailHeaderLogisticInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDown(CountDownDTO CountDown, int fieldId) {
        // A whole-object change and a countDownText change set different bits, but both fall in
        // the 0x19 mask, so either rebuilds the title text and neither touches the order-item
        // views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.countDownText) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogisticInfo(OcRecyclerItemOrderDetailHeaderLogisticInfoBinding LogisticInfo, int fieldId) {
        // Only whole-object changes of the included binding are handled here; its own views are
        // refreshed when executeBindingsOn runs at the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter running during this pass marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemDTO orderItem = mOrderItem;
        String orderItemSupplierStatus = null;
        OrderAddressDTO orderItemAddress = null;
        int orderItemSupplierStatusTypeIcon = 0;
        CountDownDTO countDown = mCountDown;
        java.lang.CharSequence countDownCountDownTimeStr = null;
        boolean orderItemSupplierPickup = false;
        int orderItemSupplierPickupViewVISIBLEViewGONE = 0;
        android.text.Spanned countDownTextViewAndroidStringOcStrOrderCountDownStrCountDownCountDownTimeStr = null;

        // 0x14 is orderItem or invalidate-all; with a null orderItem the views get null status
        // text, icon id 0, a null address and a GONE title.
        if ((dirtyFlags & 0x14L) != 0) {
            if (orderItem != null) {
                orderItemSupplierPickup = orderItem.isOfflineOrder();
                orderItemAddress = orderItem.getAddress();
                orderItemSupplierStatus = orderItem.getStatusText();
                orderItemSupplierStatusTypeIcon = orderItem.getStatusIcon();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(orderItemSupplierPickup) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read orderItem.isOfflineOrder() ? View.VISIBLE : View.GONE
                orderItemSupplierPickupViewVISIBLEViewGONE = ((orderItemSupplierPickup) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x19 is countDown, countDownText or invalidate-all; a null countDown still formats
        // the string, with a null argument.
        if ((dirtyFlags & 0x19L) != 0) {

                if (countDown != null) {
                    // read countDown.getCountDownText()
                    countDownCountDownTimeStr = countDown.getCountDownText();
                }

                // The countdown text is the format argument of oc_str_order_count_down_str, and
                // the formatted string is parsed as HTML before it reaches titleView.
                countDownTextViewAndroidStringOcStrOrderCountDownStrCountDownCountDownTimeStr = HtmlUtils.fromHtml(titleView.getResources().getString(R.string.oc_str_order_count_down_str, countDownCountDownTimeStr));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(titleView, countDownTextViewAndroidStringOcStrOrderCountDownStrCountDownCountDownTimeStr);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The countdown title is visible only for an offline order; for any other order it is
            // GONE and takes no space.
            titleView.setVisibility(orderItemSupplierPickupViewVISIBLEViewGONE);
            // The address is pushed into the included binding, which marks it dirty there;
            // executeBindingsOn below writes it in this same pass.
            logisticInfo.setOrderAddress(orderItemAddress);
            TextViewBindingAdapter.setText(subtitleView, orderItemSupplierStatus);
            // The status icon goes through the component's ImageBinder as a resource id, which is
            // 0 when orderItem is null.
            mBindingComponent.getImageBinder().setImageResource(statusImage, orderItemSupplierStatusTypeIcon);
        }
        // Runs after the address has been handed over, so the included row reflects this pass's
        // order item.
        executeBindingsOn(logisticInfo);

    }
    // dirty flag bits; -1 marks everything dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
