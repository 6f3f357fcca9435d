/*
 * Binds an after-sale request form layout to an AfterSaleRequestController and a click listener
 * through Android data binding. Setters and observable-property callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock. It then
 * reads the controller only for the groups whose bits are set and pushes text, color, listener and
 * product values onto the views. The included product-item binding is invalidated and checked for
 * pending work together with this one, and executeBindingsOn runs its bindings after this
 * layout's. Controller bit 0x1 is part of every controller-driven mask, so replacing the
 * controller refreshes all views derived from it.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.aftersale.AfterSaleProductItemDTO;
import com.github.galnobex.core.aftersale.AfterSaleRequestController;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsLayoutSaleReasonBindingImpl extends AsLayoutSaleReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots cover the root at 0, the bound views 1 to 4, the included product item
        // at 5 and the id-only views 6 to 16. The first setIncludes argument, 0, says the include
        // sits directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"as_layout_after_sale_product_item"},
            new int[] {5},
            new int[] {R.layout.as_layout_after_sale_product_item});
        // Views that have an id but no binding expression get fixed slots here, so mapBindings can
        // place them in the array that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tv_sale_count, 6);
        sViewsWithIds.put(R.id.id_divier_start_line, 7);
        sViewsWithIds.put(R.id.at_textview39, 8);
        sViewsWithIds.put(R.id.at_textview34, 9);
        sViewsWithIds.put(R.id.at_textview36, 10);
        sViewsWithIds.put(R.id.at_textview37, 11);
        sViewsWithIds.put(R.id.id_group_image_list, 12);
        sViewsWithIds.put(R.id.at_textview45, 13);
        sViewsWithIds.put(R.id.at_textview44, 14);
        sViewsWithIds.put(R.id.id_et_sale_reason, 15);
        sViewsWithIds.put(R.id.at_textview46, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AsLayoutSaleReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns the 17-slot array, and the private
        // constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AsLayoutSaleReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 for the controller and slot 1 for
        // the included product item, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AsLayoutAfterSaleProductItemBinding) bindings[5]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[7]
            , (AppCompatEditText) bindings[15]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[6]
            );
        // Bound views are found through their layout tags during mapping, and once mapped those
        // tags are cleared on the live views.
        this.uploadCertText.setTag(null);
        this.productCountText.setTag(null);
        this.afterSaleTypeText.setTag(null);
        this.selectReasonText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind therefore sets every view, not only the ones a setter later touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits. 0x40 alone still passes
                // every mask in executeBindings, because each one includes it: 0x79, 0x61, 0x41,
                // 0x51, 0x49 and 0x44.
                mDirtyFlags = 0x40L;
        }
        // The included binding is reset as well, so its views are rebound in the same pass.
        productItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included product binding counts as pending work for this layout.
        if (productItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener and BR.data are accepted. Any other id returns false, so the
        // caller can tell that the variable does not belong to this layout.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setController((AfterSaleRequestController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x4 falls only under the 0x44 mask, so a new listener rebinds the select-reason
            // click handler and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable AfterSaleRequestController Controller) {
        // Registers the controller as observable slot 0, so its later property notifications
        // arrive in onFieldChange case 0.
        updateRegistration(0, Controller);
        this.controller = Controller;
        synchronized(this) {
            // 0x1 is in every controller mask, so a new controller, or null, recomputes the
            // product, count, title, reason text and color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return handleController((AfterSaleRequestController) object, fieldId);
            case 1 :
                return handleController1((AsLayoutAfterSaleProductItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean handleController(AfterSaleRequestController Controller, int fieldId) {
        // BR._all means the whole controller changed, so it falls back to 0x1. The named
        // properties below set narrower bits.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.actionTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.reasonText) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.reasonColor) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the included binding is tracked. It sets 0x2, which no mask in
     * executeBindings() tests.
     */
    private boolean handleController1(AsLayoutAfterSaleProductItemBinding ProductItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during binding
        // marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass sees the same listener and
        // controller.
        View.OnClickListener clickListener = this.clickListener;
        AfterSaleRequestController Controller = this.controller;
        CharSequence androidStringStrAfterSaleTypeControllerGetActionTitle = null;
        int androidColorControllerGetReasonColor = 0;
        String androidStringStrNumberControllerGetProductCount = null;
        AfterSaleProductItemDTO ControllerGetProduct = null;
        String controllerGetReasonText = null;

        // 0x79 is the union of the controller masks. All controller reads are skipped when only
        // the listener (0x4) or the included binding (0x2) changed.
        if ((dirtyFlags & 0x79L) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                    // getReasonColor() returns a color resource id
                    int controllerGetReasonColor = Controller != null ? Controller.getReasonColor() : 0;
                    // A zero id, which a null controller also gives, yields color 0 instead of a
                    // getColor call. As ARGB, 0 is fully transparent.
                    androidColorControllerGetReasonColor = controllerGetReasonColor != 0 ? ContextCompat.getColor(getRoot().getContext(), controllerGetReasonColor) : 0;
                }
                // Product and count share 0x41. A null controller leaves the count at 0 and the
                // product null, so the count view still shows a formatted 0.
                if ((dirtyFlags & 0x41L) != 0) {
                    int controllerGetProductCount = 0;
                    if (Controller != null) {
                        controllerGetProductCount = Controller.getProductCount();
                        ControllerGetProduct = Controller.getProduct();
                    }
                    // The count is boxed and passed as the format argument of as_str_number. For
                    // example, 3 is formatted into that resource's pattern.
                    androidStringStrNumberControllerGetProductCount = this.productCountText.getResources()
                        .getString(R.string.as_str_number, Integer.valueOf(controllerGetProductCount));
                }
                // With no controller the reason text stays null, which clears the view below.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (Controller != null) {
                        controllerGetReasonText = Controller.getReasonText();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (Controller != null) {
                        androidStringStrAfterSaleTypeControllerGetActionTitle = Controller.getActionTitle();
                    }
                    // The title, or null when there is no controller, is placed into
                    // as_str_after_sale_type, and the finished string is parsed as HTML.
                    androidStringStrAfterSaleTypeControllerGetActionTitle = HtmlUtils.fromHtml(this.afterSaleTypeText.getResources()
                        .getString(R.string.as_str_after_sale_type, androidStringStrAfterSaleTypeControllerGetActionTitle));
                }
        }
        // Bit 0x40 is set only by invalidateAll(), so the background and upload certificate text are applied
        // once per full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.productItem.setBackground(getDrawableFromResource(getRoot(), R.drawable.as_shape_bg_white_background));
            TextViewBindingAdapter.setText(this.uploadCertText, HtmlUtils.fromHtml(this.uploadCertText.getResources()
                .getString(R.string.as_str_after_sale_upload_cert)));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The product computed under 0x41 is handed to the included binding, which applies it
            // when executeBindingsOn runs at the end.
            this.productItem.setProduct(ControllerGetProduct);
            TextViewBindingAdapter.setText(this.productCountText, androidStringStrNumberControllerGetProductCount);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.afterSaleTypeText, androidStringStrAfterSaleTypeControllerGetActionTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // This runs on a new listener or a full invalidation.
            this.selectReasonText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.selectReasonText, controllerGetReasonText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // This applies the resolved ARGB value, not the resource id that the controller
            // returns.
            this.selectReasonText.setTextColor(androidColorControllerGetReasonColor);
        }
        // This runs after setProduct above, so the included binding applies the new product in the
        // same pass.
        executeBindingsOn(this.productItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): productItem
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): controller.actionTitle
        flag 4 (0x10L): controller.reasonText
        flag 5 (0x20L): controller.reasonColor
        flag 6 (0x40L): null
    flag mapping end*/
}
