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

public class AsRecyclerItemAsResultPicShowBindingImpl extends AsRecyclerItemAsResultPicShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tv_pic_title, 1);
        sViewsWithIds.put(R.id.as_layout_pics, 2);
        sViewsWithIds.put(R.id.id_iv_pic1, 3);
        sViewsWithIds.put(R.id.id_iv_pic2, 4);
        sViewsWithIds.put(R.id.id_iv_pic3, 5);
    }

    public AsRecyclerItemAsResultPicShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AsRecyclerItemAsResultPicShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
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
        ImageView[] pics = {imageView1, imageView2, imageView3};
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
