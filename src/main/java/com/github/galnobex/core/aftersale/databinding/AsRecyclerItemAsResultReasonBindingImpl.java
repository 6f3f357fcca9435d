package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultReasonBindingImpl extends AsRecyclerItemAsResultReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tv_refund_type, 1);
        sViewsWithIds.put(R.id.id_tv_refund_reason, 2);
        sViewsWithIds.put(R.id.id_tv_apply_remark, 3);
        sViewsWithIds.put(R.id.as_layout_reason_pics, 4);
        sViewsWithIds.put(R.id.id_iv_pic0, 5);
        sViewsWithIds.put(R.id.id_iv_pic1, 6);
        sViewsWithIds.put(R.id.id_iv_pic2, 7);
    }

    public AsRecyclerItemAsResultReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsResultReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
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
            setResultReasonAndType((ASResultReasonAndType) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setResultReasonAndType(@Nullable ASResultReasonAndType resultReasonAndType) {
        this.mResultReasonAndType = resultReasonAndType;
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
        ASResultReasonAndType resultReasonAndType = mResultReasonAndType;
        if (resultReasonAndType != null) {
            refundTypeView.setText(com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(refundTypeView.getResources().getString(R.string.as_str_after_sale_title_with_strong_content, "服务类型:", resultReasonAndType.getRefundType())));
            reasonView.setText(com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(reasonView.getResources().getString(R.string.as_str_after_sale_title_with_strong_content, "售后原因:", resultReasonAndType.getReasonText())));
            applyRemarkView.setText(com.prirofen.lib.ui.tools.HtmlUtils.fromHtml(applyRemarkView.getResources().getString(R.string.as_str_after_sale_title_with_strong_content, "售后说明:", resultReasonAndType.getApplyRemarkText())));
            applyRemarkView.setVisibility(resultReasonAndType.getApplyRemark() != null ? View.VISIBLE : View.GONE);
        }
        ImageView[] pics = {picView0, picView1, picView2};
        for (int i = 0; i < pics.length; i++) {
            boolean shown = resultReasonAndType != null && resultReasonAndType.hasPic(i);
            pics[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown && mBindingComponent != null) {
                mBindingComponent.getImageBinder().loadImage(pics[i], resultReasonAndType.getPic(i), R.drawable.rs_default_pic, null, 0, null, false);
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
