/*
 * Binds a read-only row that shows the service type and the after-sale reason of an
 * ASResultReasonAndType. Setting the value marks bit 0x1 and requests a rebind. executeBindings
 * formats both values into the same string resource, each with its own fixed label literal, parses
 * the results as HTML and sets them on the two texts. The value is not observed, so only a new
 * setReasonAndType call or a full invalidation refreshes the row.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.aftersale.ASResultReasonAndType;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsReasonShowBindingImpl extends AsRecyclerItemAsReasonShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider at slot 3 is the only id-only view. The type and reason texts are bound
        // views 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.at_textview34, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AsRecyclerItemAsReasonShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemAsReasonShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[2]
            );
        this.typeText.setTag(null);
        this.reasonText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 and the setter's 0x1 both fall under the single mask 0x3, so either one
                // rebinds both texts.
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
        // Only BR.data is accepted here; any other id returns false.
        if (BR.data == variableId) {
            setReasonAndType((ASResultReasonAndType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReasonAndType(@Nullable ASResultReasonAndType ReasonAndType) {
        this.reasonAndType = ReasonAndType;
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
        ASResultReasonAndType reasonAndType = this.reasonAndType;
        CharSequence reasonAndTypeGetType = null;
        String reasonAndTypeGetReasonName = null;
        Spanned reasonTextAndroidTextHtml = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (reasonAndType != null) {
                    // A null value leaves both parts null, yet both resources are still formatted
                    // with their labels.
                    reasonAndTypeGetType = reasonAndType.getRefundType();
                    reasonAndTypeGetReasonName = reasonAndType.getReasonText();
                }
                // Both texts use the same resource and differ only in their label literal and
                // value.
                String typeTextAndroidString = this.typeText.getResources()
                    .getString(R.string.as_str_after_sale_title_with_strong_content, "\u670d\u52a1\u7c7b\u578b:",
                    reasonAndTypeGetType);
                String reasonTextAndroidString = this.reasonText.getResources()
                    .getString(R.string.as_str_after_sale_title_with_strong_content, "\u552e\u540e\u539f\u56e0:",
                    reasonAndTypeGetReasonName);
                // The CharSequence local is reused to hold the parsed type text.
                reasonAndTypeGetType = HtmlUtils.fromHtml(typeTextAndroidString);
                reasonTextAndroidTextHtml = HtmlUtils.fromHtml(reasonTextAndroidString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, reasonAndTypeGetType);
            TextViewBindingAdapter.setText(this.reasonText, reasonTextAndroidTextHtml);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reasonAndType
        flag 1 (0x2L): null
    flag mapping end*/
}
