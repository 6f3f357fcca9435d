/*
 * Declares the data-binding contract for activity_about_us. It exposes the logo-name TextView and
 * a bindable logoName string that the concrete subclass turns into text. The static inflate and
 * bind methods go through DataBindingUtil, which supplies the generated implementation for this
 * layout.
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
 * Binding of layout activity_about_us.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView logoNameText;
    @Bindable
    protected java.lang.String mLogoName;

    protected ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView logoNameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.logoNameText = logoNameText;
    }

    public abstract void setLogoName(@Nullable java.lang.String logoName);

    @Nullable
    public java.lang.String getLogoName() {
        return mLogoName;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_about_us, root, attachToRoot);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so no parent layout params are applied.
        return DataBindingUtil.inflate(inflater, R.layout.activity_about_us, null, false);
    }

    public static ActivityAboutUsBinding bind(@NonNull View view) {
        // The view must come from this layout for the binding to match.
        return DataBindingUtil.bind(view);
    }
}
