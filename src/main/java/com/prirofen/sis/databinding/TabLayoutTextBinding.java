/*
 * Declares the binding type for the tab_layout_text layout: it exposes the tab's TextView and
 * holds the bindable text, while a generated subclass implements setText and the binding pass. The
 * static inflate and bind helpers go through DataBindingUtil, which picks that subclass for the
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
 * Binding of layout tab_layout_text.
 */
public abstract class TabLayoutTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tabItemTxt;
    @Bindable
    protected java.lang.String mText;

    protected TabLayoutTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tabItemTxt
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabItemTxt = tabItemTxt;
    }

    /**
     * Implementations store the value in mText and schedule a rebind rather than writing the view
     * at once.
     */
    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    @NonNull
    public static TabLayoutTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tab_layout_text, root, attachToRoot);
    }

    @NonNull
    public static TabLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, with no parent to take layout parameters from.
        return DataBindingUtil.inflate(inflater, R.layout.tab_layout_text, null, false);
    }

    public static TabLayoutTextBinding bind(@NonNull View view) {
        // The view must be the root of an inflated tab_layout_text layout for the returned type to
        // match.
        return DataBindingUtil.bind(view);
    }
}
