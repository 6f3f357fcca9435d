/*
 * Typed handle for the dialog_upgrade_layout layout. It exposes a background view, the main
 * LinearLayout, title and message TextViews and update-now and update-later buttons. It also holds
 * two bindable variables, a click listener and an UpGradleDTO. The subclass implements both
 * setters and fills the views from them in its binding pass; the getters return what was last set,
 * or null before any call.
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
 * Binding of layout dialog_upgrade_layout.
 */
public abstract class DialogUpgradeLayoutBinding extends ViewDataBinding {
    /**
     * A plain View mapped by id only; nothing in the binding pass touches it.
     */
    @NonNull
    public final android.view.View dialogBg;
    /**
     * Exposed for callers, but not written by any binding pass.
     */
    @NonNull
    public final android.widget.LinearLayout dialogMainLay;
    @NonNull
    public final android.widget.TextView tvUpgradeTitle;
    @NonNull
    public final android.widget.TextView tvUpgradeMessage;
    @NonNull
    public final android.widget.TextView btnUpdateNow;
    @NonNull
    public final android.widget.TextView btnUpdateLater;
    /**
     * One listener is shared by both update buttons, so it must tell them apart itself.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Source of the title, the message and whether the later button is shown.
     */
    @Bindable
    protected com.prirofen.sis.app_core.dialog.UpGradleDTO mUpGradle;

    protected DialogUpgradeLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View dialogBg
        , android.widget.LinearLayout dialogMainLay
        , android.widget.TextView tvUpgradeTitle
        , android.widget.TextView tvUpgradeMessage
        , android.widget.TextView btnUpdateNow
        , android.widget.TextView btnUpdateLater
    ) {
        // The parameter order is title, message, now, later, which differs from the slot numbers
        // the subclass reads them from.
        super(bindingComponent, root, localFieldCount);
        this.dialogBg = dialogBg;
        this.dialogMainLay = dialogMainLay;
        this.tvUpgradeTitle = tvUpgradeTitle;
        this.tvUpgradeMessage = tvUpgradeMessage;
        this.btnUpdateNow = btnUpdateNow;
        this.btnUpdateLater = btnUpdateLater;
    }

    /**
     * Setting it triggers a full rebind of every bound view, not only the buttons.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Passing null clears the title and message on the next pass and leaves the later button
     * visible.
     */
    public abstract void setUpGradle(@Nullable com.prirofen.sis.app_core.dialog.UpGradleDTO upGradle);

    @Nullable
    public com.prirofen.sis.app_core.dialog.UpGradleDTO getUpGradle() {
        return mUpGradle;
    }

    @NonNull
    public static DialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root at once.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade_layout, root, attachToRoot);
    }

    @NonNull
    public static DialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, without parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade_layout, null, false);
    }

    public static DialogUpgradeLayoutBinding bind(@NonNull View view) {
        // The cast to this type happens at the call, so a view from another layout throws
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
