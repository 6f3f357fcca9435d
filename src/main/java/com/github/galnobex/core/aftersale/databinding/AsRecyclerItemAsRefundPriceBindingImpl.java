package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;
import com.github.galnobex.core.aftersale.RefundPriceAmountDTO;

public class AsRecyclerItemAsRefundPriceBindingImpl extends AsRecyclerItemAsRefundPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tv_refund_price, 1);
    }

    public AsRecyclerItemAsRefundPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsRefundPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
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
            setRefundPrice((RefundPriceAmountDTO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRefundPrice(@Nullable RefundPriceAmountDTO refundPrice) {
        updateRegistration(0, refundPrice);
        this.mRefundPrice = refundPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
        RefundPriceAmountDTO refundPrice = mRefundPrice;
        priceText.setText(com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(priceText.getResources().getString(R.string.as_lab_sale_refunds_amount, refundPrice != null ? refundPrice.getPrice() : null)));
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
