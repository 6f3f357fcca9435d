/*
 * Applies the toolbar bindings. The constructor takes the three mapped views, clears their tags,
 * stores the binding on the root and marks a full rebind. Setters and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings reads and clears those bits under the object's
 * lock and then updates only the views they cover. A click on the icon calls onBackPressed on the
 * Activity that hosts the root view.
 */
package com.prirofen.lib.ui.databinding;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.BR;
import com.prirofen.lib.ui.generated.callback.OnClickListener;

public class UiLayoutDefaultToolBarBindingImpl extends UiLayoutDefaultToolBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViews = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * Bit 0x2 means data changed and bit 0x4 means a full rebind. The value -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public UiLayoutDefaultToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views into an array. The casts below rely on index 0
        // holding the root layout, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, includedViews));
    }

    private UiLayoutDefaultToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClickAt. onClickAt ignores it, because this is the only
        // click callback.
        this.backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags instead of OR-ing them, so a pending 0x2 is replaced. The
            // title is still rebound, because executeBindings tests data against the mask 0x6,
            // which contains 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves variableSet false, which tells the caller the variable was
        // not applied.
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (BR.data == variableId) {
            setData((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        // Only the field is stored. No dirty bit is set, and executeBindings never reads this
        // field, so the icon keeps backClickListener.
        this.listener = listener;
    }

    @Override
    public void setData(@Nullable String data) {
        this.data = data;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so the scheduled executeBindings
            // sees it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String data;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        data = this.data;
        long temp_dirtyFlags = dirtyFlags;
        // For example, after setData alone the flags are 0x2, so only the title is set. After
        // invalidateAll they are 0x4, so the icon listener is attached and the title is set as
        // well.
        long data_dirtyFlags = dirtyFlags & 0x6L;
        if ((temp_dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(this.backClickListener);
        }

        if (data_dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, data);
        }
    }

    @Override
    public final void onClickAt(int sourceId, View callbackArg_0) {
        // The root's context must be an Activity for the cast to work. The null test covers only a
        // missing context.
        if (((Activity) getRoot().getContext()) != null) {
            ((Activity) getRoot().getContext()).onBackPressed();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
