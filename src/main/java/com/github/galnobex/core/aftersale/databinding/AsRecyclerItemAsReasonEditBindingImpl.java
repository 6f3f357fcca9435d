/*
 * Binds an editable after-sale reason row to an observable AfterSaleReasonEditDTO and a click
 * listener. The DTO is registered as observable slot 0. Notifications for the reason name, the
 * sub-reason name and the reminder id each set their own dirty bit and refresh a single view. A
 * new DTO or a whole-object change sets 0x1, which every DTO mask includes. executeBindings takes
 * the flags, calls only the getters whose bits are dirty, resolves the reminder from a string
 * resource id, and writes the texts and one shared listener onto the row's views.
 */
package com.github.galnobex.core.aftersale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.core.aftersale.AfterSaleReasonEditDTO;
import com.github.galnobex.core.aftersale.BR;
import com.github.galnobex.core.aftersale.R;

public class AsRecyclerItemAsReasonEditBindingImpl extends AsRecyclerItemAsReasonEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 6 and 7 hold id-only views, and the bound views are at 1 to
        // 5 with the root at 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.at_textview34, 6);
        sViewsWithIds.put(R.id.as_at_textview, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AsRecyclerItemAsReasonEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AsRecyclerItemAsReasonEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the reason DTO at slot 0.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.reminderText.setTag(null);
        this.subReasonTitleText.setTag(null);
        this.reasonTitleText.setTag(null);
        this.subReasonText.setTag(null);
        this.reasonText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below (0x3d, 0x25, 0x31, 0x29, 0x22), so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x20L;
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
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setReasonEdit((AfterSaleReasonEditDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x2 reaches only mask 0x22, which sets the listener again on the four clickable
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setReasonEdit(@Nullable AfterSaleReasonEditDTO ReasonEdit) {
        // Registration makes the DTO's property notifications arrive in onFieldChange slot 0.
        updateRegistration(0, ReasonEdit);
        this.reasonEdit = ReasonEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleController((AfterSaleReasonEditDTO) object, fieldId);
        }
        return false;
    }
    private boolean handleController(AfterSaleReasonEditDTO ReasonEdit, int fieldId) {
        // A whole-object change falls back to 0x1, which refreshes all three DTO-driven texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.reasonName) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.subReasonName) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.idReasonReminder) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a notification that arrives during
        // binding schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String controllerGetSubReasonName = null;
        String androidStringIdReasonReminder = null;
        int controllerGetIdReasonReminder = 0;
        AfterSaleReasonEditDTO Controller = this.reasonEdit;
        String controllerGetReasonName = null;

        // 0x3d is the union of the three DTO masks, so a listener-only change (0x2) skips every
        // DTO read.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x25L) != 0) {
                    if (Controller != null) {
                        controllerGetReasonName = Controller.getReasonName();
                    }
                }
                // For example, after an idReasonReminder notification the flags are 0x10. Here
                // 0x10 & 0x31 is nonzero while 0x25 and 0x29 give zero, so only the reminder is
                // looked up and set.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (Controller != null) {
                        controllerGetIdReasonReminder = Controller.getIdReasonReminder();
                    }
                    // The reminder is a string resource id looked up through the root's context.
                    // When the DTO is null, the id stays 0 and the reminder stays null.
                    if (controllerGetIdReasonReminder != 0) {
                        androidStringIdReasonReminder = getRoot().getContext().getString(controllerGetIdReasonReminder);
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (Controller != null) {
                        controllerGetSubReasonName = Controller.getSubReasonName();
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.reminderText, androidStringIdReasonReminder);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The four texts share one listener, so a handler tells them apart by the clicked
            // view.
            this.subReasonTitleText.setOnClickListener(clickListener);
            this.reasonTitleText.setOnClickListener(clickListener);
            this.subReasonText.setOnClickListener(clickListener);
            this.reasonText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null DTO sets null text here, which clears the view.
            TextViewBindingAdapter.setText(this.subReasonText, controllerGetSubReasonName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.reasonText, controllerGetReasonName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reasonEdit
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): reasonEdit.reasonName
        flag 3 (0x8L): reasonEdit.subReasonName
        flag 4 (0x10L): reasonEdit.idReasonReminder
        flag 5 (0x20L): null
    flag mapping end*/
}
