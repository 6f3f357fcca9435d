/*
 * Binds a layout whose only bound view is a root ImageView, sending a position and an image URL to
 * the binding component's ImageBinder. Each setter stores its value, ORs its bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later copies and clears those bits,
 * then issues one loadImage call. The constructor needs a binding component that can supply an
 * ImageBinder, and it schedules a first full bind.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.github.galnobex.core.order.BR;

public class OcLayoutImageFlowItemBindingImpl extends OcLayoutImageFlowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bits: 0x1 position, 0x2 imageUrl, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ImageView mboundView0;

    public OcLayoutImageFlowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one bound view: index 0 is the root ImageView itself, and there
        // are no includes or id-only views to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OcLayoutImageFlowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Checks up front that a binding component was given, because executeBindings dereferences
        // mBindingComponent.
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings loads the image even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: bit 0x4 alone already passes the 0x7 test in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
            // The image URL arrives through the generic BR.data id, so a caller using that id must
            // pass a String, or the cast throws ClassCastException.
            if (BR.position == variableId) {
                setPosition((Integer) variable);
            }
            else if (BR.data == variableId) {
                setImageUrl((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }


    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the same lock the setters use, a setter that runs
            // after this point sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String imageUrl = this.imageUrl;
        Integer position = this.position;
        int positionInt = 0;

        // Any of the three bits causes a reload, and position and URL are always sent together, so
        // changing only the position still reissues the load with the current URL.
        if ((dirtyFlags & 0x7L) != 0) {

                // safeUnbox turns a null position into 0; for example, setPosition(null) passes 0
                // to loadImage.
                positionInt = ViewDataBinding.safeUnbox(position);

            mBindingComponent.getImageBinder().loadImage(this.mboundView0, imageUrl, 0, (Drawable) null, positionInt, (Drawable) null, false);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
