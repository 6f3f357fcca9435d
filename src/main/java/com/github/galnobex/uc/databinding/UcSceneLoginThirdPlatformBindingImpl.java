/*
 * Binds the third-party login scene, where the only bound value is the click listener. The
 * constructor maps the view tree, stores the views and calls invalidateAll. setClickListener sets
 * bit 0x2 and requests a rebind, and when bit 0x2 or the full-refresh bit 0x4 is set,
 * executeBindings gives the login button and the platform button that listener.
 */
package com.github.galnobex.uc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.galnobex.basic.custom.DrawableCenterButton;
import com.github.galnobex.uc.BR;
import com.github.galnobex.uc.R;
import com.github.galnobex.uc.ui.LoginController;

public class UcSceneLoginThirdPlatformBindingImpl extends UcSceneLoginThirdPlatformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The icon, description and privacy text have no bound expression and are found by id into
     * slots 3 to 5; the platform button, the login button and the root fill slots 1, 2 and 0.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.uc_imageview, 3);
        viewIds.put(R.id.uc_textview, 4);
        viewIds.put(R.id.uc_id_tvt_privacy, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits mean 0x1 controller change, 0x2 listener and 0x4 full refresh; invalidateAll in the
     * constructor replaces this starting value.
     */
    private long dirtyFlags = -1L;

    public UcSceneLoginThirdPlatformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the mapped array, for slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private UcSceneLoginThirdPlatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (DrawableCenterButton) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        this.platformButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough to pass executeBindings' only check, mask 0x6.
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
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        } else if (BR.controller == variableId) {
            setController((LoginController) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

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
            // Reads and clears the bits in one locked step, so a listener set during this pass is
            // applied on the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Both buttons receive the same listener, and a null listener removes any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {

                this.loginButton.setOnClickListener(clickListener);
                this.platformButton.setOnClickListener(clickListener);
        }
    }
}
