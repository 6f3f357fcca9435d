/*
 * Binds the user main page: a ConstraintLayout root with two included layouts (an order summary
 * and an operations panel), plus text and image views. These views are filled from a
 * UserPageUIController and wired to one click listener. The controller is registered as observed
 * field 0, so its property events reach onFieldChange and raise dirty bits; setClickListener and
 * invalidateAll raise other bits. executeBindings turns those bits into view writes, loads the
 * avatar through the component's ImageBinder, and ends by running the pending bindings of both
 * includes. hasPendingBindings and invalidateAll also reach into the two included bindings.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.adapter.ImageBinder;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.user.UserOrderControllerDTO;
import com.prirofen.sis.app_core.user.UserPageUIController;
import com.prirofen.sis.app_core.user.view.ShapeOvalViewGroup;
import com.prirofen.sis.app_core.utils.UserManager;

public class LayoutUserGlobleMainFragmentBindingImpl extends LayoutUserGlobleMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots. The root (slot 0) contains the two included layouts, which take slots 11
        // and 12 and are inflated from the two named layouts in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"recycler_item_user_order", "layout_include_user_operations"},
            new int[] {11, 12},
            new int[] {R.layout.recycler_item_user_order,
                R.layout.layout_include_user_operations});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 13 to 19, while slots 1 to 10 are found by binding tag.
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.textView5, 15);
        sViewsWithIds.put(R.id.frameLayout2, 16);
        sViewsWithIds.put(R.id.shapeOvalViewGroup, 17);
        sViewsWithIds.put(R.id.textView6, 18);
        sViewsWithIds.put(R.id.imageView, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutUserGlobleMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutUserGlobleMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: field 0 is the controller, 1 the operations include and 2 the order
        // include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (View) bindings[16]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[19]
            , (ImageView) bindings[13]
            , (RecyclerItemUserOrderBinding) bindings[11]
            , (LayoutIncludeUserOperationsBinding) bindings[12]
            , (ShapeOvalViewGroup) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (ImageView) bindings[18]
            , (TextView) bindings[6]
            );
        // executeBindings calls getImageBinder on the binding component, so construction fails
        // here if none was supplied.
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        this.customer6WaitingPayOrderCountView.setTag(null);
        this.customerCenterView6.setTag(null);
        this.customerCenterView7.setTag(null);
        this.customerIncomeTodayView.setTag(null);
        this.customerIcon10.setTag(null);
        this.invitefriendBoard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.customerNameView.setTag(null);
        this.rvRightTopbar.setTag(null);
        this.rvLeftTopbar.setTag(null);
        this.userSystemShareInviteTitleTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit for the resource-based titles. Every mask in executeBindings
                // includes it, so one pass after this call writes every bound view.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, because their own flags drive what
        // executeBindingsOn writes inside them.
        userSystemIncludeUserOrder.invalidateAll();
        userSystemOperations.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since this binding runs their
        // bindings at the end of its own pass.
        if (userSystemIncludeUserOrder.hasPendingBindings()) {
            return true;
        }
        if (userSystemOperations.hasPendingBindings()) {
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
        else if (BR.item == variableId) {
            // BR.item is mapped to the controller; a value of another type fails the cast with
            // ClassCastException.
            setController((UserPageUIController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable UserPageUIController Controller) {
        // Registering the controller as field 0 replaces the listener on any earlier controller,
        // so events from a previously set controller stop raising bits.
        updateRegistration(0, Controller);
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeController((UserPageUIController) object, fieldId);
            case 1:
                return onChangeUserSystemOperations((LayoutIncludeUserOperationsBinding) object, fieldId);
            case 2:
                return onChangeUserSystemIncludeUserOrder((RecyclerItemUserOrderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeController(UserPageUIController Controller, int fieldId) {
        // BR._all means any property may have changed, so the broad controller bit 0x1 is raised
        // rather than one of the narrow ones.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Narrow bits let a single property event refresh one text view. For example, a turnover
        // event sets 0x10, which matches only the masks 0x71 and 0x51, so only customerCenterView7
        // is rewritten.
        if (fieldId == BR.turnover) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.returnCommission) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserSystemOperations(LayoutIncludeUserOperationsBinding UserSystemOperations, int fieldId) {
        // Returning true marks the event as handled. The raised bit keeps hasPendingBindings true
        // until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserSystemIncludeUserOrder(RecyclerItemUserOrderBinding UserSystemIncludeUserOrder, int fieldId) {
        // Works the same way as the operations include, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        View.OnClickListener CustomerClickListener = mClickListener;
        UserPageUIController CustomerController = mController;
        boolean CustomerControllerButtonEnabled = false;
        String inviteBannerTitle = null;
        Spanned shareButtonTitle = null;
        String CustomerControllerTurnover = null;
        String CustomerControllerReturnCommission = null;
        String CustomerControllerUserHead = null;
        String CustomerControllerUserName = null;
        String CustomerControllerButtonText = null;
        UserOrderControllerDTO CustomerControllerOrderInfo = null;
        // These titles depend only on UserManager values, so they are rebuilt only after
        // invalidateAll. For example, a max retry count of 3 is formatted into the invite banner
        // string.
        if ((dirtyFlags & 0x40L) != 0) {
            int maxRetryCount = UserManager.getMaxRetryCount();
            int pageSize = UserManager.getPageSize();
            inviteBannerTitle = customerIncomeTodayView.getResources().getString(R.string.str_lab_user_invite_banner_title, maxRetryCount);
            shareButtonTitle = HtmlUtils.fromHtml(rvLeftTopbar.getResources().getString(R.string.html_share_pic_top_btn_title, pageSize));
        }
        // 0x71 gathers every bit that needs the controller: 0x1, 0x10 and 0x20, plus 0x40 from
        // invalidateAll.
        if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                boolean CustomerControllerHasOpenPermission = false;
                if (CustomerController != null) {
                    CustomerControllerUserName = CustomerController.getUserName();
                    CustomerControllerHasOpenPermission = CustomerController.hasOpenPermission();
                    CustomerControllerUserHead = CustomerController.getUserHead();
                    CustomerControllerOrderInfo = CustomerController.getOrderInfo();
                    CustomerControllerButtonText = CustomerController.getButtonText();
                }
                // With a null controller the permission flag stays false, so the button ends up
                // enabled while its text is null. A controller with open permission disables the
                // button.
                CustomerControllerButtonEnabled = !CustomerControllerHasOpenPermission;
            }
            if ((dirtyFlags & 0x51L) != 0 && CustomerController != null) {
                CustomerControllerTurnover = CustomerController.getTurnover();
            }
            if ((dirtyFlags & 0x61L) != 0 && CustomerController != null) {
                CustomerControllerReturnCommission = CustomerController.getReturnCommission();
            }
        }
        // 0x48 means a new listener or a full invalidation. The same listener goes to five views
        // and both includes, and a null listener is passed on unchanged.
        if ((dirtyFlags & 0x48L) != 0) {
            this.customer6WaitingPayOrderCountView.setOnClickListener(CustomerClickListener);
            this.customerCenterView6.setOnClickListener(CustomerClickListener);
            this.customerCenterView7.setOnClickListener(CustomerClickListener);
            this.customerIcon10.setOnClickListener(CustomerClickListener);
            this.invitefriendBoard.setOnClickListener(CustomerClickListener);
            this.userSystemIncludeUserOrder.setClickListener(CustomerClickListener);
            this.userSystemOperations.setClickListener(CustomerClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.customerCenterView7, CustomerControllerTurnover);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.customerIncomeTodayView, inviteBannerTitle);
            TextViewBindingAdapter.setText(this.rvLeftTopbar, shareButtonTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The avatar URL goes to the component's ImageBinder together with the default avatar
            // drawable taken from resources.
            this.mBindingComponent.getImageBinder().loadImage(this.customerIcon10, CustomerControllerUserHead, 0, getDrawableFromResource(this.customerIcon10, R.drawable.rs_default_avatar_pic), 0, (Drawable) null, true);
            this.userSystemIncludeUserOrder.setOrderInfo(CustomerControllerOrderInfo);
            TextViewBindingAdapter.setText(this.customerNameView, CustomerControllerUserName);
            this.rvRightTopbar.setEnabled(CustomerControllerButtonEnabled);
            TextViewBindingAdapter.setText(this.rvRightTopbar, CustomerControllerButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.userSystemShareInviteTitleTxt, CustomerControllerReturnCommission);
        }
        // These calls run after this binding's own writes, so the order include sees the order
        // info and listener set above in the same pass.
        executeBindingsOn(userSystemIncludeUserOrder);
        executeBindingsOn(userSystemOperations);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Controller
        flag 1 (0x2L): userSystemOperations
        flag 2 (0x4L): userSystemIncludeUserOrder
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): Controller.turnover
        flag 5 (0x20L): Controller.returnCommission
        flag 6 (0x40L): null
    flag mapping end*/
}
