/*
 * Keeps the mobile login scene's views in step with a LoginController and a click listener.
 * Setting the controller registers this binding as its observer, and each property change the
 * controller reports becomes one bit of dirtyFlags that names the views to refresh.
 * executeBindings runs after requestRebind, takes the bits, re-reads from the controller only the
 * values whose bits are set, then writes only those views. invalidateAll sets bit 0x200, which
 * every mask includes, so the first pass fills every view.
 */
package com.github.galnobex.uc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.galnobex.uc.BR;
import com.github.galnobex.uc.R;
import com.github.galnobex.uc.ui.LoginController;

public class UcSceneLoginSceneMobileBindingImpl extends UcSceneLoginSceneMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 6 to 8 hold views that have no bound expression and are found by id; the bound
        // views and the root reach slots 0 to 5 without an entry here.
        viewIds.put(R.id.uc_id_tvt_privacy, 6);
        viewIds.put(R.id.uc_divier_line, 7);
        viewIds.put(R.id.uc_divier_line2, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits are 0x1 controller replaced or fully changed, 0x2 listener, 0x4 login label, 0x8 submit
     * enabled, 0x10 request label, 0x20 mobile, 0x40 verify code, 0x80 send-code enabled, 0x100
     * code text and 0x200 full refresh.
     */
    private long dirtyFlags = -1L;

    public UcSceneLoginSceneMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private UcSceneLoginSceneMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field id 0, holds the controller registration made in
        // setController.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (View) bindings[7]
                , (View) bindings[8]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (Button) bindings[2]
                , (Button) bindings[5]
                , (TextView) bindings[6]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.submitButton.setTag(null);
        this.sendCodeButton.setTag(null);
        setRootTag(root);
        // Requests a first pass that fills every view; with no controller set, the texts become
        // null and both buttons are disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone passes every mask in executeBindings.
            dirtyFlags = 0x200L;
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
        // Ids this layout doesn't declare return false; a value of the wrong type for a known id
        // fails the cast.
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
        // Moves the slot-0 observer from the old controller to the new one, so changes from a
        // replaced controller stop reaching onChangeController; null only drops the old
        // registration.
        updateRegistration(0, controller);
        this.controller = controller;
        synchronized (this) {
            // 0x1 is in every controller mask, so all seven controller-derived values are re-read
            // on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeController((LoginController) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each reported property id to its own bit so that only its view is refreshed, while _all
     * falls back to 0x1 and refreshes every controller-driven view. Unrecognised ids return false
     * and cause no rebind.
     */
    private boolean onChangeController(LoginController controller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.loginLabelRes) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.submitEnabled) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.requestLabelRes) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.mobile) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.verifyCode) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.sendCodeEnabled) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.codeText) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change made while views are
            // written sets fresh bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleRes = 0;
        int submitTextRes = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        String submitText = null;
        boolean submitEnabled = false;
        String title = null;
        String phone = null;
        LoginController controller = this.controller;
        boolean sendCodeEnabled = false;
        String code = null;
        String sendCodeText = null;

        // 0x1 marks the controller itself, 0x2 the click listener, 0x4..0x100 single controller properties
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each mask is one property bit plus 0x1 and 0x200; 0x209 is a submit-enabled change,
            // a new controller or a full refresh.
            if ((dirtyFlags & 0x209L) != 0) {
                    if (controller != null) {
                        submitEnabled = controller.isSubmitEnabled();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (controller != null) {
                        titleRes = controller.getLoginLabelRes();
                    }
                    // With a null controller titleRes stays 0, so the lookup is skipped and the
                    // title is cleared.
                    if (titleRes != 0) {
                        title = getRoot().getContext().getString(titleRes);
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (controller != null) {
                        phone = controller.getMobile();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (controller != null) {
                        sendCodeText = controller.getCodeText();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (controller != null) {
                        submitTextRes = controller.getRequestLabelRes();
                    }
                    // A zero resource id, which includes the null-controller case, skips the
                    // lookup and leaves the button text null.
                    if (submitTextRes != 0) {
                        submitText = getRoot().getContext().getString(submitTextRes);
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                    if (controller != null) {
                        sendCodeEnabled = controller.isSendCodeEnabled();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    if (controller != null) {
                        code = controller.getVerifyCode();
                    }
            }
        }
        // All values are read before any view is written, and each write uses the same mask as its
        // read, so no view gets a value that was not re-read.
        if ((dirtyFlags & 0x205L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                TextViewBindingAdapter.setText(this.codeInput, code);
        }
        if ((dirtyFlags & 0x209L) != 0) {
                this.submitButton.setEnabled(submitEnabled);
        }
        // A null listener is written too, removing any earlier one from both buttons.
        if ((dirtyFlags & 0x202L) != 0) {
                this.submitButton.setOnClickListener(clickListener);
                this.sendCodeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
                TextViewBindingAdapter.setText(this.submitButton, submitText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                this.sendCodeButton.setEnabled(sendCodeEnabled);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeText);
        }
    }
}
