/*
 * Concrete binding for the order detail basic info block, driven by two variables: an OrderItemDTO
 * and a click listener for the action view. executeBindings formats the order number, times,
 * source and pay channel through string resources, parses each result as HTML, and sets which rows
 * are visible from the item's flags. Separate dirty bits let a new listener be attached without
 * rebuilding the texts, and a new item be shown without re-attaching the listener.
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
import com.github.galnobex.core.order.domain.OrderItemDTO;

public class OcRecyclerItemOrderDetailBasicInfoBindingImpl extends OcRecyclerItemOrderDetailBasicInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OcRecyclerItemOrderDetailBasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout at 0 and the six TextViews after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.orderNoView.setTag(null);
        this.timeView.setTag(null);
        this.sourceView.setTag(null);
        this.payTimeView.setTag(null);
        this.payChannelView.setTag(null);
        this.actionView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it lies in both masks 0x6 and 0x5, so it
                // refreshes texts, visibility and the listener together.
                mDirtyFlags = 0x4L;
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
        // Both supported variable ids are dispatched here; anything else returns false.
        if (com.github.galnobex.core.order.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setItem((com.github.galnobex.core.order.domain.OrderItemDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x5, so a new listener re-attaches to actionView
            // without recomputing any text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setItem(@Nullable com.github.galnobex.core.order.domain.OrderItemDTO Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x6, so a new item refreshes texts and visibility but
            // leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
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
            // The mask is copied and cleared under the lock, so a setter running mid-bind
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works from one snapshot of
        // them.
        android.view.View.OnClickListener cCClickListener = this.clickListener;
        OrderItemDTO item = this.item;
        java.lang.CharSequence itemOrderTime = null;
        boolean itemShowPayTime = false;
        java.lang.String itemPayChannel = null;
        java.lang.String itemPayTime = null;
        java.lang.String itemOrderSource = null;
        java.lang.String itemOrderNo = null;
        boolean itemSourceHidden = false;
        boolean itemShowPayChannel = false;
        boolean itemShowAction = false;
        boolean showSource = false;
        int sourceViewVisibility = 0;
        int payTimeViewVisibility = 0;
        int payChannelViewVisibility = 0;
        int actionViewVisibility = 0;
        java.lang.CharSequence timeText = null;
        java.lang.CharSequence payChannelText = null;
        java.lang.CharSequence payTimeText = null;
        java.lang.CharSequence sourceText = null;
        java.lang.CharSequence orderNoText = null;

        // Example: after setItem alone the mask is 0x2, and 0x2 & 0x6 is nonzero, so this block
        // runs while the listener block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves all flags false: the pay time, pay channel and action rows go
            // GONE, while showSource becomes true and the source row stays VISIBLE, with texts
            // formatted from null values.
            if (item != null) {
                itemOrderTime = item.getOrderTime();
                // Both the pay time row and the pay channel row read isPaidWithTime, so they are
                // always shown or hidden together.
                itemShowPayTime = item.isPaidWithTime();
                itemPayChannel = item.getSettlementType();
                itemPayTime = item.getPayTime();
                itemOrderSource = item.getOrderChannel();
                itemOrderNo = item.getOrderId();
                // An offline order hides the source row; the flag is negated into showSource
                // below.
                itemSourceHidden = item.isOfflineOrder();
                itemShowPayChannel = item.isPaidWithTime();
                // The action view is visible only when the item reports an order id.
                itemShowAction = item.getHasOrderId();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemShowPayTime) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemShowPayChannel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemShowAction) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Each row is built in two steps: the value is formatted into its string resource here
            // and parsed as HTML further down.
            java.lang.String timeSource = timeView.getResources().getString(R.string.oc_str_order_title_time, itemOrderTime);
            payTimeViewVisibility = ((itemShowPayTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            java.lang.String payChannelSource = payChannelView.getResources().getString(R.string.oc_str_order_pay_channel, itemPayChannel);
            java.lang.String payTimeSource = payTimeView.getResources().getString(R.string.oc_str_order_pay_time, itemPayTime);
            java.lang.String sourceSource = sourceView.getResources().getString(R.string.oc_str_order_title_source, itemOrderSource);
            java.lang.String orderNoSource = orderNoView.getResources().getString(R.string.oc_str_order_title_no, itemOrderNo);
            showSource = !itemSourceHidden;
            payChannelViewVisibility = ((itemShowPayChannel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            actionViewVisibility = ((itemShowAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(showSource) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // the strings are HTML formatted
            timeText = com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(timeSource);
            payChannelText = com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(payChannelSource);
            payTimeText = com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(payTimeSource);
            sourceText = com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(sourceSource);
            orderNoText = com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(orderNoSource);
            sourceViewVisibility = ((showSource) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Texts and visibility are written together, so a hidden row still receives its latest
        // text.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoView, orderNoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, sourceText);
            this.sourceView.setVisibility(sourceViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTimeView, payTimeText);
            this.payTimeView.setVisibility(payTimeViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payChannelView, payChannelText);
            this.payChannelView.setVisibility(payChannelViewVisibility);
            this.actionView.setVisibility(actionViewVisibility);
        }
        // Mask 0x5 covers the listener bit and invalidate-all; whatever listener is held, null
        // included, is applied as is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionView.setOnClickListener(cCClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
