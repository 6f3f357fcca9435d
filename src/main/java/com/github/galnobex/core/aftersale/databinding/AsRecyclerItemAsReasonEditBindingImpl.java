package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.AfterSaleReasonEditDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsReasonEditBindingImpl extends AsRecyclerItemAsReasonEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tv_sel_type_text, 1);
        sViewsWithIds.put(R.id.id_tv_sel_reason_text, 2);
        sViewsWithIds.put(R.id.id_tv_reason_reminder, 3);
    }

    public AsRecyclerItemAsReasonEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsReasonEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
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
            setReasonEdit((AfterSaleReasonEditDTO) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setReasonEdit(@Nullable AfterSaleReasonEditDTO reasonEdit) {
        updateRegistration(0, reasonEdit);
        this.mReasonEdit = reasonEdit;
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
        AfterSaleReasonEditDTO reasonEdit = mReasonEdit;
        OnClickListener clickListener = mClickListener;
        if (reasonEdit != null) {
            reasonText.setText(reasonEdit.getReasonName());
            subReasonText.setText(reasonEdit.getSubReasonName());
            reminderText.setText(reasonEdit.getIdReasonReminder());
        }
        reasonText.setOnClickListener(clickListener);
        subReasonText.setOnClickListener(clickListener);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
