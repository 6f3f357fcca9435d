/*
 * Binds an order-detail screen to an OrderDetailController and a click listener, using a
 * dirty-flag bitmask. Low bits record inputs: 0x1 toolbar, 0x2 controller, 0x4 listener, 0x8 the
 * controller's visible property and 0x10 a full refresh. executeBindings takes a snapshot and
 * clears the mask. From the controller it derives the toolbar label, four button visibilities from
 * the item's state flags, and the action bar's visibility from isVisible and canCancel. Each group
 * is applied only when one of its input bits is set. The controller is registered as an
 * observable, so its property changes come back through onFieldChange as new bits. The included
 * toolbar binding is invalidated, checked and executed together with this one.
 */
package com.github.galnobex.core.order.databinding;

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
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.rral.OrderDetailController;

public class OcActivityOrderDetailBindingImpl extends OcActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 to 5 the tagged views, 6 the included toolbar and 7 the recycler
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar layout included under the root (index 0) is bound into slot 6 as its own
        // UiLayoutDefaultToolBarBinding.
        sIncludes.setIncludes(0, new String[] {"ui_layout_default_tool_bar"}, new int[] {6}, new int[] {R.layout.ui_layout_default_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_recycler_view, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    public OcActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OcActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the ids that onFieldChange handles: 0 for the toolbar and 1 for
        // the controller.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (UiLayoutDefaultToolBarBinding) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[7]
            );
        this.actionBar.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.receiveButton.setTag(null);
        this.payButton.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh bit 0x10 falls inside every group mask used in executeBindings
                // (0x1a, 0x12, 0x14), so every view group is reapplied.
                mDirtyFlags = 0x10L;
        }
        // The nested toolbar has its own dirty state, so it is invalidated separately.
        toolBar.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this whole binding.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setController((OrderDetailController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a listener change re-attaches click handlers
            // without re-reading the controller.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable OrderDetailController Controller) {
        // Registers the controller as observable local field 1, so its property-change callbacks
        // reach onFieldChange. Setting a new controller replaces the earlier registration.
        updateRegistration(1, Controller);
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x2 is in both 0x1a and 0x12, so a new controller recomputes the action bar,
            // label and all button visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((UiLayoutDefaultToolBarBinding) object, fieldId);
            case 1 :
                // Returning true tells the base binding that this field's change should schedule a
                // rebind.
                return onChangeController((OrderDetailController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(UiLayoutDefaultToolBarBinding ToolBar, int fieldId) {
        // Only a whole-object change of the toolbar (BR._all) marks bit 0x1. Other toolbar
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeController(OrderDetailController Controller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;
        OrderDetailController controller = mController;
        java.lang.String controllerLabel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxControllerVisible;
        int cancelButtonVisibility;
        int deleteButtonVisibility;
        int receiveButtonVisibility;
        int payButtonVisibility;

        // Mask 0x1a is controller, visible or full refresh. These are the inputs the visible flag
        // and the action bar depend on.
        long controllerDirtyFlags = dirtyFlags & 0x1aL;
        if (controllerDirtyFlags != 0) {
                if (controller != null) {
                    // read controller.isVisible()
                    androidxDatabindingViewDataBindingSafeUnboxControllerVisible = controller.isVisible();
                }
                else {
                    // A null controller counts as not visible, so the action bar ends up GONE.
                    androidxDatabindingViewDataBindingSafeUnboxControllerVisible = false;
                }
                if (controllerDirtyFlags != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxControllerVisible) {
                            // Bits above 0x10 exist only in this local copy and record which
                            // branch was taken. 0x4000 (visible) is what later allows canCancel to
                            // be queried.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Mask 0x12 is controller or full refresh, so the label and item are re-read only
                // then, not on a visible-only change.
                long itemDirtyFlags = dirtyFlags & 0x12L;
                if (itemDirtyFlags != 0) {
                    OrderItemDTO controllerItem;
                    if (controller != null) {
                        // read controller.getLabel()
                        controllerLabel = controller.getLabel();
                        // read controller.getItem()
                        controllerItem = controller.getItem();
                    }
                    else {
                        // With no controller the item is null and the label stays null, so all
                        // four buttons become GONE and the toolbar gets a null label.
                        controllerItem = null;
                    }
                    boolean controllerItemN;
                    boolean controllerItemP;
                    boolean controllerItemM;
                    boolean controllerItemO;
                    if (controllerItem != null) {
                        controllerItemN = controllerItem.isPendingShip();
                        controllerItemP = controllerItem.isDeliveredOnline();
                        controllerItemM = controllerItem.isUnpaid();
                        controllerItemO = controllerItem.isDelivered();
                    }
                    else {
                        // A null item treats every state flag as false.
                        controllerItemO = false;
                        controllerItemN = false;
                        controllerItemP = false;
                        controllerItemM = false;
                    }
                    if (itemDirtyFlags != 0) {
                        if (controllerItemN) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x12L) != 0) {
                        if (controllerItemP) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x12L) != 0) {
                        if (controllerItemM) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x12L) != 0) {
                        if (controllerItemO) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // Each button is VISIBLE only when its item flag is true. For example, an
                    // unpaid item that is not pending shipment shows pay and hides cancel.
                    receiveButtonVisibility = controllerItemP ? View.VISIBLE : View.GONE;
                    payButtonVisibility = controllerItemM ? View.VISIBLE : View.GONE;
                    cancelButtonVisibility = controllerItemN ? View.VISIBLE : View.GONE;
                    deleteButtonVisibility = controllerItemO ? View.VISIBLE : View.GONE;
                }
                else {
                    // These placeholders (0 is View.VISIBLE) are never written to views, because
                    // the buttons are only updated under mask 0x12, which this branch excludes.
                    deleteButtonVisibility = 0;
                    cancelButtonVisibility = 0;
                    receiveButtonVisibility = 0;
                    payButtonVisibility = 0;
                }
        }
        else {
            // The whole controller group is clean here, and every placeholder set in this branch
            // is skipped by the later apply gates.
            deleteButtonVisibility = 0;
            cancelButtonVisibility = 0;
            receiveButtonVisibility = 0;
            androidxDatabindingViewDataBindingSafeUnboxControllerVisible = false;
            payButtonVisibility = 0;
        }
        boolean controllerCanCancel;
        // canCancel is called only when the controller was visible on this pass, because 0x4000 is
        // set only in that branch.
        if ((dirtyFlags & 0x4000L) != 0 && controller != null) {
            // read controller.canCancel()
            controllerCanCancel = controller.canCancel();
        }
        else {
            controllerCanCancel = false;
        }
        long actionBarDirtyFlags = dirtyFlags & 0x1aL;
        int actionBarVisibleControllerCanCancelVIEWGONEVISIBLE;
        if (actionBarDirtyFlags != 0) {
                // read controller.isVisible() ? controller.canCancel() : false
                if (!androidxDatabindingViewDataBindingSafeUnboxControllerVisible) {
                    controllerCanCancel = false;
                }
                if (actionBarDirtyFlags != 0) {
                    if (controllerCanCancel) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: visible true and canCancel false gives GONE. visible true and canCancel
                // true gives VISIBLE.
                actionBarVisibleControllerCanCancelVIEWGONEVISIBLE = controllerCanCancel ? View.VISIBLE : View.GONE;
        }
        else {
            // This placeholder is never applied, because the action bar is only written under the
            // same 0x1a mask.
            actionBarVisibleControllerCanCancelVIEWGONEVISIBLE = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.actionBar.setVisibility(actionBarVisibleControllerCanCancelVIEWGONEVISIBLE);
        }
        // The label and button visibilities are written together, matching the 0x12 condition
        // under which they were computed.
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolBar.setData(controllerLabel);
            this.cancelButton.setVisibility(cancelButtonVisibility);
            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.receiveButton.setVisibility(receiveButtonVisibility);
            this.payButton.setVisibility(payButtonVisibility);
        }
        // Mask 0x14 is listener or full refresh. All four buttons share one listener, which can
        // tell them apart by the clicked view.
        if ((dirtyFlags & 0x14L) != 0) {
            this.cancelButton.setOnClickListener(clickListener);
            this.deleteButton.setOnClickListener(clickListener);
            this.receiveButton.setOnClickListener(clickListener);
            this.payButton.setOnClickListener(clickListener);
        }
        // Runs the toolbar's pending bindings now, so a label passed to setData above reaches its
        // views in this same pass.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): controller
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): controller.isVisible()
        flag 4 (0x10L): null
        flag 5 (0x20L): controller.getItem().showCancel() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): controller.getItem().showCancel() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): controller.isVisible() ? controller.canCancel() : false ? View.VISIBLE : View.GONE
        flag 8 (0x100L): controller.isVisible() ? controller.canCancel() : false ? View.VISIBLE : View.GONE
        flag 9 (0x200L): controller.getItem().showReceive() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): controller.getItem().showReceive() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): controller.getItem().showPay() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): controller.getItem().showPay() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): controller.isVisible() ? controller.canCancel() : false
        flag 14 (0x4000L): controller.isVisible() ? controller.canCancel() : false
        flag 15 (0x8000L): controller.getItem().showDelete() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): controller.getItem().showDelete() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
