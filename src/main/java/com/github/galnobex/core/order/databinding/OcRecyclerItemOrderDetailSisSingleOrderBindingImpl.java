/*
 * Fills a single-order product row with a title, size quantity text, formatted refund price,
 * reward price and image, and wires a click listener to fixButton. Setters OR a bit into
 * mDirtyFlags under the instance lock and request a rebind; executeBindings snapshots and clears
 * those bits. On an item or invalidate-all bit it reads the item once and derives the price and
 * fixButton visibilities. canApplyAfterSale is read only after isAfterSaleAllowed is known true,
 * with branches noted as extra bits in the local copy. The listener is bound on its own bit.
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

public class OcRecyclerItemOrderDetailSisSingleOrderBindingImpl extends OcRecyclerItemOrderDetailSisSingleOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // at_textview14 is found by id and fills slot 8, the View handed to the superclass as its
        // fifth view. Its tag is not reset in the constructor, and executeBindings never writes to
        // it.
        sViewsWithIds.put(R.id.at_textview14, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView priceView;

    public OcRecyclerItemOrderDetailSisSingleOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 to 6 and 8 go to the superclass, and 7 is the priceView held
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailSisSingleOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Requires an ImageBinder from the component, used for productImage in executeBindings.
        ensureBindingComponentIsNotNull(com.prirofen.lib.ui.adapter.ImageBinder.class);
        this.fixLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.fixButton.setTag(null);
        this.productImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (android.widget.TextView) bindings[7];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside both the 0x6 and 0x5 masks, so this rebinds the item views and
                // the listener together.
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
            // Listener bit, read only through the 0x5 mask, so item views are not rebound for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setContentItem(@Nullable com.github.galnobex.core.order.domain.OrderContentItemDTO contentItem) {
        this.mContentItem = contentItem;
        synchronized(this) {
            // Item bit, read by every 0x6 check.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the setters' lock, so a set during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.github.galnobex.core.order.domain.OrderContentItemDTO contentItem = mContentItem;
        boolean contentItemIsInGroup = false;
        java.lang.String resourcesStringOcStrFixOrderPriceContentItemAmount = null;
        int contentItemIsIntroducedViewVISIBLEViewGONE = 0;
        java.lang.String contentItemTitle = null;
        java.lang.String contentItemDescription = null;
        java.lang.String contentItemImageUrl = null;
        java.lang.String contentItemGroupPrice = null;
        java.lang.String contentItemFixText = null;

        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String contentItemAmount = null;
            boolean contentItemIsIntroduced = false;

                // A null item leaves every text null and every flag false. fixButton and priceView
                // become GONE while the frame shows.
                if (contentItem != null) {
                    contentItemTitle = contentItem.getTitle();
                    contentItemAmount = contentItem.getRefundText();
                    // descriptionText shows the size quantity text.
                    contentItemDescription = contentItem.getSizeQuantityText();
                    contentItemImageUrl = contentItem.getImage();
                    contentItemIsInGroup = contentItem.isAfterSaleAllowed();
                    contentItemGroupPrice = contentItem.getRewardText();
                    contentItemIsIntroduced = contentItem.isReturnable();
                    contentItemFixText = contentItem.getAfterSaleLabel();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // 0x400 is set only when isAfterSaleAllowed is true, and it alone lets
                // canApplyAfterSale be read below.
                if(contentItemIsInGroup) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(contentItemIsIntroduced) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read String.format(@string/oc_str_fix_order_price, contentItem.amount)
                resourcesStringOcStrFixOrderPriceContentItemAmount = this.priceText.getResources().getString(R.string.oc_str_fix_order_price, contentItemAmount);
                // priceView, carrying the reward text, is visible only when isReturnable is true.
                contentItemIsIntroducedViewVISIBLEViewGONE = ((contentItemIsIntroduced) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean contentItemWannaShowFix = false;
        if ((dirtyFlags & 0x400L) != 0 && contentItem != null) {
                contentItemWannaShowFix = contentItem.canApplyAfterSale();
        }
        boolean showFix = false;
        int fixButtonVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                // the fix button only shows for group items that want it
                showFix = contentItemIsInGroup ? contentItemWannaShowFix : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(showFix) {
                        // showFix true sets 0x100 and 0x1000; false sets 0x80 and 0x800. 0x800
                        // gates the check just below.
                        dirtyFlags |= 0x100L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x800L;
                }
            }
                fixButtonVisibility = ((showFix) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean showFixLayout = false;
        // With showFix false, the frame still shows if canApplyAfterSale is false. A null item
        // counts as unable because contentItemWannaShowFix stays false.
        if ((dirtyFlags & 0x800L) != 0 && (contentItem != null ? !contentItem.canApplyAfterSale() : !contentItemWannaShowFix)) {
                showFixLayout = true;
        }
        int fixLayoutVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                // Net result: the frame is visible when isAfterSaleAllowed is true or
                // canApplyAfterSale is false. Allowed false with canApply true hides it. Allowed
                // true with canApply false shows the frame with fixButton GONE.
                if (showFix) {
                    showFixLayout = true;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(showFixLayout) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                fixLayoutVisibility = ((showFixLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.fixLayout.setVisibility(fixLayoutVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentItemTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, contentItemDescription);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, resourcesStringOcStrFixOrderPriceContentItemAmount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fixButton, contentItemFixText);
                this.fixButton.setVisibility(fixButtonVisibility);
                // The component's ImageBinder loads the item image into productImage, with zero
                // and null for its other arguments.
                com.prirofen.lib.ui.adapter.ImageBinder imageBinderImageBinder = mBindingComponent.getImageBinder();
                android.widget.ImageView imageViewPhotoUrl = this.productImage;
                android.graphics.drawable.Drawable imageViewPhotoUrlImageBinderGetDrawableAll = null;
                imageBinderImageBinder.loadImage(imageViewPhotoUrl, contentItemImageUrl, 0, imageViewPhotoUrlImageBinderGetDrawableAll, 0, imageViewPhotoUrlImageBinderGetDrawableAll, false);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, contentItemGroupPrice);
                this.priceView.setVisibility(contentItemIsIntroducedViewVISIBLEViewGONE);
        }
        // 0x5 means the listener bit or invalidate-all.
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
