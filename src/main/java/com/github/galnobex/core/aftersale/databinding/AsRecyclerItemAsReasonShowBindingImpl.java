package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsReasonShowBindingImpl extends AsRecyclerItemAsReasonShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tv_as_type, 1);
        sViewsWithIds.put(R.id.id_divier_start_line, 2);
        sViewsWithIds.put(R.id.id_tv_as_reason, 3);
    }

    public AsRecyclerItemAsReasonShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsReasonShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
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
            setReasonAndType((ASResultReasonAndType) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setReasonAndType(@Nullable ASResultReasonAndType reasonAndType) {
        this.mReasonAndType = reasonAndType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
        ASResultReasonAndType reasonAndType = mReasonAndType;
        if (reasonAndType != null) {
            typeText.setText(com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(typeText.getResources().getString(R.string.as_str_after_sale_title_with_strong_content, "服务类型:", reasonAndType.getRefundType())));
            reasonText.setText(com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(reasonText.getResources().getString(R.string.as_str_after_sale_title_with_strong_content, "售后原因:", reasonAndType.getReasonText())));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
