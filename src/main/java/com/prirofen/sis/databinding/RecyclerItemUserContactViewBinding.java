/*
 * Exposes the name and phone text views of recycler_item_user_contact_view as public final fields,
 * along with inflate and bind entry points. The layout has no variables, so callers fill the two
 * fields themselves.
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
 * Binding of layout recycler_item_user_contact_view.
 */
public abstract class RecyclerItemUserContactViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contactName;
    @NonNull
    public final android.widget.TextView contactPhone;

    /**
     * The parameter order, name then phone, must match the order in which the subclass passes its
     * slots; both are TextView, so a swap would compile.
     */
    protected RecyclerItemUserContactViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView contactName
        , android.widget.TextView contactPhone
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contactName = contactName;
        this.contactPhone = contactPhone;
    }

    @NonNull
    public static RecyclerItemUserContactViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to root. When it is false, root only
        // supplies the layout params, and the caller attaches the view later.
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_user_contact_view, root, attachToRoot);
    }

    @NonNull
    public static RecyclerItemUserContactViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_user_contact_view, null, false);
    }

    public static RecyclerItemUserContactViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
