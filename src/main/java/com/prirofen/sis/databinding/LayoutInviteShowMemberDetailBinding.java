/*
 * Abstract binding for the invite member detail layout, holding its two count text views and the
 * InviteShowUIController whose counts fill them.
 */
package com.prirofen.sis.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.prirofen.sis.app_core.share.InviteShowUIController;

public abstract class LayoutInviteShowMemberDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView invitedText;
    @NonNull
    public final TextView remainingText;
    /**
     * Protected so an implementation's setter can assign it; this class itself offers no getter or
     * setter for it.
     */
    @Bindable
    protected InviteShowUIController data;

    protected LayoutInviteShowMemberDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView invitedText, TextView remainingText) {
        super(bindingComponent, root, localFieldCount);
        this.invitedText = invitedText;
        this.remainingText = remainingText;
    }
}
