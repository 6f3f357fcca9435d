package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleRequestController;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsLayoutSaleReasonBindingImpl extends AsLayoutSaleReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"as_layout_after_sale_product_item"}, new int[] {1}, new int[] {R.layout.as_layout_after_sale_product_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tv_sale_count, 2);
        sViewsWithIds.put(R.id.id_btn_sel_as_type, 3);
        sViewsWithIds.put(R.id.id_btn_sel_reason, 4);
        sViewsWithIds.put(R.id.id_et_sale_reason, 5);
        sViewsWithIds.put(R.id.at_textview44, 6);
        sViewsWithIds.put(R.id.id_group_image_list, 7);
    }

    public AsLayoutSaleReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AsLayoutSaleReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AsLayoutAfterSaleProductItemBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setController((AfterSaleRequestController) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setController(@Nullable AfterSaleRequestController controller) {
        updateRegistration(0, controller);
        this.mController = controller;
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
            mDirtyFlags = 0;
        }
        AfterSaleRequestController controller = mController;
        OnClickListener clickListener = mClickListener;
        if (controller != null) {
            productItem.setProduct(controller.getProduct());
            productCountText.setText(productCountText.getResources().getString(R.string.as_str_number, controller.getProductCount()));
            afterSaleTypeText.setText(com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(afterSaleTypeText.getResources().getString(R.string.as_str_after_sale_type, controller.getActionTitle())));
            selectReasonText.setText(controller.getReasonText());
            selectReasonText.setTextColor(getColorFromResource(selectReasonText, controller.getReasonColor()));
        }
        uploadCertText.setText(R.string.as_str_after_sale_upload_cert);
        afterSaleTypeText.setOnClickListener(clickListener);
        selectReasonText.setOnClickListener(clickListener);
        executeBindingsOn(productItem);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
