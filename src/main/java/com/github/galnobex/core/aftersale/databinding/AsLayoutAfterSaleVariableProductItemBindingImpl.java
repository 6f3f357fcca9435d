/*
 * Binds an editable product row to an AfterSaleDefaultProductDTO. The DTO is registered in
 * observable slot 0, so both setData and any property change it reports set the single dirty bit
 * and schedule executeBindings. That pass shows or hides the count controls from the editable flag
 * and copies the title, style, price, subtotal and count. It also enables the two buttons from the
 * DTO's limits, loads the image when a binding component exists, and attaches the shared listener
 * to both buttons.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleDefaultProductDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsLayoutAfterSaleVariableProductItemBindingImpl extends AsLayoutAfterSaleVariableProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 8; slot 0 is the root, which has no id entry.
        sViewsWithIds.put(R.id.id_iv_product, 1);
        sViewsWithIds.put(R.id.id_tv_product_title, 2);
        sViewsWithIds.put(R.id.id_tv_product_price, 3);
        sViewsWithIds.put(R.id.id_tv_product_style_info, 4);
        sViewsWithIds.put(R.id.id_btn_product_div, 5);
        sViewsWithIds.put(R.id.id_tv_sale_count, 6);
        sViewsWithIds.put(R.id.id_btn_product_plus, 7);
        sViewsWithIds.put(R.id.id_tv_product_subtotal, 8);
    }

    public AsLayoutAfterSaleVariableProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AsLayoutAfterSaleVariableProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root cast to ConstraintLayout, so the cast fails unless the layout's root
        // is that type.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((AfterSaleDefaultProductDTO) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable AfterSaleDefaultProductDTO data) {
        // The previous DTO is unregistered and the new one registered before the field is stored;
        // null only unregisters.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of an observed variable rebinds the whole row.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the data is read, so a change reported during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        AfterSaleDefaultProductDTO data = mData;
        OnClickListener clickListener = mClickListener;
        // Computed once so the three count views always share one state: a null DTO or isEditable
        // false gives GONE for all three, and an editable DTO gives VISIBLE.
        int countVisibility = data != null && data.isEditable() ? View.VISIBLE : View.GONE;
        idBtnProductDiv.setVisibility(countVisibility);
        countText.setVisibility(countVisibility);
        idBtnProductPlus.setVisibility(countVisibility);
        // A null DTO leaves the texts, enabled states and image as they were, with the count
        // controls hidden.
        if (data != null) {
            titleText.setText(data.getTitle());
            idTvProductStyleInfo.setText(data.getSizeAndCount());
            idTvProductPrice.setText(data.getBrokenSizePriceText());
            // For example, a subtotal of 120 gives "¥120", joined with no formatting.
            subtotalText.setText("¥" + data.getSubtotal());
            // String.valueOf turns the count into text; an int passed straight to setText would be
            // read as a string resource id.
            countText.setText(String.valueOf(data.getCount()));
            // A disabled button does not deliver clicks, so these limits decide whether the shared
            // listener hears from each button.
            idBtnProductDiv.setEnabled(data.getCanDecrease());
            idBtnProductPlus.setEnabled(data.getCanIncrease());
        // The image loads only when a binding component is present; otherwise the image view keeps
        // what it showed.
        if (mBindingComponent != null) {
            mBindingComponent.getImageBinder().loadImage(productImage, data.getImage(), 0, null, 0, null, false);
        }
        }
        // Set outside the null check, so the listener reaches the buttons even before any data
        // arrives; a null listener removes an earlier one.
        idBtnProductDiv.setOnClickListener(clickListener);
        idBtnProductPlus.setOnClickListener(clickListener);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
