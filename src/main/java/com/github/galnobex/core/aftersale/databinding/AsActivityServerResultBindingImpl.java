/*
 * Binds the server result screen to a server UI controller. The constructor maps five slots (root,
 * list, action container, negative button, positive button) and exposes every one except the
 * container. The controller is observed in slot 0, so its property changes, like setter calls, set
 * the single dirty bit and schedule executeBindings. That pass shows or hides the two buttons from
 * the controller's visibility flags, copies their labels when a controller is present and attaches
 * the shared listener to both.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;
import com.github.galnobex.core.aftersale.ServerRequestUiController;

public class AsActivityServerResultBindingImpl extends AsActivityServerResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_recycler_view, 1);
        // The action container takes slot 2 in the mapping but is not exposed as a field.
        sViewsWithIds.put(R.id.as_layout_actions, 2);
        sViewsWithIds.put(R.id.id_btn_negative, 3);
        sViewsWithIds.put(R.id.id_btn_positive, 4);
    }

    public AsActivityServerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AsActivityServerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is skipped here: slot 3 becomes the negative button and slot 4 the positive
        // button.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setServerController((ServerRequestUiController) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setServerController(@Nullable ServerRequestUiController serverController) {
        // The previous controller is unregistered and the new one registered before the field is
        // stored; null only unregisters.
        updateRegistration(0, serverController);
        this.mServerController = serverController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of an observed variable rebinds the whole row.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ServerRequestUiController serverController = mServerController;
        OnClickListener clickListener = mClickListener;
        // A missing controller counts as both actions invisible. With a null controller both
        // buttons are GONE; if first is true and second is false, positive is VISIBLE and negative
        // is GONE.
        boolean first = serverController != null && serverController.isFirstActionVisible();
        boolean second = serverController != null && serverController.isSecondActionVisible();
        // GONE, not INVISIBLE, so a hidden button takes up no layout space.
        idBtnPositive.setVisibility(first ? View.VISIBLE : View.GONE);
        idBtnNegative.setVisibility(second ? View.VISIBLE : View.GONE);
        // Without a controller the labels are left as they were; both buttons are hidden in that
        // case.
        if (serverController != null) {
            idBtnPositive.setText(serverController.firstActionText());
            idBtnNegative.setText(serverController.secondActionText());
        }
        // A null listener removes any listener set earlier.
        idBtnPositive.setOnClickListener(clickListener);
        idBtnNegative.setOnClickListener(clickListener);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
