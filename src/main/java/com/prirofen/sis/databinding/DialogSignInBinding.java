/*
 * Typed handle for the dialog_sign_in layout: a close ImageView, two TextViews for the sign-in
 * count and the gold amount, and a confirm button. Without bindable variables, callers set text
 * and listeners on these public fields directly. The inflate and bind helpers resolve instances
 * through DataBindingUtil.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirofen.sis.R;

/**
 * Binding of layout dialog_sign_in.
 */
public abstract class DialogSignInBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * Its text is written by the caller; no binding pass updates it.
     */
    @NonNull
    public final android.widget.TextView tvSignInNum;
    @NonNull
    public final android.widget.TextView tvAddGold;
    @NonNull
    public final android.widget.TextView btnConfirm;

    protected DialogSignInBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.TextView tvSignInNum
        , android.widget.TextView tvAddGold
        , android.widget.TextView btnConfirm
    ) {
        // Stores the four views handed over by the subclass after it has cast them from the mapped
        // array.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvSignInNum = tvSignInNum;
        this.tvAddGold = tvAddGold;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view joins root at once; the binding still refers to the
        // inflated layout.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in, root, attachToRoot);
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached and without parent
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in, null, false);
    }

    public static DialogSignInBinding bind(@NonNull View view) {
        // The result is cast to this type at the call site, so a mismatched view throws
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
