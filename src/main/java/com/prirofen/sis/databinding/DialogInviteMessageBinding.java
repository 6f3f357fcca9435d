/*
 * Declares the typed handle for the dialog_invite_message layout: one message TextView plus a
 * bindable inviteMessage string whose setter is left to the subclass. The static inflate and bind
 * helpers go through DataBindingUtil, which picks the concrete binding for the layout.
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
 * Binding of layout dialog_invite_message.
 */
public abstract class DialogInviteMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMessage;
    /**
     * Written only by the subclass setter; getInviteMessage reads it, and the binding pass copies
     * it into tvMessage.
     */
    @Bindable
    protected java.lang.String mInviteMessage;

    protected DialogInviteMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvMessage
    ) {
        // The local field count passed on sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.tvMessage = tvMessage;
    }

    public abstract void setInviteMessage(@Nullable java.lang.String inviteMessage);

    @Nullable
    public java.lang.String getInviteMessage() {
        return mInviteMessage;
    }

    @NonNull
    public static DialogInviteMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_invite_message, root, attachToRoot);
    }

    @NonNull
    public static DialogInviteMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached and without parent
        // layout params, so the caller must place it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_invite_message, null, false);
    }

    public static DialogInviteMessageBinding bind(@NonNull View view) {
        // The result is cast to this type at the call, so a view from another layout throws
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
