/*
 * Binds a payment-method chooser to an observable OrderPayUIController and a click listener.
 * Setting the controller registers it as local field 0, so its property changes arrive in
 * onFieldChange and set per-property dirty bits. executeBindings then reads only the controller
 * values those bits call for, and updates the three check views, the balance views' enabled state
 * and the balance text. One click listener is attached to all six clickable views. Bit 0x80
 * (invalidate all) is part of each mask tested against the stored flags, so a full invalidation
 * refreshes everything.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.github.galnobex.core.order.BR;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.pay.OrderPayUIController;

public class OcLayoutOrderPayMethodBindingImpl extends OcLayoutOrderPayMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two id-only views are mapped at indexes 7 and 8, after the bound views at 0 to 6,
        // which is why nine bindings are requested below.
        sViewsWithIds.put(R.id.at_textview31, 7);
        sViewsWithIds.put(R.id.at_textview30, 8);
    }
    // bits: 0x1 controller, 0x2 clickListener, 0x4..0x40 controller properties,
    // 0x80 invalidate all, 0x100/0x200 balance unusable/usable
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public OcLayoutOrderPayMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OcLayoutOrderPayMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0, which setController uses to observe the controller.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Checks up front that a binding component was given, because the selected-state calls in
        // executeBindings go through mBindingComponent.getImageBinder().
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        this.balanceCheckView.setTag(null);
        this.thirdMethodCheckView.setTag(null);
        this.secondMethodCheckView.setTag(null);
        this.balanceView.setTag(null);
        this.thirdMethodView.setTag(null);
        this.secondMethodView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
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
            if (BR.clickListener == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (BR.data == variableId) {
                setController((OrderPayUIController) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }


    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable OrderPayUIController controller) {
        // updateRegistration on slot 0 stops listening to any previous controller and starts
        // listening to this one, so only the current controller's changes reach
        // onControllerFieldChanged.
        updateRegistration(0, controller);
        this.controller = controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onControllerFieldChanged((OrderPayUIController) object, fieldId);
        }
        return false;
    }
    /**
     * Each controller property maps to its own bit; for example, a balanceSelected change sets
     * 0x10 and later redraws only the balance check view, and BR._all sets 0x1 as if the
     * controller itself had been replaced. Returning true lets the framework schedule a rebind.
     */
    private boolean onControllerFieldChanged(OrderPayUIController Controller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.balanceEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.availableBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.balanceSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.secondMethodSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.thirdMethodSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        OrderPayUIController controller = this.controller;
        boolean secondMethodSelected;
        boolean thirdMethodSelected;
        boolean balanceSelected;
        boolean balanceEnabled;

        // 0xfd is every stored bit except the listener bit 0x2, so a listener-only change reads
        // nothing from the controller.
        if ((dirtyFlags & 0xfdL) != 0) {
            // Each selection flag is read only when its property bit, the controller bit or
            // invalidate-all is set; for example, 0xa1 is 0x80, 0x20 and 0x1 for isPayMode1, while
            // isPayMode2 uses 0xc1 and isPayMode4 uses 0x91.
            if ((dirtyFlags & 0xa1L) != 0 && controller != null) {
                secondMethodSelected = controller.isPayMode1();
            }
            else {
                secondMethodSelected = false;
            }
            if ((dirtyFlags & 0xc1L) != 0 && controller != null) {
                thirdMethodSelected = controller.isPayMode2();
            }
            else {
                thirdMethodSelected = false;
            }
            if ((dirtyFlags & 0x91L) != 0 && controller != null) {
                balanceSelected = controller.isPayMode4();
            }
            else {
                balanceSelected = false;
            }
            // 0x8d means enabled state (0x4), available balance (0x8), the controller or
            // invalidate-all. The result records 0x200 when isSufficient is true and 0x100
            // otherwise, including for a null controller, and that bit chooses which balance
            // string is formatted next.
            if ((dirtyFlags & 0x8dL) != 0) {
                balanceEnabled = (controller != null) ? controller.isSufficient() : false;
                if (balanceEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            else {
                balanceEnabled = false;
            }
        }
        else {
            balanceEnabled = false;
            balanceSelected = false;
            thirdMethodSelected = false;
            secondMethodSelected = false;
        }

        String unusableBalanceText = null;
        String usableBalanceText = null;
        // Only the string whose bit was just set is formatted, with the controller's amount text
        // as its argument; for example, isSufficient true sets 0x200 and selects
        // oc_str_pay_available_balance.
        if ((dirtyFlags & 0x300L) != 0) {
            String availableBalance = (controller != null) ? controller.getAmountText() : null;
            unusableBalanceText = (dirtyFlags & 0x100L) != 0
                    ? this.balanceView.getResources().getString(R.string.oc_str_pay_available_balance_un_use, availableBalance)
                    : null;
            usableBalanceText = (dirtyFlags & 0x200L) != 0
                    ? this.balanceView.getResources().getString(R.string.oc_str_pay_available_balance, availableBalance)
                    : null;
        }
        Spanned balanceInfo = null;
        if ((dirtyFlags & 0x8dL) != 0) {
            // The usable text is parsed when the balance is enabled, and the unusable text
            // otherwise.
            balanceInfo = HtmlUtils.fromHtml(!balanceEnabled ? unusableBalanceText : usableBalanceText);
        }

        // 0x85 omits the available-balance bit 0x8, so an amount change alone updates the text but
        // does not reapply the enabled state.
        if ((dirtyFlags & 0x85L) != 0) {
            this.balanceCheckView.setEnabled(balanceEnabled);
            this.balanceView.setEnabled(balanceEnabled);
        }
        // 0x82 is the listener bit or invalidate-all; replacing the controller never reattaches
        // the listeners.
        if ((dirtyFlags & 0x82L) != 0) {
            this.balanceCheckView.setOnClickListener(clickListener);
            this.thirdMethodCheckView.setOnClickListener(clickListener);
            this.secondMethodCheckView.setOnClickListener(clickListener);
            this.balanceView.setOnClickListener(clickListener);
            this.thirdMethodView.setOnClickListener(clickListener);
            this.secondMethodView.setOnClickListener(clickListener);
        }
        // Each check view's selected look is set through the binding component's ImageBinder,
        // using the same mask that decided whether its flag was read.
        if ((dirtyFlags & 0x91L) != 0) {

            mBindingComponent.getImageBinder().setSelectedState(this.balanceCheckView, balanceSelected);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            mBindingComponent.getImageBinder().setSelectedState(this.thirdMethodCheckView, thirdMethodSelected);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            mBindingComponent.getImageBinder().setSelectedState(this.secondMethodCheckView, secondMethodSelected);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            TextViewBindingAdapter.setText(this.balanceView, balanceInfo);
        }
    }
}
