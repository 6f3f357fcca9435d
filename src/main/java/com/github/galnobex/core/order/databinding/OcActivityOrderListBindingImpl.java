/*
 * Binds the order-list layout, whose root, title view and four id-mapped views fill six slots, to
 * a title string. setTitle sets bit 0x1 and invalidateAll resets the mask to 0x2. executeBindings
 * writes the title text when either bit is set, and attaches the back listener to the title view
 * only on a full refresh. That listener routes clicks through onViewClick, which calls
 * onBackPressed on the activity that owns the root view.
 */
package com.github.galnobex.core.order.databinding;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.tab.TabLayout;
import com.github.galnobex.basic.fix_container.PTRLMRecyclerContainer;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.generated.callback.OnClickListener;

public class OcActivityOrderListBindingImpl extends OcActivityOrderListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids land in slots 2 to 5. Slot 0 is the root and slot 1 is the tagged title view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 2);
        sViewsWithIds.put(R.id.id_tab_layout, 3);
        sViewsWithIds.put(R.id.id_ptr_content, 4);
        sViewsWithIds.put(R.id.id_recycler_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    // listeners
    @Nullable
    private final View.OnClickListener backClickListener;

    public OcActivityOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the title view and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OcActivityOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PTRLMRecyclerContainer) bindings[4]
            , (RecyclerView) bindings[5]
            , (TabLayout) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Clearing the binding tag on the title view leaves it free for the click listener
        // attached in executeBindings.
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        // Starts with bit 0x2, so the first pass attaches the back listener and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask, but 0x2 is inside the 0x3 title check, so a pending
                // title change is still applied.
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
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 only updates the text. The listener is not re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String title = mTitle;
        // The back listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(backClickListener);
        }
        // 0x3 covers a title change and a full refresh. A null title is passed to the adapter like
        // any other value.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // the root view's context is the hosting activity
        Context getViewContext = getRoot().getContext();
        // The cast throws ClassCastException if the root's context is not an Activity. The null
        // check below only skips the call when the context is null.
        Activity AppCompatActivityJavaLangObject = (Activity) getViewContext;

        if (AppCompatActivityJavaLangObject != null) {
            AppCompatActivityJavaLangObject.onBackPressed();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
