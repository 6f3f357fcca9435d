/*
 * Abstract binding for layout_open_permission that only exposes three view references: one image
 * view and two text views. It declares no bindable variable and no inflate or bind helpers, so a
 * caller gets an instance through DataBindingUtil with the layout id and then reads the views
 * directly.
 */
package com.prirofen.sis.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.sis.app_core.utils.UserManager;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of layout layout_open_permission.
 */
public abstract class LayoutOpenPermissionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final TextView textView38;
    @NonNull
    public final TextView permissionDesc;

    /**
     * The views arrive already resolved. The constructor only forwards localFieldCount to
     * ViewDataBinding and stores each reference, and the two TextView arguments must keep this
     * order because swapping them would still compile.
     */
    protected LayoutOpenPermissionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageView16
        , TextView textView38
        , TextView permissionDesc
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView16 = imageView16;
        this.textView38 = textView38;
        this.permissionDesc = permissionDesc;
    }
}
