/*
 * Base binding for the user info layout. It holds four text views used as tappable rows and two
 * bindable values, a UserInfoUIController and a click listener. Setters are abstract so the
 * subclass can mark dirty bits and schedule a pass, and the getters return the stored fields.
 * Static helpers inflate the layout or bind an existing view through DataBindingUtil.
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
 * Binding of layout activity_user_info.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnUserAvatar;
    @NonNull
    public final android.widget.TextView btnUserNickChange;
    @NonNull
    public final android.widget.TextView btnUserSexChange;
    @NonNull
    public final android.widget.TextView btnUserBirthdayChange;
    /**
     * Written only through setController in the subclass and read during its binding pass; may be
     * null.
     */
    @Bindable
    protected com.prirofen.sis.app_core.user.UserInfoUIController mController;
    @Bindable
    protected android.view.View.OnClickListener mListener;

    protected ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView btnUserAvatar
        , android.widget.TextView btnUserNickChange
        , android.widget.TextView btnUserSexChange
        , android.widget.TextView btnUserBirthdayChange
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnUserAvatar = btnUserAvatar;
        this.btnUserNickChange = btnUserNickChange;
        this.btnUserSexChange = btnUserSexChange;
        this.btnUserBirthdayChange = btnUserBirthdayChange;
    }

    /**
     * The implementation also registers the controller for change notices, so a new controller
     * replaces the one observed before.
     */
    public abstract void setController(@Nullable com.prirofen.sis.app_core.user.UserInfoUIController controller);

    @Nullable
    public com.prirofen.sis.app_core.user.UserInfoUIController getController() {
        // Returns the stored value directly, without running a binding pass; it is null until set.
        return mController;
    }

    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is not attached to any parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_info, null, false);
    }

    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
