/*
 * Android data binding for a coins-result layout. The constructor maps the inflated tree into 14
 * slots, hands the typed views to ActivityCoinsResultBinding, clears their tags and requests a
 * first full pass. The click listener and CoinResultUiController setters store the value, set a
 * dirty bit and request a rebind. executeBindings later takes a snapshot of the bits, clears them,
 * and updates only the views whose masks match. Bit 0x1 tracks the listener, 0x2 the controller
 * and 0x4 the full pass from invalidateAll. The back image click goes through a generated callback
 * to the hosting activity's onBackPressed.
 */
package com.prirofen.sis.databinding;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prirofen.sis.BR;
import com.prirofen.sis.R;

public class ActivityCoinsResultBindingImpl extends ActivityCoinsResultBinding implements com.prirofen.sis.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to slots 7 to 13. Slot 0 is the root and
        // slots 1 to 6 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView23, 7);
        sViewsWithIds.put(R.id.imageView15, 8);
        sViewsWithIds.put(R.id.imageView14, 9);
        sViewsWithIds.put(R.id.textView44, 10);
        sViewsWithIds.put(R.id.textView45, 11);
        sViewsWithIds.put(R.id.textView48, 12);
        sViewsWithIds.put(R.id.textView49, 13);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityCoinsResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 14 slots, and each index is the slot number the private
        // constructor casts and passes on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCoinsResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        this.middleActionText.setTag(null);
        this.topActionText.setTag(null);
        this.bottomActionText.setTag(null);
        this.backImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinsText.setTag(null);
        this.userCoinsText.setTag(null);
        setRootTag(root);
        // Id 1 comes back to onClick2 as callbackId. This is the only callback, so onClick2 does
        // not check it.
        mCallback1 = new com.prirofen.sis.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask tested in executeBindings (0x6, 0x5,
                // 0x4) includes 0x4, so a full pass covers any earlier bits.
                mDirtyFlags = 0x4L;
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
        // An unknown variable id returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.uiController == variableId) {
            setUiController((com.prirofen.sis.app_core.share.CoinResultUiController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setUiController(@Nullable com.prirofen.sis.app_core.share.CoinResultUiController UiController) {
        this.uiController = UiController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiController);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under the same lock the setters use, so a setter running
        // during this pass sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String inviteCountText = null;
        com.prirofen.sis.app_core.share.CoinResultUiController uiController = this.uiController;
        java.lang.String stringValueOfCoinsText = null;
        java.lang.String uiControllerCoinsText = null;

        // 0x6 means the controller was replaced (0x2) or a full pass is running (0x4). With a null
        // controller both texts stay null, and the resource is still formatted with a null
        // argument.
        if ((dirtyFlags & 0x6L) != 0) {



                if (uiController != null) {
                    inviteCountText = uiController.getInviteCountText();
                    uiControllerCoinsText = uiController.getCoinsText();
                }


                stringValueOfCoinsText = userCoinsText.getResources().getString(R.string.html_text_user_get_coins, inviteCountText);
        }
        // 0x5 means the listener changed or a full pass is running. The same listener receives
        // clicks from all three action texts.
        if ((dirtyFlags & 0x5L) != 0) {

            this.middleActionText.setOnClickListener(clickListener);
            this.topActionText.setOnClickListener(clickListener);
            this.bottomActionText.setOnClickListener(clickListener);
        }
        // Only the full pass attaches mCallback1, because it is final and is created once in the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backImage.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the computation above, so the values written here are the ones
        // just computed.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.coinsText, uiControllerCoinsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userCoinsText, stringValueOfCoinsText);
        }
    }
    // bit set of bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Called through mCallback1 for the back image. The root view's context is cast to Activity
     * and onBackPressed is called on it.
     */
    @Override
    public final void onClick2(int callbackId, android.view.View viewParam1) {

        android.app.Activity eventBindingActivityViewActivity7 = (android.app.Activity) getRoot().getContext();
        if (eventBindingActivityViewActivity7 != null) {
            ((Activity) getRoot().getContext()).onBackPressed();
        }
    }
}
