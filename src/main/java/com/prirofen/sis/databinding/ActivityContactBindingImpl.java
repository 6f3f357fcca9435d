/*
 * Binds a ContactUIController and a click listener to the contact layout, with the default tool
 * bar included in slot 3. updateRegistration puts the controller in observable slot 0, and
 * onFieldChange treats slot 1 as the toolbar; property changes from both become dirty bits. The
 * setters also set bits and request a rebind. executeBindings takes a snapshot of the bits and
 * updates only the views whose masks match. Bits: 0x1 controller replaced, 0x2 toolbar changed,
 * 0x4 listener, 0x8 commitCount, 0x10 commitEnabled, 0x20 full pass.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.prirofen.lib.ui.databinding.UiLayoutDefaultToolBarBinding;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.share.ContactUIController;
import com.prirofen.sis.app_core.user.view.EasySideBar;

public class ActivityContactBindingImpl extends ActivityContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"ui_layout_default_tool_bar"},
                new int[]{3}, new int[]{R.layout.ui_layout_default_tool_bar});
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.id_recycler_view, 4);
        sViewsWithIds.put(R.id.id_easy_side_bar, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1;

    public ActivityContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (EasySideBar) bindings[5]
                , (RecyclerView) bindings[4]
                , (UiLayoutDefaultToolBarBinding) bindings[3]
        );
        // Throws during construction if the DataBindingComponent has no ImageBinder, which
        // executeBindings needs through getImageBinder().
        this.ensureBindingComponentIsNotNull(com.prirofen.lib.ui.adapter.ImageBinder.class);
        this.commitText.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings (0x39, 0x29, 0x31, 0x24, 0x20),
            // so the full pass updates everything.
            mDirtyFlags = 0x20L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.uiController == variableId) {
            setUiController((ContactUIController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setUiController(@Nullable ContactUIController UiController) {
        // Moves observation from the previous controller to the new one. A null argument only
        // removes the old registration.
        updateRegistration(0, UiController);
        this.uiController = UiController;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiController);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onUiControllerChanged((ContactUIController) object, fieldId);
            }
            case 1: {
                return onToolBarChanged((UiLayoutDefaultToolBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onUiControllerChanged(ContactUIController uiController, int fieldId) {
        // BR._all sets 0x1, which both value masks include (0x29 and 0x31), so the count and the
        // enabled state are both recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.commitCount) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.commitEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolBarChanged(UiLayoutDefaultToolBarBinding toolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.prirofen.sis.app_core.share.ContactUIController uiController = this.uiController;
        android.text.Spanned stringRValueStringRStringContactStringShareBtnC = null;
        int uiControllerCommitCount = 0;
        boolean uiControllerState = false;

        // 0x39 is 0x1, 0x8, 0x10 and 0x20 combined, which covers anything that changes a value
        // read from the controller. For example, a commitCount change sets 0x8: 0x8 & 0x29 is
        // non-zero, so the text is rebuilt, while 0x8 & 0x31 is 0, so the enabled state is left
        // alone.
        if ((dirtyFlags & 0x39L) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                if (uiController != null) {
                    uiControllerCommitCount = uiController.getCommitCount();
                }


                // With a null controller the count stays 0 and is still formatted.
                // HtmlUtils.fromHtml turns the formatted resource into a Spanned.
                stringRValueStringRStringContactStringShareBtnC = HtmlUtils.fromHtml(commitText.getResources().getString(R.string.html_share_btn_commit, uiControllerCommitCount));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (uiController != null) {
                    uiControllerState = uiController.isCommitEnabled();
                }
            }
        }
        // 0x24 means the listener changed or a full pass is running. Both texts get the same
        // listener.
        if ((dirtyFlags & 0x24L) != 0) {

            this.commitText.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commitText, stringRValueStringRStringContactStringShareBtnC);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // commitText's enabled state goes through ImageBinder.bindEnabled, while confirmButton
            // gets setEnabled directly, both with the same value.
            this.mBindingComponent.getImageBinder().bindEnabled(this.commitText, uiControllerState);
            this.confirmButton.setEnabled(uiControllerState);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The toolbar title is a fixed string resource, so it is set only on the full pass.
            this.toolBar.setData(getRoot().getResources().getString(R.string.lab_buy_now));
        }
        // The toolbar runs last, so its title from the full pass applies in this same pass.
        executeBindingsOn(toolBar);
    }
}
