/*
 * Finds the views of an interest row by id under a ConstraintLayout root: a LinearLayout, three
 * FrameLayouts, three ImageViews, eight TextViews and a plain View. The layout binds no variables
 * or expressions, so executeBindings writes nothing. Its only effect is to clear the flag that
 * invalidateAll sets, and the views show only what the layout or direct calls give them.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirofen.sis.R;

public class MainFragmentRvItemInterestBindingImpl extends MainFragmentRvItemInterestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every view except the root is found by id, in slots 1 to 16. Ids with the suffixes one,
        // two and three take slots 4–7, 8–11 and 12–15.
        sViewsWithIds.put(R.id.id_txt_rv_item_interest_name, 1);
        sViewsWithIds.put(R.id.textView17, 2);
        sViewsWithIds.put(R.id.id_ll_rv_item_interest, 3);
        sViewsWithIds.put(R.id.id_fl_rv_item_interest_one, 4);
        sViewsWithIds.put(R.id.id_img_rv_item_interest_icon_one, 5);
        sViewsWithIds.put(R.id.id_txt_rv_item_interest_sku_one, 6);
        sViewsWithIds.put(R.id.id_txt_rv_item_interest_num_one, 7);
        sViewsWithIds.put(R.id.id_fl_rv_item_interest_two, 8);
        sViewsWithIds.put(R.id.id_img_rv_item_interest_icon_two, 9);
        sViewsWithIds.put(R.id.id_txt_rv_item_interest_sku_two, 10);
        sViewsWithIds.put(R.id.id_txt_rv_item_interest_num_two, 11);
        sViewsWithIds.put(R.id.id_fl_rv_item_interest_three, 12);
        sViewsWithIds.put(R.id.id_img_rv_item_interest_icon_three, 13);
        sViewsWithIds.put(R.id.id_txt_rv_item_interest_sku_three, 14);
        sViewsWithIds.put(R.id.id_txt_rv_item_interest_num_three, 15);
        sViewsWithIds.put(R.id.textView19, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainFragmentRvItemInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0 plus the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainFragmentRvItemInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (View) bindings[16]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag, and it is cleared once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so hasPendingBindings stays true from construction
                // until the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, since there are no expressions
            // to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed: the local field count is 0, so no field events arrive.
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
