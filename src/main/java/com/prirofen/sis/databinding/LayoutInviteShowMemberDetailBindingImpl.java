/*
 * Fills the two count labels of the invite member detail layout from an InviteShowUIController.
 * setData stores the controller, sets dirty bit 0x1 under the object lock, notifies BR.data
 * observers and requests a rebind. executeBindings then takes and clears the flags and, if the bit
 * is set and data is non-null, formats each count into a string resource and sets it on its text
 * view. No ids are mapped, so mapBindings fills all three slots from views tagged for binding.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.share.InviteShowUIController;

/**
 * Slots: 0 root, 1 invited count, 2 remaining count, both read from the InviteShowUIController data.
 */
public class LayoutInviteShowMemberDetailBindingImpl extends LayoutInviteShowMemberDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutInviteShowMemberDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, invitedText and remainingText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInviteShowMemberDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two text views carry bindings, so their tags are cleared just like the root's.
        this.invitedText.setTag(null);
        this.remainingText.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty bit, but nothing is written to the labels until data is
        // non-null.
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
        // Returns true only for BR.data; a value of another type passed for that id fails the
        // cast.
        if (BR.data == variableId) {
            setData((InviteShowUIController) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable InviteShowUIController Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both labels use the same controller, even if setData runs
        // meanwhile.
        InviteShowUIController data = this.data;
        // With null data the labels keep whatever text they had. The dirty bit is still cleared,
        // so setting data later triggers a new pass.
        if ((dirtyFlags & 0x1L) != 0 && data != null) {
            // Each count fills the format placeholder of its string resource: an invited count of
            // 3, for example, is substituted into lab_txt_invited_count. The resources come from
            // the view itself.
            TextViewBindingAdapter.setText(this.invitedText, invitedText.getResources().getString(R.string.lab_txt_invited_count, data.getInvitedCount()));
            TextViewBindingAdapter.setText(this.remainingText, remainingText.getResources().getString(R.string.lab_txt_invite_remaining, data.getRemainingCount()));
        }
    }
    // bit set of bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
