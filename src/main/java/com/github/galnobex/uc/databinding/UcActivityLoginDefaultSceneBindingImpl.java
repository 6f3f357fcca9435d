/*
 * Binds the default login scene layout. Construction maps the inflated view tree into an array,
 * hands the frame and the image to the base class, and marks everything dirty. Setters and
 * field-change callbacks set bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, and when bit 0x2 or the full-refresh bit 0x4
 * is set it gives the scene image the click listener.
 */
package com.github.galnobex.uc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.galnobex.uc.BR;
import com.github.galnobex.uc.R;
import com.github.galnobex.uc.ui.LoginController;

public class UcActivityLoginDefaultSceneBindingImpl extends UcActivityLoginDefaultSceneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Puts the scene frame's view id into slot 2 of the array that mapBindings fills; the image
     * and the root reach slots 1 and 0 without an id entry here.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.id_scene, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits mean 0x1 controller change, 0x2 click listener and 0x4 full refresh; the constructor
     * replaces this starting value through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public UcActivityLoginDefaultSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the array mapBindings returns, one entry for each of slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private UcActivityLoginDefaultSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sceneImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already passes the only check in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        } else if (BR.controller == variableId) {
            setController((LoginController) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setController(@Nullable LoginController controller) {
        this.controller = controller;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeController((LoginController) object, fieldId);
        }
        return false;
    }

    private boolean onChangeController(LoginController controller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the bits in one locked step, so a change that arrives while the
            // view is being updated sets fresh bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x6 is a new listener (0x2) or a full refresh (0x4); a null listener is applied too
        // and removes any earlier one from the image.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sceneImage.setOnClickListener(clickListener);
        }
    }
}
