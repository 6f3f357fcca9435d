/*
 * Binds one after-sale list row to an AfterSaleDTO and a click listener. Setting either one
 * records a dirty bit and requests a rebind. executeBindings reads all DTO values in one block and
 * turns three booleans into VISIBLE or GONE. It also formats the service number through an HTML
 * string resource, then writes text, enabled state, visibility and listeners to the row's views.
 * The DTO is held but not registered for observation, so a change inside it shows only after
 * setAfterSale is called again. The included product-item binding is registered as contained,
 * invalidated with this one and executed last.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.aftersale.AfterSaleDTO;
import com.github.galnobex.core.aftersale.AfterSaleProductItemDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAfterSaleBindingImpl extends AsRecyclerItemAfterSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, six bound text views at 1 to 6 and the included product item
        // at 7. There are no id-only views, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"as_layout_after_sale_product_item"},
            new int[] {7},
            new int[] {R.layout.as_layout_after_sale_product_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The included binding is kept in this class, read from slot 7 and registered below with
     * setContainedBinding.
     */
    @Nullable
    private final AsLayoutAfterSaleProductItemBinding productItem;

    public AsRecyclerItemAfterSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: neither the DTO nor the listener is registered, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.stateText.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.onClickViewServiceDetailBtn.setTag(null);
        this.onRequestReturn.setTag(null);
        this.tvAfterSaleCode.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        productItem = (AsLayoutAfterSaleProductItemBinding) bindings[7];
        setContainedBinding(this.productItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks used in executeBindings, 0x6 and 0x5, so the first pass
                // binds the DTO fields and the listeners.
                mDirtyFlags = 0x4L;
        }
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
        if (productItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setAfterSale((AfterSaleDTO) variable);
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
            // 0x1 is tested only by mask 0x5, so a listener change rebinds just the two click
            // handlers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setAfterSale(@Nullable AfterSaleDTO AfterSale) {
        this.afterSale = AfterSale;
        synchronized(this) {
            // 0x2 is tested only by mask 0x6, so a new DTO rebinds all text and visibility but
            // leaves the listeners alone.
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
        View.OnClickListener clickListener = this.clickListener;
        AfterSaleDTO afterSale = this.afterSale;
        AfterSaleProductItemDTO afterSaleGetProduct = null;
        boolean afterSaleIsStateEnabled = false;
        String afterSaleGetTitle = null;
        String afterSaleGetContent = null;
        String afterSaleGetServiceDetailText = null;
        Spanned tvAfterSaleCodeAndroidTextHtmlAndroidStringStrAfterSaleNo = null;
        int afterSaleIsCompletedInt08 = 0;
        int afterSaleIsProductNotNullInt08 = 0;
        int afterSaleIsCancelAbleInt08 = 0;

        // One check covers every DTO-derived value. A null DTO leaves all booleans false and all
        // strings and the product null.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean afterSaleIsCompleted = false;
                boolean afterSaleIsProductNotNull = false;
                boolean afterSaleIsCancelAble = false;
                String afterSaleGetAfterSaleNo = null;
                if (afterSale != null) {
                    afterSaleGetProduct = afterSale.getProductItem();
                    afterSaleIsCompleted = afterSale.getIsFinished();
                    afterSaleIsProductNotNull = afterSale.hasProduct();
                    afterSaleGetAfterSaleNo = afterSale.getServiceNumber();
                    afterSaleIsStateEnabled = afterSale.getIsLocked();
                    afterSaleGetTitle = afterSale.getStatusText();
                    afterSaleIsCancelAble = afterSale.canCancel();
                    afterSaleGetContent = afterSale.getSubtitle();
                    afterSaleGetServiceDetailText = afterSale.getActionHint();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(afterSaleIsCompleted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(afterSaleIsProductNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(afterSaleIsCancelAble) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // For example, a finished service makes the request-return view VISIBLE, while an
                // unfinished service or a null DTO gives GONE.
                afterSaleIsCompletedInt08 = afterSaleIsCompleted ? View.VISIBLE : View.GONE;
                afterSaleIsProductNotNullInt08 = afterSaleIsProductNotNull ? View.VISIBLE : View.GONE;
                // canCancel controls the visibility of the service-detail button.
                afterSaleIsCancelAbleInt08 = afterSaleIsCancelAble ? View.VISIBLE : View.GONE;
                // The resource is formatted even when the DTO is null, with a null service number
                // as the argument.
                tvAfterSaleCodeAndroidTextHtmlAndroidStringStrAfterSaleNo = HtmlUtils.fromHtml(this.tvAfterSaleCode.getResources()
                    .getString(R.string.as_str_after_sale_no, afterSaleGetAfterSaleNo));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The lock flag from the DTO drives the enabled state of the state text.
            this.stateText.setEnabled(afterSaleIsStateEnabled);
            TextViewBindingAdapter.setText(this.titleText, afterSaleGetTitle);
            TextViewBindingAdapter.setText(this.contentText, afterSaleGetContent);
            TextViewBindingAdapter.setText(this.onClickViewServiceDetailBtn, afterSaleGetServiceDetailText);
            this.onClickViewServiceDetailBtn.setVisibility(afterSaleIsCancelAbleInt08);
            this.onRequestReturn.setVisibility(afterSaleIsCompletedInt08);
            TextViewBindingAdapter.setText(this.tvAfterSaleCode, tvAfterSaleCodeAndroidTextHtmlAndroidStringStrAfterSaleNo);
            // Visibility is set on the included layout's root, so a row without a product hides
            // the whole product block. setProduct still receives the item, which may be null.
            this.productItem.getRoot().setVisibility(afterSaleIsProductNotNullInt08);
            this.productItem.setProduct(afterSaleGetProduct);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both buttons share one listener, so the handler must tell them apart by the clicked
            // view.
            this.onClickViewServiceDetailBtn.setOnClickListener(clickListener);
            this.onRequestReturn.setOnClickListener(clickListener);
        }
        // This runs after setProduct, so the included binding applies the new product in this
        // pass.
        executeBindingsOn(this.productItem);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever needs a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): afterSale
        flag 2 (0x4L): null
        flag 3 (0x8L): afterSale.isCancelAble() ? VISIBLE : GONE
        flag 4 (0x10L): afterSale.isCancelAble() ? VISIBLE : GONE
        flag 5 (0x20L): afterSale.isProductNotNull() ? VISIBLE : GONE
        flag 6 (0x40L): afterSale.isProductNotNull() ? VISIBLE : GONE
        flag 7 (0x80L): afterSale.isCompleted() ? VISIBLE : GONE
        flag 8 (0x100L): afterSale.isCompleted() ? VISIBLE : GONE
    flag mapping end*/
}
