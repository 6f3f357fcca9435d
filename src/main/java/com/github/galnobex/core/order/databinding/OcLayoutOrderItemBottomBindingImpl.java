/*
 * Fills an order-item footer from an OrderItemDTO and a click listener. Each of the two setters
 * sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits, derives
 * texts, a background drawable, a text color and visibilities from the item, and pushes them to
 * the views, while the listener goes only to the action button. Item-derived work runs when bit
 * 0x2 (item) or 0x4 (invalidate all) is set, and listener work runs when 0x1 or 0x4 is set. A null
 * item still binds, with null texts, count 0, the action button hidden and the bonus line shown.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderItemDTO;

public class OcLayoutOrderItemBottomBindingImpl extends OcLayoutOrderItemBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bits: 0x1 clickListener, 0x2 orderItem, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public OcLayoutOrderItemBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: index 0 is the root ConstraintLayout and indexes 1 to 5 are the
        // children handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OcLayoutOrderItemBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are registered, which is why onFieldChange
        // always returns false; bindings 4, 3, 2, 1 and 5 become the action button, divider,
        // amount, count and bonus views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that marked these views during mapping.
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.amountView.setTag(null);
        this.countView.setTag(null);
        this.bonusView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds both the item and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The order item arrives through BR.data, and any unknown id returns false so the
            // caller can tell the variable was not handled.
            if (BR.clickListener == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (BR.data == variableId) {
                setOrderItem((OrderItemDTO) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setOrderItem(@Nullable OrderItemDTO orderItem) {
        this.orderItem = orderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;
        OrderItemDTO orderItem = this.orderItem;
        String actionText = null;
        int bonusVisibility = 0;
        int actionVisibility;
        String countText;
        Drawable actionBackground;
        int actionTextColor;
        Spanned amountText;
        String bonusText;

        // 0x6 covers the item bit and invalidate-all; a listener-only change (0x1) skips this
        // block, and the else-branch defaults are never applied to views, because the apply step
        // below checks 0x6 again.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean showAction;
            String amount;
            int orderCount;
            String bonusAmount;
            String productNumber;
            boolean hideBonus;
            int actionBackgroundRes;
            String productName;
            int actionTextColorRes;
            if (orderItem != null) {
                productName = orderItem.getSingleProductSpec();
                showAction = orderItem.getHasActionButton();
                amount = orderItem.getPaymentCountText();
                orderCount = orderItem.getProductCount();
                actionBackgroundRes = orderItem.getButtonBackground();
                actionTextColorRes = orderItem.getButtonTextColor();
                bonusAmount = orderItem.getTotalBonusAmountText();
                productNumber = orderItem.getSingleProductTitle();
                // An offline order hides the bonus line; a null item counts as not offline, so the
                // bonus line stays visible.
                hideBonus = orderItem.isOfflineOrder();
                actionText = orderItem.getConfirmText();
            } else {
                amount = null;
                productName = null;
                actionText = null;
                bonusAmount = null;
                productNumber = null;
                // With no item the resource ids are 0, and the ContextCompat lookups below skip
                // them.
                actionBackgroundRes = 0;
                actionTextColorRes = 0;
                showAction = false;
                orderCount = 0;
                hideBonus = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (showAction) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The same visibility drives both the action button and the divider, so the divider
            // disappears whenever the button does.
            actionVisibility = showAction ? View.VISIBLE : View.GONE;

            // For example, an item with 3 products passes Integer 3 into the oc_str_order_count
            // format.
            countText = this.countView.getResources().getString(R.string.oc_str_order_count, Integer.valueOf(orderCount));
            actionBackground = actionBackgroundRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), actionBackgroundRes) : null;
            actionTextColor = actionTextColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), actionTextColorRes) : 0;
            bonusText = this.bonusView.getResources().getString(R.string.oc_str_order_bouns_amount, bonusAmount);
            // The amount template is filled with the single-product title, the payment count text
            // and the single-product spec, in that order, and is parsed as HTML below.
            String amountHtml = this.amountView.getResources().getString(R.string.oc_str_order_amount, productNumber, amount, productName);

            boolean showBonus = !hideBonus;
            if ((dirtyFlags & 0x6L) != 0) {
                if (showBonus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // HtmlUtils.fromHtml turns the formatted template into a Spanned, so markup in the
            // string resource shows as styling in amountView.
            amountText = HtmlUtils.fromHtml(amountHtml);
            bonusVisibility = showBonus ? View.VISIBLE : View.GONE;
        } else {
            bonusText = null;
            countText = null;
            actionBackground = null;
            amountText = null;
            actionTextColor = 0;
            actionVisibility = 0;
        }

        // All item-derived values are applied together in one step, so the footer never shows a
        // mix of old and new item data.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, actionBackground);
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.actionButton.setTextColor(actionTextColor);
            this.actionButton.setVisibility(actionVisibility);
            this.divider.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.amountView, amountText);
            TextViewBindingAdapter.setText(this.countView, countText);
            TextViewBindingAdapter.setText(this.bonusView, bonusText);
            this.bonusView.setVisibility(bonusVisibility);
        }
        // 0x5 is the listener bit plus invalidate-all, so an item change alone does not reattach
        // the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
