/*
 * Shows up to three pictures of a reason-and-type object. Each ImageView is visible only when
 * hasPic reports a picture at its index, and it is handed to the ImageBinder of the binding
 * component with a default drawable. setResultReasonAndType stores the object, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings reads and clears the bits
 * and, if either is set, recomputes and applies visibility and picture value for all three views.
 * The object is not observed, so changes inside it appear only after it is set again or the
 * binding is invalidated.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultPicShowBindingImpl extends AsRecyclerItemAsResultPicShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the TextView is found by id, at slot 4. Slots 1 to 3 hold the image views and slot
        // 0 the root, which makes five slots in all.
        sViewsWithIds.put(R.id.at_textview38, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AsRecyclerItemAsResultPicShowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemAsResultPicShowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageView2 takes slot 3 and imageView3 takes slot 2, and executeBindings shows picture 2
        // in imageView2 and picture 1 in imageView3, so views and picture indexes are not paired
        // in numeric order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Checks at construction that a binding component is present, because every rebind gets
        // its ImageBinder from mBindingComponent.
        ensureBindingComponentIsNotNull(ImageBinder.class);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setResultReasonAndType((com.github.galnobex.core.aftersale.ASResultReasonAndType) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setResultReasonAndType(@Nullable com.github.galnobex.core.aftersale.ASResultReasonAndType ResultReasonAndType) {
        this.mResultReasonAndType = ResultReasonAndType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        ASResultReasonAndType resultReasonAndType = mResultReasonAndType;
        int imageView1VISIBLEGONE2;
        int imageView3VISIBLEGONE;
        int imageView2VISIBLEGONE;
        java.lang.String resultReasonAndTypePic1;
        java.lang.String resultReasonAndTypePic0;
        java.lang.String resultReasonAndTypePic2;

        // Either bit triggers the full recompute. For example, after setResultReasonAndType the
        // flags are 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean resultReasonAndTypeHasPic1;
            boolean resultReasonAndTypeHasPic0;
            boolean resultReasonAndTypeHasPic2;

                if (resultReasonAndType != null) {
                    resultReasonAndTypeHasPic1 = resultReasonAndType.hasPic(1);
                    resultReasonAndTypePic1 = resultReasonAndType.getPic(1);
                    resultReasonAndTypePic0 = resultReasonAndType.getPic(0);
                    resultReasonAndTypeHasPic0 = resultReasonAndType.hasPic(0);
                    resultReasonAndTypePic2 = resultReasonAndType.getPic(2);
                    resultReasonAndTypeHasPic2 = resultReasonAndType.hasPic(2);
                } else {
                    resultReasonAndTypePic1 = null;
                    resultReasonAndTypePic0 = null;
                    resultReasonAndTypePic2 = null;
                    resultReasonAndTypeHasPic2 = false;
                    resultReasonAndTypeHasPic1 = false;
                    resultReasonAndTypeHasPic0 = false;
                }
            // These branches record each hasPic outcome as bits 0x4 to 0x80 in the local copy
            // only. The visibility values below are computed directly from the booleans.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultReasonAndTypeHasPic1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(resultReasonAndTypeHasPic0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(resultReasonAndTypeHasPic2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read resultReasonAndType.hasPic(0) ? View.VISIBLE : View.GONE
                imageView1VISIBLEGONE2 = ((resultReasonAndTypeHasPic0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read resultReasonAndType.hasPic(1) ? View.VISIBLE : View.GONE
                imageView3VISIBLEGONE = ((resultReasonAndTypeHasPic1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read resultReasonAndType.hasPic(2) ? View.VISIBLE : View.GONE
                imageView2VISIBLEGONE = ((resultReasonAndTypeHasPic2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
            // Reached only when neither bit is set. Nothing is applied in that case, so these
            // values go unused.
            resultReasonAndTypePic2 = null;
            resultReasonAndTypePic0 = null;
            resultReasonAndTypePic1 = null;
            imageView2VISIBLEGONE = 0;
            imageView1VISIBLEGONE2 = 0;
            imageView3VISIBLEGONE = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView1.setVisibility(imageView1VISIBLEGONE2);
            ImageBinder imageBinder = this.mBindingComponent.getImageBinder();
            android.widget.ImageView imageView = this.imageView1;
            // Takes a separate default drawable from rs_default_pic for each view and passes it,
            // with picture 0, to the image binder. The other arguments are the same in all three
            // loader calls.
            Drawable imageView1Drawable = getDrawableFromResource(this.imageView1, R.drawable.rs_default_pic);
            Drawable noDrawable = (Drawable) null;
            imageBinder.loadImage(imageView, resultReasonAndTypePic0, 0, imageView1Drawable, 0, noDrawable, false);
            this.imageView2.setVisibility(imageView2VISIBLEGONE);
            // imageView2 gets picture 2, and its visibility comes from hasPic(2).
            this.mBindingComponent.getImageBinder().loadImage(this.imageView2, resultReasonAndTypePic2, 0, getDrawableFromResource(this.imageView2, R.drawable.rs_default_pic), 0, noDrawable, false);
            this.imageView3.setVisibility(imageView3VISIBLEGONE);
            // imageView3 gets picture 1, and its visibility comes from hasPic(1).
            this.mBindingComponent.getImageBinder().loadImage(this.imageView3, resultReasonAndTypePic1, 0, getDrawableFromResource(this.imageView3, R.drawable.rs_default_pic), 0, noDrawable, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because no observable is registered here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultReasonAndType
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): resultReasonAndType.hasPic(0) false
        flag 3 (0x8L): resultReasonAndType.hasPic(0) true
        flag 4 (0x10L): resultReasonAndType.hasPic(1) false
        flag 5 (0x20L): resultReasonAndType.hasPic(1) true
        flag 6 (0x40L): resultReasonAndType.hasPic(2) false
        flag 7 (0x80L): resultReasonAndType.hasPic(2) true
    flag mapping end*/
}
