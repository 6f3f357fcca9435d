/*
 * Concrete binding for fragment_user_page that pushes two variables into the views. mapBindings
 * fills 23 slots from the id table; the constructor hands slots 1 to 18 to the parent's public
 * fields and keeps the root and four text views, slots 19 to 22, privately. setController,
 * setClickListener and setVariable store a value, set dirty bit 0x1 and request a pass;
 * executeBindings takes and clears the flags under the lock and, if that bit was set, gives all
 * eighteen public views the current listener and, when a controller is present, writes its four
 * texts. Both variables share one bit, so changing either reapplies everything.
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
 * Slots: 0 root, 1 imUserAvatar, 2 imUserScan, 3 btnUserSettings, 4 btnMyGlod, 5 btnCheckAll, 6 btnOrderUnPay, 7 btnOrderUnRecieve, 8 btnOrderDone, 9 btnOrderServe, 10 btnUserAddress, 11 btnUserFollow, 12 btnUserInvite, 13 btnGoToInvite, 14 btnInviteMainUser, 15 btnUserSaleServer, 16 btnUserSaleServer1, 17 btnUserStore, 18 btnUserStore1, 19-22 nick name, member label, coins and invite hint (texts of the controller).
 */
public class FragmentUserPageBindingImpl extends FragmentUserPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot mapBindings fills for that id, and must equal the index cast for
        // that view in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_im_user_avatar, 1);
        sViewsWithIds.put(R.id.id_im_user_scan, 2);
        sViewsWithIds.put(R.id.id_btn_user_settings, 3);
        sViewsWithIds.put(R.id.id_btn_my_glod, 4);
        sViewsWithIds.put(R.id.id_btn_check_all, 5);
        sViewsWithIds.put(R.id.id_btn_order_un_pay, 6);
        sViewsWithIds.put(R.id.id_btn_order_un_recieve, 7);
        sViewsWithIds.put(R.id.id_btn_order_done, 8);
        sViewsWithIds.put(R.id.id_btn_order_serve, 9);
        sViewsWithIds.put(R.id.id_btn_user_address, 10);
        sViewsWithIds.put(R.id.id_btn_user_follow, 11);
        sViewsWithIds.put(R.id.id_btn_user_invite, 12);
        sViewsWithIds.put(R.id.id_btn_go_to_invite, 13);
        sViewsWithIds.put(R.id.id_btn_invite_main_user, 14);
        sViewsWithIds.put(R.id.id_btn_user_sale_server, 15);
        sViewsWithIds.put(R.id.id_btn_user_sale_server1, 16);
        sViewsWithIds.put(R.id.id_btn_user_store, 17);
        sViewsWithIds.put(R.id.id_btn_user_store1, 18);
        // Slots 19 to 22 have no public field; only this class holds them, as targets for the
        // controller's texts.
        sViewsWithIds.put(R.id.id_tv_user_nick_name, 19);
        sViewsWithIds.put(R.id.id_tv_user_member_label, 20);
        sViewsWithIds.put(R.id.id_tv_user_coin_count, 21);
        sViewsWithIds.put(R.id.id_tv_user_invite_hint, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // what the page shows of the controller: nick name, member label, coins, invite hint
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentUserPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: root, eighteen public views and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentUserPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 18 go to the parent in its parameter order; a slot whose view is not a
        // TextView fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's marker tag now that mapping has read it.
        this.mboundView0.setTag(null);
        // These four views receive the controller's text in executeBindings.
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView22 = (android.widget.TextView) bindings[22];
        setRootTag(root);
        // The first pass runs with both variables still null: listeners are set to null and the
        // texts are left as the layout set them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with 0x1, the only bit executeBindings tests, so the next
                // pass redoes every assignment.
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
        // Dispatch by variable id; a value of the wrong type throws ClassCastException in the
        // cast.
        if (BR.controller == variableId) {
            setController((com.prirofen.sis.app_core.user.UserPageUIController) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An id this layout does not declare leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable com.prirofen.sis.app_core.user.UserPageUIController controller) {
        // The field is written before the flag so the pass this call requests reads the new
        // controller.
        this.mController = controller;
        synchronized(this) {
            // Both variables use bit 0x1, so either setter causes the full pass: eighteen
            // listeners and four texts.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the controller property changed.
        notifyPropertyChanged(BR.controller);
        // Schedules executeBindings rather than running it now; several setter calls before the
        // pass are handled by one pass.
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property change notice for clickListener, matching the one for controller.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under one lock means a setter that runs after this block sets the
        // bit again and is handled by the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setClickListener(l) the copy is 0x1, 0x1 & 0x1 is nonzero, so all
        // eighteen views get l; with flags already 0 the pass does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // A null mClickListener removes the handler from each view.
            this.imUserAvatar.setOnClickListener(mClickListener);
            this.imUserScan.setOnClickListener(mClickListener);
            this.btnUserSettings.setOnClickListener(mClickListener);
            this.btnMyGlod.setOnClickListener(mClickListener);
            this.btnCheckAll.setOnClickListener(mClickListener);
            this.btnOrderUnPay.setOnClickListener(mClickListener);
            this.btnOrderUnRecieve.setOnClickListener(mClickListener);
            this.btnOrderDone.setOnClickListener(mClickListener);
            this.btnOrderServe.setOnClickListener(mClickListener);
            this.btnUserAddress.setOnClickListener(mClickListener);
            this.btnUserFollow.setOnClickListener(mClickListener);
            this.btnUserInvite.setOnClickListener(mClickListener);
            this.btnGoToInvite.setOnClickListener(mClickListener);
            this.btnInviteMainUser.setOnClickListener(mClickListener);
            this.btnUserSaleServer.setOnClickListener(mClickListener);
            this.btnUserSaleServer1.setOnClickListener(mClickListener);
            this.btnUserStore.setOnClickListener(mClickListener);
            this.btnUserStore1.setOnClickListener(mClickListener);
            // Copied to a local so the null test and the four reads use the same object.
            com.prirofen.sis.app_core.user.UserPageUIController controller = mController;
            // With no controller, the four text views keep their previous text; they are not
            // cleared.
            if (controller != null) {
                // The adapter leaves the TextView alone when the new text equals the current one.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, controller.getNickName());
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, controller.getMemberLabel());
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, controller.getCoinCountText());
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, controller.getInviteHint());
            }
        }
    }
}
