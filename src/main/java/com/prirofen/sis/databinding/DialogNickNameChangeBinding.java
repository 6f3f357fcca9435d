/*
 * Typed handle for the dialog_nick_name_change layout, exposing the nickname EditText, the cancel
 * and confirm TextViews and one bindable click listener. The subclass implements setListener and
 * applies the listener during its binding pass. The static inflate and bind helpers obtain
 * instances through DataBindingUtil.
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
 * Binding of layout dialog_nick_name_change.
 */
public abstract class DialogNickNameChangeBinding extends ViewDataBinding {
    /**
     * Not tied to any variable, so callers read the entered text straight from this view.
     */
    @NonNull
    public final android.widget.EditText nickNameEdit;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnConfirm;
    /**
     * One listener serves both buttons, so its onClick must tell them apart, for example by view
     * id.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;

    protected DialogNickNameChangeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText nickNameEdit
        , android.widget.TextView btnCancel
        , android.widget.TextView btnConfirm
    ) {
        // Views arrive already cast from the mapped array; these assignments only store them.
        super(bindingComponent, root, localFieldCount);
        this.nickNameEdit = nickNameEdit;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Setting it schedules a rebind, and the buttons receive the listener only once that pass has
     * run.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogNickNameChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root at once; the binding returned still
        // refers to the inflated layout.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_nick_name_change, root, attachToRoot);
    }

    @NonNull
    public static DialogNickNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left unattached and without parent layout params; the caller places it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_nick_name_change, null, false);
    }

    public static DialogNickNameChangeBinding bind(@NonNull View view) {
        // Casts to this type at the call site, so a view from a different layout fails with
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
