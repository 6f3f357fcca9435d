/*
 * Fills a product row in an order detail list from an item object and wires a click listener to
 * fixButton. When the item or invalidate-all bit is set, executeBindings reads about a dozen item
 * fields and formats two resource strings. It derives visibilities for the divider, price,
 * account-amount and friends-amount texts, and decides whether fixButton and its surrounding frame
 * show. canApplyAfterSale is called only after isAfterSaleAllowed is known, and the branches taken
 * are noted as extra bits in the local flag copy. The listener has its own bit, so changing it
 * alone touches only the button.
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

public class OcRecyclerItemOrderDetailShipBindingImpl extends OcRecyclerItemOrderDetailShipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all ten views through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView priceView;

    public OcRecyclerItemOrderDetailShipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 is the root layout, 1 to 8 the superclass views and 9 the price text held
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailShipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        // Requires the binding component to supply an ImageBinder, which executeBindings calls for
        // the product image.
        ensureBindingComponentIsNotNull(com.prirofen.lib.ui.adapter.ImageBinder.class);
        this.fixLayout.setTag(null);
        this.titleText.setTag(null);
        this.friendsAmountText.setTag(null);
        this.subtitleText.setTag(null);
        this.accountAmountText.setTag(null);
        this.lineView.setTag(null);
        this.fixButton.setTag(null);
        this.productImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (android.widget.TextView) bindings[9];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside both the 0x6 and 0x5 masks, so one pass rebinds the item
                // views and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setContentItem((com.github.galnobex.core.order.domain.OrderContentItemDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x1 is the listener bit. Only the 0x5 mask reads it, so a new listener does not
            // rebind the item views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setContentItem(@Nullable com.github.galnobex.core.order.domain.OrderContentItemDTO contentItem) {
        this.mContentItem = contentItem;
        synchronized(this) {
            // 0x2 is the item bit, picked up by every 0x6 check in executeBindings.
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
            // Copied and cleared under the lock the setters use, so a set made during binding
            // starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.github.galnobex.core.order.domain.OrderContentItemDTO contentItem = mContentItem;
        boolean contentItemIsInGroup = false;
        java.lang.String accountAmount = null;
        int lineViewVisibility = 0;
        int accountAmountVisibility = 0;
        int groupPriceVisibility = 0;
        java.lang.String contentItemTitle = null;
        java.lang.String contentItemImageUrl = null;
        java.lang.String contentItemSubtitle = null;
        java.lang.String contentItemGroupPrice = null;
        java.lang.String contentItemFixText = null;
        android.text.Spanned htmlUtilsContentItemGicInfo = null;
        int friendsAmountVisibility = 0;

        // A null item leaves every text null and every flag false. The divider, price and account
        // amount become GONE, the friends amount VISIBLE and fixButton GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String contentItemFriendsQty = null;
            java.lang.String contentItemFriendsPrice = null;
            java.lang.String contentItemAmount = null;
            boolean contentItemLineVisible = false;
            boolean contentItemShowAccountAmount = false;
            boolean contentItemIsIntroduced = false;

                if (contentItem != null) {
                    contentItemFriendsQty = contentItem.getSizeQuantityText();
                    contentItemFriendsPrice = contentItem.getUnitPriceText();
                    contentItemTitle = contentItem.getTitle();
                    contentItemAmount = contentItem.getRefundText();
                    contentItemLineVisible = contentItem.getShowDivider();
                    contentItemImageUrl = contentItem.getImage();
                    contentItemSubtitle = contentItem.getSizeDescription();
                    contentItemIsInGroup = contentItem.isAfterSaleAllowed();
                    contentItemGroupPrice = contentItem.getRewardText();
                    contentItemShowAccountAmount = contentItem.isPaid();
                    contentItemIsIntroduced = contentItem.isReturnable();
                    contentItemFixText = contentItem.getAfterSaleLabel();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(contentItemLineVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(contentItemIsInGroup) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(contentItemShowAccountAmount) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(contentItemIsIntroduced) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // The friends text is formatted from the size quantity and unit price, the account
                // text from the refund text. Both formats run even for a null item.
                java.lang.String friendsAmountString = this.friendsAmountText.getResources().getString(R.string.oc_str_order_friends_amount, contentItemFriendsQty, contentItemFriendsPrice);
                accountAmount = this.accountAmountText.getResources().getString(R.string.oc_str_account_amount, contentItemAmount);
                lineViewVisibility = ((contentItemLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // isPaid makes exactly one of accountAmountText and friendsAmountText visible:
                // paid shows the account amount, unpaid the friends amount.
                accountAmountVisibility = ((contentItemShowAccountAmount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // the friends amount is shown instead of the account amount
                boolean hideAccountAmount = !contentItemShowAccountAmount;
                groupPriceVisibility = ((contentItemIsIntroduced) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(hideAccountAmount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // HtmlUtils.fromHtml turns the formatted friends string into styled text before it
                // is set.
                htmlUtilsContentItemGicInfo = com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(friendsAmountString);
                friendsAmountVisibility = ((hideAccountAmount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean contentItemWannaShowFix = false;
        // 0x10000 is set above only when isAfterSaleAllowed is true in this pass.
        // canApplyAfterSale is therefore read here only for allowed items.
        if ((dirtyFlags & 0x10000L) != 0 && contentItem != null) {
                contentItemWannaShowFix = contentItem.canApplyAfterSale();
        }
        boolean showFix = false;
        int fixButtonVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                // the fix button only shows for group items that want it
                showFix = contentItemIsInGroup ? contentItemWannaShowFix : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(showFix) {
                        // showFix true sets 0x1000 and 0x40000; false sets 0x800 and 0x20000.
                        // 0x20000 gates the check just below.
                        dirtyFlags |= 0x1000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x20000L;
                }
            }
                fixButtonVisibility = ((showFix) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean showFixLayout = false;
        // When showFix is false, the frame still shows if the item cannot apply after-sale. A null
        // item counts as unable, since contentItemWannaShowFix stays false.
        if ((dirtyFlags & 0x20000L) != 0 && (contentItem != null ? !contentItem.canApplyAfterSale() : !contentItemWannaShowFix)) {
                showFixLayout = true;
        }
        int fixLayoutVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                // Net result: the frame is visible when isAfterSaleAllowed is true or
                // canApplyAfterSale is false. Allowed false with canApply true gives GONE. Allowed
                // false with canApply false shows the frame but not the button. Both true show
                // both.
                if (showFix) {
                    showFixLayout = true;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(showFixLayout) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                fixLayoutVisibility = ((showFixLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.fixLayout.setVisibility(fixLayoutVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentItemTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.friendsAmountText, htmlUtilsContentItemGicInfo);
                this.friendsAmountText.setVisibility(friendsAmountVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, contentItemSubtitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.accountAmountText, accountAmount);
                this.accountAmountText.setVisibility(accountAmountVisibility);
                this.lineView.setVisibility(lineViewVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fixButton, contentItemFixText);
                this.fixButton.setVisibility(fixButtonVisibility);
                // The component's ImageBinder loads the item image into productImage, passing zero
                // and null for its other arguments.
                com.prirofen.lib.ui.adapter.ImageBinder imageBinderImageBinder = mBindingComponent.getImageBinder();
                android.widget.ImageView imageViewPhotoUrl = this.productImage;
                android.graphics.drawable.Drawable imageViewPhotoUrlImageBinderGetDrawableAll = null;
                imageBinderImageBinder.loadImage(imageViewPhotoUrl, contentItemImageUrl, 0, imageViewPhotoUrlImageBinderGetDrawableAll, 0, imageViewPhotoUrlImageBinderGetDrawableAll, false);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, contentItemGroupPrice);
                this.priceView.setVisibility(groupPriceVisibility);
        }
        // 0x5 is the listener bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {
                this.fixButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): contentItem
        flag 2 (0x4L): null
        higher flags record which branch each condition took
    flag mapping end*/
}
