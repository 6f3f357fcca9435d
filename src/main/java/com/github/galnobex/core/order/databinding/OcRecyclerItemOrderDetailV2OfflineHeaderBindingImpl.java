/*
 * Keeps the offline order header in step with an order item and an observable countdown. Setters
 * and countdown change callbacks set dirty bits; executeBindings snapshots and clears them,
 * rewriting the status icon, status title and countdown visibility when the order item changes,
 * and only the countdown text when the countdown changes. The countdown sits in observed slot 0,
 * so each change of its text reaches onChangeCountDown and triggers that narrow rebind.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;

/**
 * Bit 0x1 is countDown, 0x2 orderItem, 0x4 countDownText, 0x8 invalidate-all.
 */
public class OcRecyclerItemOrderDetailV2OfflineHeaderBindingImpl extends OcRecyclerItemOrderDetailV2OfflineHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The left image has an id but no bound value, so it is found by id into slot 4 and its
        // tag is left alone.
        sViewsWithIds.put(R.id.at_imageview, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public OcRecyclerItemOrderDetailV2OfflineHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailV2OfflineHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from declaration order: slot 4 is leftImage, 3 statusImage, 2
        // countDownText and 1 titleText.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.statusImage.setTag(null);
        this.countDownText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than OR-ing, since 0x8 is in both the 0xa and 0xd
                // masks.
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
        // The order item arrives under BR.data; ids other than data and countDown return false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderItem);
        super.requestRebind();
    }
    @Override
    public void setCountDown(@Nullable CountDownDTO CountDown) {
        // Registers the new countdown in slot 0 in place of any earlier one, so its property
        // changes arrive in onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeCountDown((CountDownDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDown(CountDownDTO CountDown, int fieldId) {
        // A countDownText change sets only 0x4, which is in the 0xd mask but not in 0xa, so just
        // the countdown text is rebuilt.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.countDownText) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock so a change made during this pass schedules
        // another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemDTO orderItem = mOrderItem;
        CountDownDTO countDown = mCountDown;
        java.lang.CharSequence countDownCountDownTimeStr = null;
        boolean orderItemSupplierPickup = false;
        android.text.Spanned countDownTextViewAndroidStringOcStrOrderCountDownStrCountDownCountDownTimeStr = null;
        int orderItemSupplierStatusTypeIcon = 0;
        int mboundView00 = 0;
        Drawable titleViewAndroidDrawableAtMobileOrderCompleteR2X25 = null;

        String orderItemSupplierStatus = null;
        // 0xa is orderItem or invalidate-all; with a null orderItem the title is null, the status
        // image is cleared and the countdown text is GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (orderItem != null) {
                orderItemSupplierPickup = orderItem.isOfflineOrder();
                orderItemSupplierStatus = orderItem.getStatusText();
                orderItemSupplierStatusTypeIcon = orderItem.getStatusIcon();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(orderItemSupplierPickup) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read orderItem.isOfflineOrder() ? View.VISIBLE : View.GONE
            mboundView00 = ((orderItemSupplierPickup) ? (View.VISIBLE) : (View.GONE));
            // With a null orderItem the icon id stays 0 and no drawable is loaded.
            titleViewAndroidDrawableAtMobileOrderCompleteR2X25 = orderItemSupplierStatusTypeIcon != 0 ? ContextCompat.getDrawable(getRoot().getContext(), orderItemSupplierStatusTypeIcon) : null;
        }

        // 0xd is countDown, countDownText or invalidate-all; a timer tick rebuilds only the
        // countdown text.
        if ((dirtyFlags & 0xdL) != 0) {
                if (countDown != null) {
                    // read countDown.getCountDownText()
                    countDownCountDownTimeStr = countDown.getCountDownText();
                }

                // The countdown text is the argument of oc_str_order_count_down_str, and the
                // formatted result is parsed as HTML.
                countDownTextViewAndroidStringOcStrOrderCountDownStrCountDownCountDownTimeStr = HtmlUtils.fromHtml(countDownText.getResources().getString(R.string.oc_str_order_count_down_str, countDownCountDownTimeStr));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null drawable, from icon id 0, clears the status image.
            ImageViewBindingAdapter.setImageDrawable(statusImage, titleViewAndroidDrawableAtMobileOrderCompleteR2X25);
            // Visible only for an offline order; for other orders the countdown text is GONE,
            // though the 0xd branch still updates its text.
            countDownText.setVisibility(mboundView00);

            TextViewBindingAdapter.setText(titleText, orderItemSupplierStatus);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(countDownText, countDownTextViewAndroidStringOcStrOrderCountDownStrCountDownCountDownTimeStr);
        }
    }
    // dirty flag bits; -1 marks everything dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
