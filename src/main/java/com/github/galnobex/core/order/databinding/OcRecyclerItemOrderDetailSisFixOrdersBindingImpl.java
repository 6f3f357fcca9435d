/*
 * Fills a row for an item of a fix order: product name, size text, a formatted unit price and the
 * product image, plus a click listener on fixButton. Setters OR a bit into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings snapshots and clears the bits, then rebinds
 * item views on 0x2 or 0x4 and the listener on 0x1 or 0x4. A selected item hides the frame around
 * fixButton and the divider; an unselected or null item shows them.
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

public class OcRecyclerItemOrderDetailSisFixOrdersBindingImpl extends OcRecyclerItemOrderDetailSisFixOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map, so all eight views come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public OcRecyclerItemOrderDetailSisFixOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root layout and 1 to 7 the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemOrderDetailSisFixOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        // Requires an ImageBinder from the component; executeBindings calls it to load the product
        // image.
        ensureBindingComponentIsNotNull(com.prirofen.lib.ui.adapter.ImageBinder.class);
        this.fixLayout.setTag(null);
        this.qustText.setTag(null);
        this.additionProductText.setTag(null);
        this.fixCountText.setTag(null);
        this.lineView.setTag(null);
        this.fixButton.setTag(null);
        this.productImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x6 and 0x5, so one pass rebinds the item views and the
                // listener.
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
            setFixContentItem((com.github.galnobex.core.order.domain.OrderFixContentItemDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Listener bit, read only through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setFixContentItem(@Nullable com.github.galnobex.core.order.domain.OrderFixContentItemDTO fixContentItem) {
        this.mFixContentItem = fixContentItem;
        synchronized(this) {
            // Item bit, read through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so every change reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the setters' lock, so a set made during binding leaves a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.github.galnobex.core.order.domain.OrderFixContentItemDTO fixContentItem = mFixContentItem;
        java.lang.String fixContentItemQust = null;
        java.lang.String fixContentItemAdditionProduct = null;
        int fixContentItemAdditionDirectionViewGONEViewVISIBLE = 0;
        java.lang.String fixContentItemImage = null;
        java.lang.String resourcesStringOcStrFixOrderSizeFixContentItemFixCount = null;

        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String fixContentItemFixCount = null;
            boolean fixContentItemAdditionDirection = false;

                // A null item leaves every text null and selected false, so the frame and divider
                // end up VISIBLE.
                if (fixContentItem != null) {
                    fixContentItemQust = fixContentItem.getProductName();
                    fixContentItemAdditionProduct = fixContentItem.getSizeInfoText();
                    fixContentItemFixCount = fixContentItem.getUnitPrice();
                    fixContentItemImage = fixContentItem.getProductPicUrl();
                    fixContentItemAdditionDirection = fixContentItem.getSelected();
                }
                // 0x10 and 0x8 only note the selected branch in the local copy.
                if((dirtyFlags & 0x6L) != 0) {
                    if(fixContentItemAdditionDirection) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read String.format(@string/oc_str_fix_order_size, fixContentItem.fixCount)
                resourcesStringOcStrFixOrderSizeFixContentItemFixCount = this.fixCountText.getResources().getString(R.string.oc_str_fix_order_size, fixContentItemFixCount);

                // read fixContentItem.additionDirection ? View.GONE : View.VISIBLE
                fixContentItemAdditionDirectionViewGONEViewVISIBLE = ((fixContentItemAdditionDirection) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // fixLayout and lineView share one visibility: getSelected() true gives GONE, false gives
        // VISIBLE. fixButton's own visibility is never set here.
        if ((dirtyFlags & 0x6L) != 0) {
                this.fixLayout.setVisibility(fixContentItemAdditionDirectionViewGONEViewVISIBLE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.qustText, fixContentItemQust);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.additionProductText, fixContentItemAdditionProduct);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fixCountText, resourcesStringOcStrFixOrderSizeFixContentItemFixCount);
                this.lineView.setVisibility(fixContentItemAdditionDirectionViewGONEViewVISIBLE);
                // The image binder loads the product picture URL into productImage, with zero and
                // null for its other arguments.
                com.prirofen.lib.ui.adapter.ImageBinder imageBinderImageBinder = mBindingComponent.getImageBinder();
                android.widget.ImageView imageViewPhotoUrl = this.productImage;
                android.graphics.drawable.Drawable imageViewPhotoUrlImageBinderGetDrawableAll = null;
                imageBinderImageBinder.loadImage(imageViewPhotoUrl, fixContentItemImage, 0, imageViewPhotoUrlImageBinderGetDrawableAll, 0, imageViewPhotoUrlImageBinderGetDrawableAll, false);
        }
        // Runs on a listener change or invalidate-all, independent of item changes.
        if ((dirtyFlags & 0x5L) != 0) {
                this.fixButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): fixContentItem
        flag 2 (0x4L): null
        flag 3 (0x8L): fixContentItem.additionDirection ? View.GONE : View.VISIBLE
        flag 4 (0x10L): fixContentItem.additionDirection ? View.GONE : View.VISIBLE
    flag mapping end*/
}
