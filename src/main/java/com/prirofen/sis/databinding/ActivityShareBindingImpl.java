/*
 * Binds the share screen and gives each of its four variables its own dirty bit, so a pass redoes
 * only the views that depend on what changed. setVariable dispatches by id to the typed setters.
 * Each setter stores the value, marks its bit, notifies the property and schedules a pass.
 * executeBindings takes and clears the bits under the lock, then writes the title, two formatted
 * strings and the click listener as needed. No field is observed, so only the setters and
 * invalidateAll mark bits.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.sis.BR;
import com.prirofen.sis.R;

/**
 * Slots: 0 root, 1 title, 2 top title (maxRetryCount), 3 offer (pageSize), 4 share picture, 5 share
 * button; the listener goes on 4 and 5.
 */
public class ActivityShareBindingImpl extends ActivityShareBinding  {

    /**
     * Both tables are null: there are no included layouts, and every view is located through its
     * binding tag rather than an id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable is registered, and onFieldChange returns false for
        // every field.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound view's tag was used to find it and is now cleared.
        this.titleText.setTag(null);
        this.topTitleText.setTag(null);
        this.offerText.setTag(null);
        this.sharePicImage.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xf sets the four bits the setters use: 0x1 title, 0x2 pageSize, 0x4
                // maxRetryCount, 0x8 listener. The field itself starts with all bits set, and this
                // call in the constructor narrows it to these four.
                mDirtyFlags = 0xfL;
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.pageSize == variableId) {
            // The value is unboxed, so it must be a non-null Integer; the same holds for
            // maxRetryCount.
            setPageSize((Integer) variable);
        }
        else if (BR.maxRetryCount == variableId) {
            setMaxRetryCount((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setPageSize(int PageSize) {
        this.pageSize = PageSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageSize);
        super.requestRebind();
    }
    @Override
    public void setMaxRetryCount(int MaxRetryCount) {
        this.maxRetryCount = MaxRetryCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.maxRetryCount);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Formats the string resource with maxRetryCount as its argument. After
            // setMaxRetryCount(3) only bit 0x4 is set, so this is the only text rewritten.
            TextViewBindingAdapter.setText(this.topTitleText, topTitleText.getResources().getString(R.string.html_share_pic_top_title, maxRetryCount));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The resource text, formatted with pageSize, goes through HtmlUtils.fromHtml before
            // it is shown.
            TextViewBindingAdapter.setText(this.offerText, HtmlUtils.fromHtml(offerText.getResources().getString(R.string.html_text_member_update_offer, pageSize)));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The same listener serves both the picture and the button; a null listener is applied
            // as well.
            this.sharePicImage.setOnClickListener(listener);
            this.shareButton.setOnClickListener(listener);
        }
    }
    // bit set of bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
