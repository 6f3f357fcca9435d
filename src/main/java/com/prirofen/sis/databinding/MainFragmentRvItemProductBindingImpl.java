/*
 * Concrete binding for the product row that resolves the root and its eighteen id-mapped views but
 * binds no data. The static id map gives each view a slot in the array that mapBindings builds,
 * and the private constructor casts those slots into the base class fields. The dirty-flag cycle
 * still runs: invalidateAll sets bit 0x1 and requests a rebind, and executeBindings takes and
 * clears the flags under the object lock without touching any view.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.sis.BR;
import com.prirofen.sis.R;

/**
 * Slots: 0 root, 1 ivBrandLogo, 2 tvBrandName, 3 tvProductRemark, 4 tagLayout, 5 rvProductImages, 6 tvSalePrice, 7 tvTagPrice, 8 tvVipPrice, 9 tvStock, 10 tvLike, 11 tvCommentCount, 12 btnShare, 13 btnFavorite, 14 commentTitle, 15 tvCommentSummary, 16 tvCommentNickname, 17 commentSeparator, 18 tvCommentContent.
 */
public class MainFragmentRvItemProductBindingImpl extends MainFragmentRvItemProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 18 must line up with the bindings[] indices cast in the private constructor;
        // a mismatch makes a cast fail or hands a field the wrong view.
        sViewsWithIds.put(R.id.iv_brand_logo, 1);
        sViewsWithIds.put(R.id.tv_brand_name, 2);
        sViewsWithIds.put(R.id.tv_product_remark, 3);
        sViewsWithIds.put(R.id.tag_layout, 4);
        sViewsWithIds.put(R.id.rv_product_images, 5);
        sViewsWithIds.put(R.id.tv_sale_price, 6);
        sViewsWithIds.put(R.id.tv_tag_price, 7);
        sViewsWithIds.put(R.id.tv_vip_price, 8);
        sViewsWithIds.put(R.id.tv_stock, 9);
        sViewsWithIds.put(R.id.tv_like, 10);
        sViewsWithIds.put(R.id.tv_comment_count, 11);
        sViewsWithIds.put(R.id.btn_share, 12);
        sViewsWithIds.put(R.id.btn_favorite, 13);
        sViewsWithIds.put(R.id.comment_title, 14);
        sViewsWithIds.put(R.id.tv_comment_summary, 15);
        sViewsWithIds.put(R.id.tv_comment_nickname, 16);
        sViewsWithIds.put(R.id.comment_separator, 17);
        sViewsWithIds.put(R.id.tv_comment_content, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public MainFragmentRvItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at index 0 plus the eighteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MainFragmentRvItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.prirofen.sis.app_core.view.FlowGroupView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the eighteen children are located through the id
        // map.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call, hasPendingBindings reports true until the first executeBindings pass
        // clears the bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The result is false for every id because the layout declares no variables, so generic
        // callers of setVariable can detect the mismatch.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, since there is no variable to write into a
            // view. hasPendingBindings returns false afterwards until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
