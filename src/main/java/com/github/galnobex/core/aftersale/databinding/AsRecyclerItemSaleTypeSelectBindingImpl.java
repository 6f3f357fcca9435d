/*
 * Binds a recycler item made of two text views inside a ConstraintLayout to one click-listener
 * variable, tracked by a dirty-flag bitmask. setClickListener sets bit 0x1, and invalidateAll
 * resets the mask to bit 0x2. Both then ask for a rebind. executeBindings takes a snapshot of the
 * mask and clears it under the lock. It attaches the listener when either bit is set. Only when
 * bit 0x2 is set does it load two string resources, parse them with HtmlUtils.fromHtml and write
 * them into the text views. The constructor ends in invalidateAll, so the first pass sets both the
 * text and the listener.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemSaleTypeSelectBindingImpl extends AsRecyclerItemSaleTypeSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes in slot 3 of the bindings array. Slot 0 is the root and slots
        // 1 and 2 are the two tagged text views, which is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.id_btn_sel_only_return_cash2, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    public AsRecyclerItemSaleTypeSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 4-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemSaleTypeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, so only setter calls
        // and invalidateAll mark this binding dirty.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding tags from these views once they have been
        // found.
        this.idBtnSelOnlyReturnCash.setTag(null);
        this.idBtnSelReturnGoods.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // The first executeBindings pass therefore sees bit 0x2 and sets both the text and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than OR-ing into it. Because executeBindings tests
                // the listener against 0x3, a pending 0x1 that is overwritten here is still
                // applied.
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
        // Unknown variable ids return false, so the caller can tell that this layout does not
        // declare them.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 only re-attaches the listener. It does not re-read or re-parse the string
            // resources.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and reset in one locked step, so a setter that runs during the pass
            // sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTitleViewAndroidStringAsLabSaleOnlyReturnPrice = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSubtitleViewAndroidStringAsLabSaleOnlyRefunds = null;

        // 0x3 covers both a listener change (0x1) and a full refresh (0x2). For example, after
        // setClickListener alone the mask is 0x1: the listener is set and the text is left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                this.idBtnSelOnlyReturnCash.setOnClickListener(clickListener);
                this.idBtnSelReturnGoods.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // read @string/as_lab_sale_only_return_price
                androidxDatabindingViewDataBindingSafeUnboxTitleViewAndroidStringAsLabSaleOnlyReturnPrice = this.idBtnSelOnlyReturnCash.getResources().getString(R.string.as_lab_sale_only_return_price);
                // read @string/as_lab_sale_only_refunds
                androidxDatabindingViewDataBindingSafeUnboxSubtitleViewAndroidStringAsLabSaleOnlyRefunds = this.idBtnSelReturnGoods.getResources().getString(R.string.as_lab_sale_only_refunds);
        }
        // The strings stay null unless bit 0x2 is set, and this block runs under the same
        // condition, so fromHtml only ever receives the loaded resource values.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.idBtnSelOnlyReturnCash, HtmlUtils.fromHtml(androidxDatabindingViewDataBindingSafeUnboxTitleViewAndroidStringAsLabSaleOnlyReturnPrice));
            TextViewBindingAdapter.setText(this.idBtnSelReturnGoods, HtmlUtils.fromHtml(androidxDatabindingViewDataBindingSafeUnboxSubtitleViewAndroidStringAsLabSaleOnlyRefunds));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
