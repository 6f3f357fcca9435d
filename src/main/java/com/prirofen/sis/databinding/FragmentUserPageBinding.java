/*
 * Declares the typed binding for fragment_user_page: eighteen TextViews reachable as public
 * fields, plus two bindable variables, a UserPageUIController and a single View.OnClickListener.
 * Callers set the variables through the abstract setters, which the subclass implements by storing
 * the value and scheduling a pass that attaches the listener and copies the controller's texts
 * into the layout. The getters return the stored fields, which are null until set. The static
 * factories delegate inflation or wrapping to DataBindingUtil.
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
 * Binding of layout fragment_user_page.
 */
public abstract class FragmentUserPageBinding extends ViewDataBinding {
    /**
     * All eighteen views are TextViews, including imUserAvatar and imUserScan; each receives the
     * same click listener in a binding pass.
     */
    @NonNull
    public final android.widget.TextView imUserAvatar;
    @NonNull
    public final android.widget.TextView imUserScan;
    @NonNull
    public final android.widget.TextView btnUserSettings;
    @NonNull
    public final android.widget.TextView btnMyGlod;
    @NonNull
    public final android.widget.TextView btnCheckAll;
    @NonNull
    public final android.widget.TextView btnOrderUnPay;
    @NonNull
    public final android.widget.TextView btnOrderUnRecieve;
    @NonNull
    public final android.widget.TextView btnOrderDone;
    @NonNull
    public final android.widget.TextView btnOrderServe;
    @NonNull
    public final android.widget.TextView btnUserAddress;
    @NonNull
    public final android.widget.TextView btnUserFollow;
    @NonNull
    public final android.widget.TextView btnUserInvite;
    @NonNull
    public final android.widget.TextView btnGoToInvite;
    @NonNull
    public final android.widget.TextView btnInviteMainUser;
    @NonNull
    public final android.widget.TextView btnUserSaleServer;
    @NonNull
    public final android.widget.TextView btnUserSaleServer1;
    @NonNull
    public final android.widget.TextView btnUserStore;
    @NonNull
    public final android.widget.TextView btnUserStore1;
    /**
     * Read by the subclass during a pass for four texts; stays null until setController or
     * setVariable supplies it.
     */
    @Bindable
    protected com.prirofen.sis.app_core.user.UserPageUIController mController;
    /**
     * One listener shared by all eighteen views, so a handler that reacts per view has to tell
     * them apart, such as by view id.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Eighteen same-typed parameters: their order must match the slot order the subclass casts, or
     * views land in the wrong fields without any compile error.
     */
    protected FragmentUserPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView imUserAvatar
        , android.widget.TextView imUserScan
        , android.widget.TextView btnUserSettings
        , android.widget.TextView btnMyGlod
        , android.widget.TextView btnCheckAll
        , android.widget.TextView btnOrderUnPay
        , android.widget.TextView btnOrderUnRecieve
        , android.widget.TextView btnOrderDone
        , android.widget.TextView btnOrderServe
        , android.widget.TextView btnUserAddress
        , android.widget.TextView btnUserFollow
        , android.widget.TextView btnUserInvite
        , android.widget.TextView btnGoToInvite
        , android.widget.TextView btnInviteMainUser
        , android.widget.TextView btnUserSaleServer
        , android.widget.TextView btnUserSaleServer1
        , android.widget.TextView btnUserStore
        , android.widget.TextView btnUserStore1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imUserAvatar = imUserAvatar;
        this.imUserScan = imUserScan;
        this.btnUserSettings = btnUserSettings;
        this.btnMyGlod = btnMyGlod;
        this.btnCheckAll = btnCheckAll;
        this.btnOrderUnPay = btnOrderUnPay;
        this.btnOrderUnRecieve = btnOrderUnRecieve;
        this.btnOrderDone = btnOrderDone;
        this.btnOrderServe = btnOrderServe;
        this.btnUserAddress = btnUserAddress;
        this.btnUserFollow = btnUserFollow;
        this.btnUserInvite = btnUserInvite;
        this.btnGoToInvite = btnGoToInvite;
        this.btnInviteMainUser = btnInviteMainUser;
        this.btnUserSaleServer = btnUserSaleServer;
        this.btnUserSaleServer1 = btnUserSaleServer1;
        this.btnUserStore = btnUserStore;
        this.btnUserStore1 = btnUserStore1;
    }

    /**
     * Implemented by the subclass to store the controller, mark the binding dirty and request a
     * pass; a null controller leaves the four texts as they were.
     */
    public abstract void setController(@Nullable com.prirofen.sis.app_core.user.UserPageUIController controller);

    /**
     * Returns the last value set, not anything read back from the views.
     */
    @Nullable
    public com.prirofen.sis.app_core.user.UserPageUIController getController() {
        return mController;
    }

    /**
     * Implemented by the subclass; null removes the handler from every view at the next pass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the views to root; false uses root only for layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_page, root, attachToRoot);
    }

    @NonNull
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_page, null, false);
    }

    public static FragmentUserPageBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_user_page tree.
        return DataBindingUtil.bind(view);
    }
}
