/*
 * Binds the user info screen: four TextViews found by id act as rows, each getting the same click
 * listener, and three of them show values read from the controller. Setting the controller
 * registers it as observed field 0. Its change notices and both setters mark the single dirty bit
 * and schedule a pass. executeBindings takes and clears that bit under the lock, then reapplies
 * listeners and texts together.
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
 * Slots: 0 root, 1 btnUserAvatar, 2 btnUserNickChange, 3 btnUserSexChange, 4 btnUserBirthdayChange.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4 in row order, and the constructor casts each slot to TextView in
        // that same order.
        sViewsWithIds.put(R.id.id_btn_user_avatar, 1);
        sViewsWithIds.put(R.id.id_btn_user_nick_change, 2);
        sViewsWithIds.put(R.id.id_btn_user_sex_change, 3);
        sViewsWithIds.put(R.id.id_btn_user_birthday_change, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, number 0, reserved for the controller.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id fails in the cast.
        if (BR.controller == variableId) {
            setController((com.prirofen.sis.app_core.user.UserInfoUIController) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable com.prirofen.sis.app_core.user.UserInfoUIController controller) {
        // The controller notifies its nick name, sex, birthday and avatar changes: observe it (field 0).
        updateRegistration(0, controller);
        this.mController = controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        // The listener shares bit 0x1 with the controller, so changing it also makes the next pass
        // reread the three texts.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the controller. A change it reports sets bit 0x1 and returns true so the
        // library schedules a pass; a nickname change, for example, leads to all four listeners
        // and three texts being set again.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a change arriving during the pass sets
        // a new bit rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The avatar row only gets the listener; no text is bound to it.
            this.btnUserAvatar.setOnClickListener(mListener);
            this.btnUserNickChange.setOnClickListener(mListener);
            this.btnUserSexChange.setOnClickListener(mListener);
            this.btnUserBirthdayChange.setOnClickListener(mListener);
            // Each row shows the user's current value.
            com.prirofen.sis.app_core.user.UserInfoUIController controller = mController;
            // With a null controller the texts are left as they were, while the listener is still
            // applied.
            if (controller != null) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.btnUserNickChange, controller.getNickName());
                android.databinding.adapters.TextViewBindingAdapter.setText(this.btnUserSexChange, controller.getSex());
                android.databinding.adapters.TextViewBindingAdapter.setText(this.btnUserBirthdayChange, controller.getBirthday());
            }
        }
    }
}
