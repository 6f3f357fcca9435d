/*
 * Binds the settings screen's layout: an included tool bar, an avatar image, four tappable rows,
 * three value texts and a divider. The private constructor takes the view array that mapBindings
 * builds from the two static tables and hands each slot to the superclass. Any of these marks one
 * shared dirty bit and schedules a pass: setting the controller, setting the click listener, or a
 * change the observed controller reports. executeBindings then reapplies the listener to the five
 * clickable views, reads three strings from the controller and runs the included tool bar's
 * bindings.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.settings.SettingsUIController;

/**
 * Slots: 0 root, 1 tool bar include, 2 avatar, 3-9 item texts, 10 divider. The click listener is set
 * on the avatar and the four action rows.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total, so this count must equal the size passed to mapBindings; adding a
        // view to the layout means raising both.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside the root (slot 0) the tool bar layout is included and its binding lands in slot
        // 1, which the constructor casts to UiLayoutDefaultToolBarBinding.
        sIncludes.setIncludes(0, new String[] {"ui_layout_default_tool_bar"}, new int[] {1},
            new int[] {com.prirofen.lib.ui.R.layout.ui_layout_default_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by these ids go into the given slots, and the constructor's casts depend on
        // each number: slot 2 must be the ImageView and slot 10 a plain View.
        sViewsWithIds.put(R.id.id_user_avatar, 2);
        sViewsWithIds.put(R.id.id_btn_user_info, 3);
        sViewsWithIds.put(R.id.id_btn_clean_cache, 4);
        sViewsWithIds.put(R.id.id_btn_about_us, 5);
        sViewsWithIds.put(R.id.id_btn_logout, 6);
        sViewsWithIds.put(R.id.settings_cache_size, 7);
        sViewsWithIds.put(R.id.settings_version, 8);
        sViewsWithIds.put(R.id.settings_nick_name, 9);
        sViewsWithIds.put(R.id.settings_divider, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending from creation; only bit 0x1 is ever
     * tested, so any one change rebinds every view.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observable slot, field 0, which setController fills
        // with the controller.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (UiLayoutDefaultToolBarBinding) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found the root through its tag; clearing it and then calling setRootTag
        // leaves this binding reachable from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first pass sets listeners and texts even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included tool bar keeps its own dirty state, so it is invalidated separately;
        // without this its bindings would not be redone.
        toolBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When nothing local is pending the answer comes from the tool bar, so a pending tool bar
        // keeps the whole binding pending.
        return toolBarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((SettingsUIController) variable);
        }
        else if (BR.listener == variableId || BR.clickListener == variableId) {
            // Two variable ids both store into clickListener and mark the same shared bit.
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable SettingsUIController controller) {
        // The controller notifies its cache size and avatar changes: observe it (field 0).
        updateRegistration(0, controller);
        this.settingsController = controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the controller registered by setController; returning true tells the library
        // a rebind is needed. For example, a cache size change sets bit 0x1, and the next pass
        // rereads all three texts and resets all five listeners.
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
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change made while views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.avatarImage.setOnClickListener(clickListener);
            this.firstItemText.setOnClickListener(clickListener);
            this.secondItemText.setOnClickListener(clickListener);
            this.thirdItemText.setOnClickListener(clickListener);
            this.fourthItemText.setOnClickListener(clickListener);
            // Slots 7-9 show the cache size, the app's version and the user's nick name.
            SettingsUIController controller = settingsController;
            // With no controller the three texts keep whatever they last showed, while the
            // listener, null included, is still applied.
            if (controller != null) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fifthItemText, controller.getCacheSize());
                android.databinding.adapters.TextViewBindingAdapter.setText(this.sixthItemText, controller.getEnvironmentInfo());
                android.databinding.adapters.TextViewBindingAdapter.setText(this.seventhItemText, controller.getNickname());
            }
        }
        // Runs the tool bar's own pending bindings after this layout's, on every pass, whether or
        // not bit 0x1 was set.
        executeBindingsOn(toolBarBinding);
    }
}
