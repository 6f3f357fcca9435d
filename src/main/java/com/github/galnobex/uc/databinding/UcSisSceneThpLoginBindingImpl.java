/*
 * Binds the third-party login scene to a click listener and a LoginController. Setters store the
 * value, OR a bit into dirtyFlags and request a rebind. executeBindings later swaps the flags to
 * zero under the lock and applies only the parts whose bits were set: 0x1 means the controller
 * changed, 0x2 the click listener, and 0x4 a full refresh. The controller is also observed through
 * updateRegistration, so its own change notifications reach onFieldChange and mark bit 0x1 again.
 */
package com.github.galnobex.uc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.galnobex.uc.BR;
import com.github.galnobex.uc.R;

public class UcSisSceneThpLoginBindingImpl extends UcSisSceneThpLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the privacy text view's id to slot 4 of the bindings array, so mapBindings returns
        // that view even though no expression binds it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uc_id_tvt_privacy, 4);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which still
     * rebinds both the listeners and the icon.
     */
    private long dirtyFlags = -1L;

    public UcSisSceneThpLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: slot 0 is the root layout, slot 4 the privacy text, and slots
        // 1 to 3 hold an ImageView, a DrawableCenterButton and a Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UcSisSceneThpLoginBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base class there is one observed field slot, which setController fills
        // at id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.github.galnobex.basic.custom.DrawableCenterButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.loginButton.setTag(null);
        this.platformButton.setTag(null);
        this.platformIcon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views reflect the null listener and null controller
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this binding does not own the variable;
        // a value of the wrong type fails on the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.controller == variableId) {
            setController((com.github.galnobex.uc.ui.LoginController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable com.github.galnobex.uc.ui.LoginController Controller) {
        // Registering before storing moves observation from any previous controller to this one,
        // so only the current controller's changes lead to a rebind.
        updateRegistration(0, Controller);
        this.controller = Controller;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeController((com.github.galnobex.uc.ui.LoginController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeController(com.github.galnobex.uc.ui.LoginController Controller, int fieldId) {
        // Only a whole-object change marks the icon dirty; a change to any single property returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ControllerIcon = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.github.galnobex.uc.ui.LoginController controller = this.controller;
        android.graphics.drawable.Drawable platformIconControllerGetIconRootAndroidDrawableDrawableFromAttr = null;

        // 0x5 covers controller changes and full refreshes; for example after setClickListener
        // alone the flags are 0x2, so this block and the drawable step are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null controller the icon id stays 0 and no drawable is loaded.
                if (controller != null) {
                    // read Controller.getLogoRes()
                    ControllerIcon = controller.getLogoRes();
                }


                // load the icon drawable with the root view's context
                if (ControllerIcon != 0)
                platformIconControllerGetIconRootAndroidDrawableDrawableFromAttr = android.support.v4.content.ContextCompat.getDrawable(getRoot().getContext(),
                    ControllerIcon);
        }
        // 0x6 covers listener changes and full refreshes; both buttons get the same listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loginButton.setOnClickListener(clickListener);
            this.platformButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null drawable clears the image, so switching to a controller without a logo
            // removes the old icon.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.platformIcon, platformIconControllerGetIconRootAndroidDrawableDrawableFromAttr);
        }
    }

}
