package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAfterSaleBindingImpl extends AsRecyclerItemAfterSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"as_layout_after_sale_product_item"}, new int[] {4}, new int[] {R.layout.as_layout_after_sale_product_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.as_layout_after_sale_head, 1);
        sViewsWithIds.put(R.id.id_tv_after_sale_code, 2);
        sViewsWithIds.put(R.id.id_tv_state, 3);
        sViewsWithIds.put(R.id.as_layout_after_sale_actions, 5);
        sViewsWithIds.put(R.id.id_btn_cancel_sale, 6);
        sViewsWithIds.put(R.id.id_btn_sale_logistics, 7);
    }

    public AsRecyclerItemAfterSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (AsLayoutAfterSaleProductItemBinding) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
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
            setAfterSale((AfterSaleDTO) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAfterSale(@Nullable AfterSaleDTO afterSale) {
        this.mAfterSale = afterSale;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        AfterSaleDTO afterSale = mAfterSale;
        OnClickListener clickListener = mClickListener;
        if (afterSale != null) {
            tvAfterSaleCode.setText(tvAfterSaleCode.getResources().getString(R.string.as_str_after_sale_no, afterSale.getServiceNumber()));
            stateText.setText(afterSale.getStatusText());
            productItem.getRoot().setVisibility(afterSale.hasProduct() ? View.VISIBLE : View.GONE);
            productItem.setProduct(afterSale.getProductItem());
            idBtnCancelSale.setVisibility(afterSale.canCancel() ? View.VISIBLE : View.GONE);
            idBtnSaleLogistics.setVisibility(afterSale.getIsFinished() ? View.VISIBLE : View.GONE);
        }
        idBtnCancelSale.setOnClickListener(clickListener);
        idBtnSaleLogistics.setOnClickListener(clickListener);
        executeBindingsOn(productItem);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
