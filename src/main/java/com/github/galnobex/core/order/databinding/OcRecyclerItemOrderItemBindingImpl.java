/*
 * Binds one order row in a list: an order item drives the name, spec, status, amounts, bonus,
 * remark, thumbnail and a tag button, and a click listener goes on the tag. Each setter sets one
 * dirty bit and schedules a rebind; executeBindings snapshots the bits, writes every
 * order-dependent view when bit 0x2 or the invalidate-all bit 0x8 is set, and sets the listener
 * when 0x1 or 0x8 is. No field is observed, so the row only changes when a setter or invalidateAll
 * runs again. The drawable variable is stored but no view reads it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.ImageFlowLayout;

public class OcRecyclerItemOrderItemBindingImpl extends OcRecyclerItemOrderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image flow list and the included container carry ids rather than binding tags, so
        // they are found by id into slots 14 and 15 and receive no bound values.
        sViewsWithIds.put(R.id.id_flow_image_list, 14);
        sViewsWithIds.put(R.id.id_include, 15);
    }

    public OcRecyclerItemOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 is the root layout, 1 to 13 are tagged bound views, and 14 and 15 are
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false; views are passed
        // in the order the base constructor declares, not in slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (View) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageFlowLayout) bindings[14]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // thumbImage is loaded through the component's ImageBinder, so a component without one
        // fails here at construction.
        ensureBindingComponentIsNotNull(ImageBinder.class);
        this.tagText.setTag(null);
        this.tagContainer.setTag(null);
        this.amountText.setTag(null);
        this.countText.setTag(null);
        this.rootLayout.setTag(null);
        this.providerImage.setTag(null);
        this.bonusText.setTag(null);
        this.remarkText.setTag(null);
        this.thumbImage.setTag(null);
        this.nameText.setTag(null);
        this.specText.setTag(null);
        this.vipPriceText.setTag(null);
        this.vipPriceLabel.setTag(null);
        this.accountAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings, so this single bit makes the next
                // pass write every view.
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
        // Three variables are accepted; the drawable is only stored, without marking any bit.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setOrderItem((OrderItemDTO) variable);
        }
        else if (BR.drawable == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setOrderItem(@Nullable OrderItemDTO OrderItem) {
        this.mOrderItem = OrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderItem);
        super.requestRebind();
    }
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.mDrawable = Drawable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock so a setter running during this pass
        // schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        OrderItemDTO orderItem = mOrderItem;
        String orderItemTagText = null;
        int tagVisibility = 0;
        String countTextString = null;
        Drawable orderItemTagDrawable = null;
        int orderItemTagColor = 0;
        int providerImageVisibility = 0;
        int bonusTextVisibility = 0;
        Spanned amountTextSpanned = null;
        int detailVisibility = 0;
        String orderItemSkuInfo = null;
        String orderItemVipPriceLabel = null;
        String orderItemThumbUrl = null;
        String orderItemRemark = null;
        String orderItemSupplierStatus = null;
        String bonusTextString = null;
        String accountAmountString = null;
        String orderItemGoodsName = null;

        // 0xa is orderItem or invalidate-all; a null orderItem leaves zero resource ids, which are
        // not passed to ContextCompat.getDrawable and getColor.
        if ((dirtyFlags & 0xaL) != 0) {
            String orderItemExtraAmount = null;
            String orderItemAccountAmount = null;
            boolean orderItemDetailVisible = false;
            boolean orderItemTagVisible = false;
            int orderItemCount = 0;
            int orderItemTagBackgroundRes = 0;
            int orderItemTagColorRes = 0;
            String orderItemBonusAmount = null;
            String orderItemGoodsTotalNumber = null;
            boolean orderItemBonusHidden = false;
            String orderItemAmount = null;
            // With a null orderItem every value stays null, false or 0, so the row shows empty
            // texts, GONE detail and tag views, and strings formatted with null or 0 arguments.
            if (orderItem != null) {
                orderItemSkuInfo = orderItem.getSingleProductTitle();
                orderItemVipPriceLabel = orderItem.getPayLabelWithFreight();
                orderItemExtraAmount = orderItem.getFreightFeeDisplay();
                orderItemAccountAmount = orderItem.getPaymentCountText();
                orderItemDetailVisible = orderItem.isSingleProduct();
                orderItemThumbUrl = orderItem.getEventUrl();
                orderItemGoodsName = orderItem.getSingleProductSpec();
                orderItemRemark = orderItem.getOrderTime();
                orderItemTagVisible = orderItem.getHasActionButton();
                orderItemCount = orderItem.getProductCount();
                orderItemSupplierStatus = orderItem.getStatusText();
                orderItemTagBackgroundRes = orderItem.getBackgroundDrawable();
                orderItemTagColorRes = orderItem.getTextColor();
                orderItemBonusAmount = orderItem.getTotalBonusAmountText();
                // The product count is read twice: as an int for the count text and as a string
                // for the amount text.
                orderItemGoodsTotalNumber = String.valueOf(orderItem.getProductCount());
                orderItemBonusHidden = orderItem.isOfflineOrder();
                orderItemAmount = orderItem.getProductsAmountText();
                orderItemTagText = orderItem.getPayActionText();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(orderItemDetailVisible) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(orderItemTagVisible) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(orderItemBonusHidden) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Each string resource is filled from order values; null arguments are still
            // formatted, not skipped.
            accountAmountString = accountAmountText.getResources().getString(R.string.oc_str_account_amount, orderItemAccountAmount);
            // Remark and spec text share this visibility and are shown only for a single-product
            // order.
            detailVisibility = ((orderItemDetailVisible) ? (View.VISIBLE) : (View.GONE));
            // The tag text and its container are shown together only when the order has an action
            // button.
            tagVisibility = ((orderItemTagVisible) ? (View.VISIBLE) : (View.GONE));
            // For example, a product count of 3 is boxed and passed as the sole argument of
            // oc_str_order_count.
            countTextString = countText.getResources().getString(R.string.oc_str_order_count, Integer.valueOf(orderItemCount));
            // Resource ids are resolved through the root view's context; an id of 0 yields no
            // drawable and colour 0, which is fully transparent.
            orderItemTagDrawable = orderItemTagBackgroundRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), orderItemTagBackgroundRes) : null;
            orderItemTagColor = orderItemTagColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), orderItemTagColorRes) : 0;
            bonusTextString = bonusText.getResources().getString(R.string.oc_str_order_bouns_amount, orderItemBonusAmount);
            // providerImage and bonusText both depend on orderItemBonusHidden in the same
            // direction: a hidden bonus (offline order) hides both.
            providerImageVisibility = ((orderItemBonusHidden) ? (View.GONE) : (View.VISIBLE));
            // bonusText is shown whenever the bonus is not hidden, like providerImage.
            boolean bonusVisible = !orderItemBonusHidden;
            // Three arguments in order: the product count as text, the products amount and the
            // freight fee.
            String amountString = amountText.getResources().getString(R.string.oc_str_order_amount, orderItemGoodsTotalNumber, orderItemAmount, orderItemExtraAmount);
            if ((dirtyFlags & 0xaL) != 0) {
                if(bonusVisible) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            bonusTextVisibility = ((bonusVisible) ? (View.VISIBLE) : (View.GONE));
            // Parsed as HTML so markup in the amount string is shown as styled text.
            amountTextSpanned = HtmlUtils.fromHtml(amountString);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The tag's background, text, colour and visibility all come from the same order item,
            // so they always change together.
            ViewBindingAdapter.setBackground(tagText, orderItemTagDrawable);
            TextViewBindingAdapter.setText(tagText, orderItemTagText);
            tagText.setTextColor(orderItemTagColor);
            tagText.setVisibility(tagVisibility);
            tagContainer.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(amountText, amountTextSpanned);
            TextViewBindingAdapter.setText(countText, countTextString);
            providerImage.setVisibility(providerImageVisibility);
            TextViewBindingAdapter.setText(bonusText, bonusTextString);
            bonusText.setVisibility(bonusTextVisibility);
            TextViewBindingAdapter.setText(remarkText, orderItemRemark);
            remarkText.setVisibility(detailVisibility);
            ImageBinder imageBinder = mBindingComponent.getImageBinder();
            Drawable noDrawable = (Drawable) null;
            // The URL is the only value taken from the order; the other arguments are the same
            // fixed 0, null and false on every pass.
            imageBinder.loadImage(thumbImage, orderItemThumbUrl, 0, noDrawable, 0, noDrawable, false);
            TextViewBindingAdapter.setText(nameText, orderItemGoodsName);
            TextViewBindingAdapter.setText(specText, orderItemSkuInfo);
            specText.setVisibility(detailVisibility);
            // vipPriceText receives the status text and vipPriceLabel the pay label with freight.
            TextViewBindingAdapter.setText(vipPriceText, orderItemSupplierStatus);
            TextViewBindingAdapter.setText(vipPriceLabel, orderItemVipPriceLabel);
            TextViewBindingAdapter.setText(accountAmountText, accountAmountString);
        }
        // 0x9 is clickListener or invalidate-all, so a new listener is attached without rewriting
        // the order views; a null listener removes any earlier one.
        if ((dirtyFlags & 0x9L) != 0) {

            tagText.setOnClickListener(clickListener);
        }
    }
    // dirty flag bits; -1 marks everything dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
