/*
 * Drives the upgrade dialog from two variables. Both setters store their value, set the same
 * single dirty bit, notify observers and request a rebind, so changing either one reapplies
 * everything. executeBindings then assigns the click listener to both buttons, writes the title
 * and message from the DTO, and shows or hides the later button. Seven views are mapped, with slot
 * numbers that follow the order of sViewsWithIds rather than the base constructor's parameter
 * order.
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
 * Slots: 0 root, 1 dialogBg, 2 dialogMainLay, 3 btnUpdateNow, 4 tvUpgradeTitle, 5 tvUpgradeMessage,
 * 6 btnUpdateLater.
 */
public class DialogUpgradeLayoutBindingImpl extends DialogUpgradeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_bg, 1);
        sViewsWithIds.put(R.id.dialog_main_lay, 2);
        // btnUpdateNow takes slot 3, ahead of the title and message at 4 and 5; the constructor
        // reorders them when calling super.
        sViewsWithIds.put(R.id.id_btn_update_now, 3);
        sViewsWithIds.put(R.id.id_tv_upgrade_title, 4);
        sViewsWithIds.put(R.id.id_tv_upgrade_message, 5);
        sViewsWithIds.put(R.id.id_btn_update_later, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public DialogUpgradeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 through 6; adding a view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUpgradeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] and [5] go to the title and message, [3] to the now button and [6] to the
        // later one, so a change to the slot numbers must be made in both places.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with both variables null: empty title and message, no click
        // handlers, and the later button visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for every binding here, so invalidation rewrites all views.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views do not yet reflect the latest variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted; a value of the wrong type fails at the cast, and any other id
        // returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.upGradle == variableId) {
            setUpGradle((com.prirofen.sis.app_core.dialog.UpGradleDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Shares bit 0x1 with setUpGradle, so a listener change also rewrites the texts and
            // the visibility.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told before the views change, which happens only on the next pass.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setUpGradle(@Nullable com.prirofen.sis.app_core.dialog.UpGradleDTO upGradle) {
        this.mUpGradle = upGradle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.upGradle, then schedules the pass that reads the new DTO.
        notifyPropertyChanged(BR.upGradle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The DTO is not observed, so changes inside it show only after setUpGradle or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bit before applying values lets a setter called during the pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null listener removes the click handlers from both buttons.
            this.btnUpdateNow.setOnClickListener(mClickListener);
            this.btnUpdateLater.setOnClickListener(mClickListener);
            // upGradle.title() / message(); the "later" button only when the upgrade is not forced
            com.prirofen.sis.app_core.dialog.UpGradleDTO upGradle = mUpGradle;
            // A null DTO gives null text, which TextView shows as empty.
            this.tvUpgradeTitle.setText(upGradle == null ? null : upGradle.title());
            this.tvUpgradeMessage.setText(upGradle == null ? null : upGradle.message());
            // With forceUpdate() true this gives GONE and with false VISIBLE; a null DTO also
            // gives VISIBLE, because the && stops before forceUpdate() is called.
            this.btnUpdateLater.setVisibility(upGradle != null && upGradle.forceUpdate() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
