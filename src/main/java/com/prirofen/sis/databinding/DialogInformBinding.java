/*
 * Typed handle for the dialog_inform layout. A close image and four texts (message, chat, notice
 * and contact) are public final fields, set once from views the concrete subclass extracts. The
 * class defines no variables, and instances come from inflate or bind through DataBindingUtil with
 * the dialog_inform resource.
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
 * Binding of layout dialog_inform.
 */
public abstract class DialogInformBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvChat;
    @NonNull
    public final android.widget.TextView tvNotice;
    @NonNull
    public final android.widget.TextView tvContact;

    protected DialogInformBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.TextView tvMessage
        , android.widget.TextView tvChat
        , android.widget.TextView tvNotice
        , android.widget.TextView tvContact
    ) {
        // Java requires the base class to be set up first; since the view fields are final, this
        // constructor is the only place they can be assigned.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
        this.tvChat = tvChat;
        this.tvNotice = tvNotice;
        this.tvContact = tvContact;
    }

    @NonNull
    public static DialogInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_inform, root, attachToRoot);
    }

    @NonNull
    public static DialogInformBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_inform, null, false);
    }

    public static DialogInformBinding bind(@NonNull View view) {
        // Expects a view inflated from dialog_inform; the result is cast to this type at the call
        // site.
        return DataBindingUtil.bind(view);
    }
}
