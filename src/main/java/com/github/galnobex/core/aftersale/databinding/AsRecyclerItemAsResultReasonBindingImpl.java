/*
 * Renders the after-sale reason row of a reason-and-type object. It builds three HTML labels
 * (service type, reason and remark) from one shared string resource and loads up to three pictures
 * through an ImageBinder. setResultReasonAndType stores the object, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings reads and clears both bits and,
 * when either is set, rebuilds every label, visibility and picture from the object. The object is
 * not observed, so changes inside it appear only after it is set again or the binding is
 * invalidated.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.view.View;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsResultReasonBindingImpl extends AsRecyclerItemAsResultReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views are found only by id, at slots 7 and 8. Slots 1 to 6 are the bound views and
        // slot 0 the root, which makes nine slots in all.
        sViewsWithIds.put(R.id.at_textview34, 7);
        sViewsWithIds.put(R.id.at_textview38, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AsRecyclerItemAsResultReasonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemAsResultReasonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields because the bound object is not registered as an
        // observable, and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Checks at construction that a binding component is present, because each rebind calls
        // mBindingComponent.getImageBinder for the three pictures.
        ensureBindingComponentIsNotNull(ImageBinder.class);
        this.refundTypeView.setTag(null);
        this.applyRemarkView.setTag(null);
        this.picView0.setTag(null);
        this.picView2.setTag(null);
        this.picView1.setTag(null);
        this.reasonView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit. executeBindings tests it with the same 0x3 mask
                // as a new object, so both cause identical work.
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
        // Marks the object bit under the same lock that executeBindings uses to read and clear the
        // flags, so this update is either seen by the pass in progress or left for the next one.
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
        // Starts at 0, the value of View.VISIBLE, and switches to GONE only when the remark is
        // null, so the remark line is shown by default.
        int applyRemarkTextViewVISIBLEGONE = 0;
        java.lang.String resultReasonAndTypePic0;
        int picView1VISIBLEGONE;
        int picView0VISIBLEGONE;
        Spanned applyRemarkHtmlAfterSaleTitleWithStrongContentApplyRemarkStringApplyRemarkViewApplyRemarkString;
        Spanned refundTypeHtmlAfterSaleTitleWithStrongContentRefundTypeStringRefundTypeViewRefundTypeString;
        Spanned reasonHtmlAfterSaleTitleWithStrongContentReasonStringReasonViewReasonTextString;
        int picView2VISIBLEGONE;
        java.lang.String resultReasonAndTypePic1;
        java.lang.String resultReasonAndTypePic2;

        // Example: after setResultReasonAndType the flags are 0x1, and 0x1 & 0x3 = 1, so every
        // label, visibility and picture below is rebuilt. With flags 0 the else branch runs, and
        // the apply step further down is skipped as well.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean resultReasonAndTypeHasPic1;
            java.lang.String resultReasonAndTypeApplyRemarkText;
            java.lang.String resultReasonAndTypeApplyRemark;
            boolean resultReasonAndTypeHasPic0;
            boolean resultReasonAndTypeHasPic2;
            java.lang.String resultReasonAndTypeRefundType;
            java.lang.String resultReasonAndTypeReasonText;

                if (resultReasonAndType != null) {
                    resultReasonAndTypeHasPic1 = resultReasonAndType.hasPic(1);
                    resultReasonAndTypeApplyRemarkText = resultReasonAndType.getApplyRemarkText();
                    resultReasonAndTypePic1 = resultReasonAndType.getPic(1);
                    resultReasonAndTypePic0 = resultReasonAndType.getPic(0);
                    resultReasonAndTypeApplyRemark = resultReasonAndType.getApplyRemark();
                    resultReasonAndTypeHasPic0 = resultReasonAndType.hasPic(0);
                    resultReasonAndTypePic2 = resultReasonAndType.getPic(2);
                    resultReasonAndTypeHasPic2 = resultReasonAndType.hasPic(2);
                    resultReasonAndTypeRefundType = resultReasonAndType.getRefundType();
                    resultReasonAndTypeReasonText = resultReasonAndType.getReasonText();
                } else {
                    resultReasonAndTypeReasonText = null;
                    resultReasonAndTypeHasPic1 = false;
                    resultReasonAndTypeApplyRemarkText = null;
                    resultReasonAndTypePic1 = null;
                    resultReasonAndTypePic0 = null;
                    resultReasonAndTypeApplyRemark = null;
                    resultReasonAndTypeHasPic0 = false;
                    resultReasonAndTypePic2 = null;
                    resultReasonAndTypeHasPic2 = false;
                    resultReasonAndTypeRefundType = null;
                }
            // These branches only record outcomes in the local copy of the flags, as bits 0x4 to
            // 0x200. The values applied below come directly from the booleans.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultReasonAndTypeHasPic1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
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
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read resultReasonAndType.hasPic(1) ? View.VISIBLE : View.GONE
                picView1VISIBLEGONE = ((resultReasonAndTypeHasPic1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (@string/as_str_after_sale_title_with_strong_content, "售后说明:", resultReasonAndType.applyRemarkText)
                java.lang.String applyRemarkString1 = applyRemarkView.getResources().getString(R.string.as_str_after_sale_title_with_strong_content, "售后说明:", resultReasonAndTypeApplyRemarkText);
                // Visibility depends on getApplyRemark being null, while the shown text comes from
                // getApplyRemarkText. The two getters are read separately, so one decides whether
                // the line shows and the other what it says.
                boolean applyRemarkIsNull = resultReasonAndTypeApplyRemark == null;
                // read resultReasonAndType.hasPic(0) ? View.VISIBLE : View.GONE
                picView0VISIBLEGONE = ((resultReasonAndTypeHasPic0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read resultReasonAndType.hasPic(2) ? View.VISIBLE : View.GONE
                picView2VISIBLEGONE = ((resultReasonAndTypeHasPic2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (@string/as_str_after_sale_title_with_strong_content, "服务类型:", resultReasonAndType.refundType)
                java.lang.String refundTypeString0 = refundTypeView.getResources().getString(R.string.as_str_after_sale_title_with_strong_content, "服务类型:", resultReasonAndTypeRefundType);
                // read (@string/as_str_after_sale_title_with_strong_content, "售后原因:", resultReasonAndType.reasonText)
                java.lang.String reasonStringAfterSaleTitleWithStrongContent = reasonView.getResources().getString(R.string.as_str_after_sale_title_with_strong_content, "售后原因:", resultReasonAndTypeReasonText);
            // Records the remark outcome as 0x20 when the remark is null and 0x10 when it is
            // present, again only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(applyRemarkIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // All three labels use the same resource with a label literal and a value.
                // HtmlUtils.fromHtml then turns each formatted string into styled text, so the
                // strong markup in the resource appears as styling, not as tags.
                applyRemarkHtmlAfterSaleTitleWithStrongContentApplyRemarkStringApplyRemarkViewApplyRemarkString = HtmlUtils.fromHtml(applyRemarkString1);
                // the remark line is hidden when there is no remark
                if (applyRemarkIsNull) {
                    applyRemarkTextViewVISIBLEGONE = android.view.View.GONE;
                }
                refundTypeHtmlAfterSaleTitleWithStrongContentRefundTypeStringRefundTypeViewRefundTypeString = HtmlUtils.fromHtml(refundTypeString0);
                reasonHtmlAfterSaleTitleWithStrongContentReasonStringReasonViewReasonTextString = HtmlUtils.fromHtml(reasonStringAfterSaleTitleWithStrongContent);
        } else {
            // Reached only when neither bit is set. Nothing is applied then, so these values go
            // unused.
            picView2VISIBLEGONE = 0;
            resultReasonAndTypePic1 = null;
            applyRemarkHtmlAfterSaleTitleWithStrongContentApplyRemarkStringApplyRemarkViewApplyRemarkString = null;
            reasonHtmlAfterSaleTitleWithStrongContentReasonStringReasonViewReasonTextString = null;
            picView1VISIBLEGONE = 0;
            refundTypeHtmlAfterSaleTitleWithStrongContentRefundTypeStringRefundTypeViewRefundTypeString = null;
            picView0VISIBLEGONE = 0;
            resultReasonAndTypePic0 = null;
            resultReasonAndTypePic2 = null;
        }
        // Same 0x3 test as the compute step, so values are applied exactly in the passes where
        // they were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.refundTypeView, refundTypeHtmlAfterSaleTitleWithStrongContentRefundTypeStringRefundTypeViewRefundTypeString);
            TextViewBindingAdapter.setText(this.applyRemarkView, applyRemarkHtmlAfterSaleTitleWithStrongContentApplyRemarkStringApplyRemarkViewApplyRemarkString);
            // The remark view receives its formatted text before its visibility, so a hidden
            // remark line still holds that text.
            this.applyRemarkView.setVisibility(applyRemarkTextViewVISIBLEGONE);
            this.picView0.setVisibility(picView0VISIBLEGONE);
            ImageBinder imageBinder = this.mBindingComponent.getImageBinder();
            android.widget.ImageView picView = this.picView0;
            // Each picture view gets its own default drawable from rs_default_pic. picView0 shows
            // picture 0, with visibility from hasPic(0).
            Drawable picView0Drawable = getDrawableFromResource(this.picView0, R.drawable.rs_default_pic);
            Drawable noDrawable = (Drawable) null;
            imageBinder.loadImage(picView, resultReasonAndTypePic0, 0, picView0Drawable, 0, noDrawable, false);
            this.picView2.setVisibility(picView2VISIBLEGONE);
            // picView2 shows picture 2, with visibility from hasPic(2).
            this.mBindingComponent.getImageBinder().loadImage(this.picView2, resultReasonAndTypePic2, 0, getDrawableFromResource(this.picView2, R.drawable.rs_default_pic), 0, noDrawable, false);
            this.picView1.setVisibility(picView1VISIBLEGONE);
            // picView1 shows picture 1, with visibility from hasPic(1).
            this.mBindingComponent.getImageBinder().loadImage(this.picView1, resultReasonAndTypePic1, 0, getDrawableFromResource(this.picView1, R.drawable.rs_default_pic), 0, noDrawable, false);
            TextViewBindingAdapter.setText(this.reasonView, reasonHtmlAfterSaleTitleWithStrongContentReasonStringReasonViewReasonTextString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because no observable is registered in this binding.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultReasonAndType
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): resultReasonAndType.hasPic(0) false
        flag 3 (0x8L): resultReasonAndType.hasPic(0) true
        flag 4 (0x10L): resultReasonAndType.applyRemark != null
        flag 5 (0x20L): resultReasonAndType.applyRemark == null
        flag 6 (0x40L): resultReasonAndType.hasPic(1) false
        flag 7 (0x80L): resultReasonAndType.hasPic(1) true
        flag 8 (0x100L): resultReasonAndType.hasPic(2) false
        flag 9 (0x200L): resultReasonAndType.hasPic(2) true
    flag mapping end*/
}
