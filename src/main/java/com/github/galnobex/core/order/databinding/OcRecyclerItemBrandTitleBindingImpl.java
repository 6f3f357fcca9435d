/*
 * Binds a brand-title row: a title string goes to the title view, an image URL is loaded into the
 * image view along with a default logo drawable, and a hidden flag toggles the image view's
 * visibility. Each setter ORs its own bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings copies and clears the bits and updates only the views whose inputs
 * changed. The title arrives through BR.data, and the other two values through their own BR ids.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;

public class OcRecyclerItemBrandTitleBindingImpl extends OcRecyclerItemBrandTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bits: 0x1 hidden, 0x2 title, 0x4 imageUrl, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public OcRecyclerItemBrandTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are mapped: the root at 0, the image view at 1 and the title view at
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OcRecyclerItemBrandTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Checks up front that a binding component was given, because the image load in
        // executeBindings goes through it.
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            if (BR.hidden == variableId) {
                // The Boolean is unboxed to call setHidden(boolean), so a null value passed here
                // throws NullPointerException.
                setHidden((Boolean) variable);
            }
            else if (BR.data == variableId) {
                setTitle((String) variable);
            }
            else if (BR.imageUrl == variableId) {
                setImageUrl((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }


    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hidden);
        super.requestRebind();
    }
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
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
        boolean hidden = this.hidden;
        java.lang.String title = this.title;
        java.lang.String imageUrl = this.imageUrl;
        int hiddenViewGONEViewVISIBLE = 0;

        // 0x9 is the hidden bit 0x1 plus invalidate-all 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            if((dirtyFlags & 0x9L) != 0) {
                if(hidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // true gives GONE, so the image takes no space; false, which is also the field's
                // default, gives VISIBLE. The title view is never hidden.
                hiddenViewGONEViewVISIBLE = hidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // 0xa is the title bit 0x2 plus invalidate-all.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.imageView.setVisibility(hiddenViewGONEViewVISIBLE);
        }
        // 0xc is the image-URL bit 0x4 plus invalidate-all, so setHidden(true) alone only changes
        // visibility and neither repeats nor skips the load; the rs_default_logo drawable is
        // resolved from the image view's resources on each load.
        if ((dirtyFlags & 0xcL) != 0) {
            mBindingComponent.getImageBinder().loadImage(this.imageView, imageUrl, 0, getDrawableFromResource(this.imageView, R.drawable.rs_default_logo), 0, (Drawable) null, true);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
