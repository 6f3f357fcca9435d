/*
 * Keeps the order-confirm views in step with an OrderConfirmController and a title string.
 * setController registers a property listener on the controller, so the controller's change events
 * arrive in onFieldChange and become dirty bits; setTitle sets its bit directly. executeBindings
 * snapshots and clears the bits under the lock, recomputes only the values whose masks match,
 * writes them to the button, tool bar and total text, and then runs the tool bar binding. The bits
 * are 0x1 controller replaced, 0x2 tool bar, 0x4 title, 0x8 confirmEnabled, 0x10 totalAmount and
 * 0x20 full invalidation.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.prirofen.sis.app_core.order.OrderConfirmController;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the confirm button, 2 the total text, 3 the tool bar include and 4
        // the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"ui_layout_default_tool_bar"}, new int[] {3},
            new int[] {R.layout.ui_layout_default_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by its id and placed at slot 4.
        sViewsWithIds.put(R.id.id_recycler_view, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, 0 for the controller and 1 for the tool bar, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (UiLayoutDefaultToolBarBinding) bindings[3]
            , (TextView) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag 0x20 alone is enough, since every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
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
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.controller == variableId) {
            setController((OrderConfirmController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setController(@Nullable OrderConfirmController Controller) {
        // Slot 0 moves the listener to the new controller and drops the one on the previous
        // controller; a null controller only removes it.
        updateRegistration(0, Controller);
        this.controller = Controller;
        synchronized(this) {
            // Bit 0x1 is in both the amount mask and the button mask, so a new controller
            // refreshes both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeController((OrderConfirmController) object, fieldId);
            case 1 :
                return onChangeToolBar((UiLayoutDefaultToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeController(OrderConfirmController Controller, int fieldId) {
        // A whole-object notification sets the same bit as replacing the controller, while named
        // properties set narrower bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.confirmEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.totalAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(UiLayoutDefaultToolBarBinding ToolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolBarData = title;
        com.prirofen.sis.app_core.order.OrderConfirmController controller = this.controller;
        java.lang.CharSequence amountTextTextFormatBase = null;
        boolean confirmButtonEnabled = false;

        // Mask 0x39 gathers every bit that needs the controller (0x20, 0x10, 0x8, 0x1), so the
        // title-only flag 0x4 skips this block.
        if ((dirtyFlags & 0x39L) != 0) {

            // For example, a totalAmount event gives flags 0x10, which matches 0x31 but not 0x29,
            // so only the amount text is rebuilt and the button keeps its state.
            if ((dirtyFlags & 0x31L) != 0) {
                if (controller != null) {
                    amountTextTextFormatBase = controller.getTotalAmount();
                }
                // The amount is passed to the format string even when the controller is null, in
                // which case the argument is null.
                amountTextTextFormatBase = HtmlUtils.fromHtml(totalAmountText.getResources().getString(R.string.html_text_order_total_amount, amountTextTextFormatBase));
            }

            // With a null controller the flag stays false, so the button is disabled.
            if ((dirtyFlags & 0x29L) != 0) {
                if (controller != null) {
                    confirmButtonEnabled = controller.isConfirmEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.confirmButton.setEnabled(confirmButtonEnabled);
        }
        // Mask 0x24 is the title bit plus the full bit; the title reaches the tool bar as its
        // data.
        if ((dirtyFlags & 0x24L) != 0) {
            this.toolBarBinding.setData(toolBarData);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.totalAmountText, amountTextTextFormatBase);
        }
        // The tool bar binding runs on every pass, whatever bits were set.
        executeBindingsOn(toolBarBinding);
    }
}
